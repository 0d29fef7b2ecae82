package com.selvebex.railserviceplatform.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torderix.base.adapter.IDelegateAdapter
import com.torderix.base.ext.getMString
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.StationCollectRecord
import com.selvebex.railserviceplatform.databinding.ItemStationCollectBinding

/**
 * Rows of collected stations, where tapping a row passes its record to the callback.
 */
class StationCollectAdapter(private val callback: (StationCollectRecord) -> Unit) :
    IDelegateAdapter<StationCollectRecord>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return StationCollectViewHolder(
            ItemStationCollectBinding.inflate(
                mInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        t: StationCollectRecord
    ) {
        with(holder as StationCollectViewHolder) {
            binding.tvStationName.text = t.stationName
            var lineName = t.lineNo
            // Drop the leading zero of line numbers such as "01"
            if (lineName.startsWith("0")) {
                // Since the string starts with "0", indexOf gives 0 and exactly one character is
                // dropped: "01" becomes "1" and "001" becomes "01".
                lineName = lineName.substring(lineName.indexOf("0") + 1, lineName.length)
            }
            binding.tvLineName.text = getMString(R.string.line_s, lineName)
            // The listener is reset on each bind so a recycled row reports its current record.
            binding.root.setOnClickListener { callback.invoke(t) }
        }
    }

    override fun isTheViewType(
        position: Int,
        t: StationCollectRecord
    ) = false

    class StationCollectViewHolder(val binding: ItemStationCollectBinding) :
        RecyclerView.ViewHolder(binding.root)
}
