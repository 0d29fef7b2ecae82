package com.selvebex.railserviceplatform.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torderix.base.adapter.IDelegateAdapter
import com.selvebex.railserviceplatform.data.Record
import com.selvebex.railserviceplatform.databinding.ItemAdviceRecordBinding

/**
 * 意见记录适配器
 */
class AdviceRecordAdapter constructor(val callback: (record: Record) -> Unit) :
    IDelegateAdapter<Record>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAdviceRecordBinding.inflate(mInflater, parent, false)
        return AdviceRecordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, t: Record) {
        (holder as AdviceRecordViewHolder).apply {
            binding.tvAdviceTitle.text = t.propose
            binding.tvAdviceTime.text = t.createTime
            // The listener is set again on every bind, so a recycled holder reports the record it
            // shows now, not the one it was created for.
            binding.root.setOnClickListener { callback(t) }
        }
    }

    override fun isTheViewType(position: Int, t: Record) = false


    class AdviceRecordViewHolder(val binding: ItemAdviceRecordBinding) :
        RecyclerView.ViewHolder(binding.root)

}
