package com.selvebex.railserviceplatform.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torderix.base.adapter.IDelegateAdapter
import com.selvebex.railserviceplatform.data.StationExport
import com.selvebex.railserviceplatform.databinding.ItemStationEntranceBinding

/**
 * Delegate row for one station exit, showing its name and the road details around it.
 */
class StationEntranceAdapter : IDelegateAdapter<StationExport>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return StationFacilityViewHolder(
            ItemStationEntranceBinding.inflate(
                mInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        t: StationExport
    ) {
        // Both texts are assigned on every bind, so recycled rows never keep a previous exit's
        // name or details.
        with(holder as StationFacilityViewHolder) {
            binding.tvEntrance.text = t.exportName
            binding.tvDetail.text = t.roadDetails
        }
    }

    override fun isTheViewType(
        position: Int,
        t: StationExport
    ) = false

    class StationFacilityViewHolder(val binding: ItemStationEntranceBinding) :
        RecyclerView.ViewHolder(binding.root)
}
