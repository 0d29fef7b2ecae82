package com.selvebex.railserviceplatform.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.torderix.base.ext.dpToPx
import com.selvebex.railserviceplatform.databinding.ItemHomeRclBinding

import java.util.ArrayList

/**
 * The list passed in is used directly. updateList clears and refills it, so the caller sees those
 * changes. Passing that same list to updateList leaves it empty, because clear runs before addAll.
 */
class HomeRclAdapter constructor(
    private val list: ArrayList<HomeRclBean>,
    private val context: Context,
    private val itemWidth: Int,
    private val textColor: Int,
    private val listener: (link: String?, id: String?) -> Unit
) :
    RecyclerView.Adapter<HomeRclAdapter.ViewHolder>() {

    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)


    override fun getItemCount() = list.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: ArrayList<HomeRclBean>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]

        // imgRes of -1, the bean default, selects the remote image and plain text. Any other value
        // uses the local image and textRes.
        if (bean.imgRes == -1) {
            holder.binding.vitTab.setImage(context, bean.imgUrl ?: "")
            holder.binding.vitTab.setTitleText(bean.text ?: "")
        } else {
            holder.binding.vitTab.setTextColorAndImage(
                -1,
                bean.imgRes
            )
            holder.binding.vitTab.setTitle(bean.textRes)
        }
        holder.binding.vitTab.setTitleColor(textColor)
        // The params are replaced on every bind: width is itemWidth in pixels, and height is 66dp
        // converted to pixels.
        holder.binding.vitTab.layoutParams = ConstraintLayout.LayoutParams(itemWidth, dpToPx(66))
        holder.binding.vitTab.setOnClickListener {
            // link and miniProgramId are passed on unchanged and may be null or empty.
            listener.invoke(bean.link, bean.miniProgramId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHomeRclBinding.inflate(mLayoutInflater, parent, false)
        return ViewHolder(binding)
    }


    class ViewHolder constructor(val binding: ItemHomeRclBinding) :
        RecyclerView.ViewHolder(binding.root)
}
