package com.selvebex.railserviceplatform.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torderix.base.utils.GlideUtils
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.Article
import com.selvebex.railserviceplatform.databinding.ItemFragmentHomeBinding
import com.selvebex.railserviceplatform.mvvm.view.activity.WebActivity
import com.selvebex.railserviceplatform.utils.ButtonUtils

import java.util.ArrayList

/**
 * 首页Adapter
 */
class HomeFragmentAdapter constructor(private val context: Context) :
    RecyclerView.Adapter<HomeFragmentAdapter.Holder>() {

    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    private val list = ArrayList<Article>()

    override fun getItemCount() = list.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: ArrayList<Article>) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // have no effect until the next updateList.
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = list[position]

        // A null or empty imgUrl hides the image. The other branch sets it visible again because a
        // recycled holder may come from a row that hid it.
        if (data.imgUrl.isNullOrEmpty()) {
            holder.binding.ivRight.visibility = View.GONE
        } else {
            holder.binding.ivRight.visibility = View.VISIBLE
            GlideUtils.loadImageRound(
                context,
                data.imgUrl ?: "",
                holder.binding.ivRight,
                20
            )
        }

        //标题
        holder.binding.tvTitle.text = data.title
        //时间
        holder.binding.tvTime.text = data.showTime
        //阅读次数
        holder.binding.tvReadTime.text =
            context.getString(R.string.read_count, data.pageView)

        holder.itemView.setOnClickListener {
            // Taps inside the fast double-click window are ignored. A null or empty link makes the
            // tap do nothing.
            if (!ButtonUtils.isFastDoubleClick()) {
                if (!data.link.isNullOrEmpty()) {
                    WebActivity.launch(context, data.title, data.link ?: "", true)
                }
            }
        }

        // Only the last row hides its divider. For 5 items, position 4 hides it. INVISIBLE keeps
        // the divider's space, so all rows keep the same height.
        holder.binding.view1.visibility = if (list.size - 1 == position) View.INVISIBLE else
            View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemFragmentHomeBinding.inflate(mLayoutInflater, parent, false)
        return Holder(binding)
    }

    class Holder constructor(val binding: ItemFragmentHomeBinding) : RecyclerView.ViewHolder(binding.root)

}
