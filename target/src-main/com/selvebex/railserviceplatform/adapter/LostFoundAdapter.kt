package com.selvebex.railserviceplatform.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torderix.base.adapter.IDelegateAdapter
import com.selvebex.railserviceplatform.data.LostFoundRecord
import com.selvebex.railserviceplatform.databinding.ItemLostFoundBinding

// 失物招领adapter
class LostFoundAdapter(private var context : Context, private val clickListener: () -> Unit) : IDelegateAdapter<LostFoundRecord>() {

    /**
     * ViewHolder 包含ItemView对象
     */
    class LostFoundViewHolder(val binding: ItemLostFoundBinding) : RecyclerView.ViewHolder(binding.root)

    override fun isTheViewType(position: Int, t: LostFoundRecord): Boolean {
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemLostFoundBinding.inflate(mInflater, parent
                , false)
        return LostFoundViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, t: LostFoundRecord) {
        // The cast assumes every holder here came from onCreateViewHolder above; any other holder
        // type throws ClassCastException.
        val viewHolder =  holder as LostFoundViewHolder

        viewHolder.binding.tvIdcard.text = t.itemName
        viewHolder.binding.tvFindTime.text = "发现时间：${t.discovererTime}"
        viewHolder.binding.tvFindAddress.text = "领取站点：${t.stationName}"
        // The listener takes no arguments, so a tap does not tell the caller which record's phone
        // icon was pressed.
        viewHolder.binding.ivCallPhone.setOnClickListener { clickListener.invoke() }
    }
}
