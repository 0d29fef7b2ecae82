package com.selvebex.railserviceplatform.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torderix.base.adapter.IDelegateAdapter
import com.selvebex.railserviceplatform.data.BusTransfers
import com.selvebex.railserviceplatform.databinding.ItemStationBusBinding

/**
 * Delegate row for one bus transfer, showing the nearby station name and the nearby bus details on
 * their two labels.
 */
class StationBusAdapter : IDelegateAdapter<BusTransfers>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return StationBusViewHolder(
            ItemStationBusBinding.inflate(
                mInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        t: BusTransfers
    ) {
        // The cast holds only because onCreateViewHolder always returns a StationBusViewHolder.
        with(holder as StationBusViewHolder) {
            binding.tvStation.text = t.nearbyStation
            binding.tvDetail.text = t.nearbyBus
        }
    }

    override fun isTheViewType(
        position: Int,
        t: BusTransfers
    ) = false

    class StationBusViewHolder(val binding: ItemStationBusBinding) :
        RecyclerView.ViewHolder(binding.root)
}
