package com.selvebex.railserviceplatform.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torderix.base.adapter.IDelegateAdapter
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.LostFoundTypeData
import com.selvebex.railserviceplatform.databinding.ItemLostFoundTypeBinding

// 失物招领adapter
class LostFoundTypeAdapter(private var context : Context, private val clickListener: (position: Int) -> Unit) : IDelegateAdapter<LostFoundTypeData>() {

    /**
     * ViewHolder 包含ItemView对象
     */
    class LostFoundViewHolder(val binding: ItemLostFoundTypeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun isTheViewType(position: Int, t: LostFoundTypeData): Boolean {
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemLostFoundTypeBinding.inflate(mInflater
            , parent
            , false)
        return LostFoundViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, t: LostFoundTypeData) {
        val viewHolder = holder as LostFoundViewHolder
        viewHolder.binding.tvType.text = t.desc
        viewHolder.binding.root.setOnClickListener {
            // The position is captured at bind time, so if items shift without a rebind, the
            // callback reports the old index.
            clickListener.invoke(position)
        }
        // The colour is set in both branches because recycled rows would otherwise keep the
        // previous item's colour.
        viewHolder.binding.tvType.setTextColor(if(t.isChecked) context.resources.getColor(R.color.color00A8EA) else context.resources.getColor(R.color.color393939))
    }
}
