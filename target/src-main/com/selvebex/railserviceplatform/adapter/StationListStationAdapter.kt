package com.selvebex.railserviceplatform.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torderix.base.ext.gone
import com.torderix.base.ext.visible
import com.selvebex.railserviceplatform.adapter.listener.OnItemClickListener
import com.selvebex.railserviceplatform.data.Station
import com.selvebex.railserviceplatform.databinding.ItemStationStationListBinding

class StationListStationAdapter(
    private var listener: OnItemClickListener<Station>
) :
    RecyclerView.Adapter<StationListStationAdapter.StationListStationHolder>() {

    private val arrayList = ArrayList<Station>()

    /**
     * Read only while binding, so a change shows on rows bound afterwards; setting it triggers no
     * refresh.
     */
    var singleLine = false

    override fun getItemCount() = arrayList.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: ArrayList<Station>) {
        arrayList.clear()
        // The items are copied into the adapter's own list, so later edits to the passed list stay
        // unseen until setData runs again.
        arrayList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: StationListStationHolder, position: Int) {
        val data = arrayList[position]
        holder.binding.apply {
            titleItemStation.text = data.stationName
            if (singleLine) {
                lineNumberItemStation.gone()
            } else {
                lineNumberItemStation.visible()
                var lineNo = data.lineNo
                // 01号线 -> 1号线
                if (lineNo.startsWith("0")) {
                    // Only one leading zero is dropped: "001" becomes "01", and "0" becomes empty.
                    lineNo = lineNo.substring(lineNo.indexOf("0") + 1, lineNo.length)
                }
                lineNumberItemStation.text = lineNo
            }
        }
        // Set again on every bind so a recycled row reports its current station, not an earlier
        // one.
        holder.itemView.setOnClickListener {
            listener.onClick(data)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): StationListStationHolder {
        val inflate = ItemStationStationListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return StationListStationHolder(inflate)
    }

    class StationListStationHolder(binding: ItemStationStationListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding = binding
    }

}
