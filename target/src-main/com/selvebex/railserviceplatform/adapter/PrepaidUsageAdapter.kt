package com.selvebex.railserviceplatform.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torderix.base.adapter.IDelegateAdapter
import com.torderix.base.ext.getMString
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.PrepaidUsageRecord
import com.selvebex.railserviceplatform.databinding.ItemPrepaidUsageBinding

class PrepaidUsageAdapter() : IDelegateAdapter<PrepaidUsageRecord>() {


    override fun isTheViewType(position: Int, t: PrepaidUsageRecord): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPrepaidUsageBinding.inflate(mInflater, parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, t: PrepaidUsageRecord) {
        // The as? cast means a holder of another type leaves the row unchanged instead of
        // throwing.
        val  vh = holder as? VH
        // realTotalAmount is passed as the format argument of the prepaid_usage string resource.
        vh?.binding?.tvUsageAmount?.text = getMString(R.string.prepaid_usage, t.realTotalAmount)
        vh?.binding?.tvUsageTime?.text = t.date
      }

    /**
     * ViewHolder 包含ItemView对象
     */
    class VH(val binding: ItemPrepaidUsageBinding) : RecyclerView.ViewHolder(binding.root)

}
