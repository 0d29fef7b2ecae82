package com.selvebex.railserviceplatform.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torderix.base.adapter.IDelegateAdapter
import com.selvebex.railserviceplatform.data.StationFacility
import com.selvebex.railserviceplatform.databinding.ItemStationFacilityBinding

/**
 * Delegate row for one station facility, showing its name, detail text and icon.
 */
class StationFacilityAdapter : IDelegateAdapter<StationFacility>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return StationFacilityViewHolder(
            ItemStationFacilityBinding.inflate(
                mInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        t: StationFacility
    ) {
        with(holder as StationFacilityViewHolder) {
            binding.tvDevices.text = t.name
            binding.tvDetail.text = t.detail
            // backBg is passed straight to setImageResource, so it must hold a drawable resource
            // id rather than a color value or a path.
            binding.ivIcon.setImageResource(t.backBg)
        }
    }

    override fun isTheViewType(
        position: Int,
        t: StationFacility
    ) = false

    class StationFacilityViewHolder(val binding: ItemStationFacilityBinding) :
        RecyclerView.ViewHolder(binding.root)
}
