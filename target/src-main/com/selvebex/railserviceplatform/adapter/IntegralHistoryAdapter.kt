package com.selvebex.railserviceplatform.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torderix.base.adapter.IDelegateAdapter
import com.selvebex.railserviceplatform.MApplication
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.IntegralHistory
import com.selvebex.railserviceplatform.databinding.ItemIntegralHistoryBinding

/**
 * 积分历史记录Adapter
 */
class IntegralHistoryAdapter : IDelegateAdapter<IntegralHistory>() {
    class VH constructor(val binding: ItemIntegralHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The colors are resolved once per adapter from the application context, not on each bind.
     */
    private val mColorRed = MApplication.instance.getColor(R.color.textf25235)
    private val mColorGreen = MApplication.instance.getColor(R.color.color38c388)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = ItemIntegralHistoryBinding.inflate(mInflater, parent, false)
        return VH(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, t: IntegralHistory) {
        (holder as? VH)?.also { vh ->
            // 与上一条同一天时隐藏日期
            vh.binding.tvHistoryDate.visibility = if (position == 0) {
                View.VISIBLE
            } else {
                // With createDay values A, A, B, the dates are shown, hidden, shown. A null from
                // getLastItem shows the date, unless t.createDay is also null.
                val lastItem = getLastItem(position)
                if (lastItem?.createDay == t.createDay) View.GONE
                else View.VISIBLE
            }
            vh.binding.tvHistoryDate.text = t.createDay
            vh.binding.tvHistoryType.text = t.eventName

            // Zero counts as a gain and is shown green with history_add. A negative change goes to
            // history_sub with its sign kept.
            if (t.pointChange >= 0) {
                vh.binding.tvHistoryDetail.text =
                    MApplication.instance.getString(R.string.history_add, t.pointChange)
                vh.binding.tvHistoryDetail.setTextColor(mColorGreen)
            } else {
                vh.binding.tvHistoryDetail.text =
                    MApplication.instance.getString(R.string.history_sub, t.pointChange)
                vh.binding.tvHistoryDetail.setTextColor(mColorRed)
            }

        }
    }

    override fun isTheViewType(position: Int, t: IntegralHistory) = true

}
