package com.selvebex.railserviceplatform.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvebex.railserviceplatform.adapter.listener.OnItemClickListener
import com.selvebex.railserviceplatform.data.Line
import com.selvebex.railserviceplatform.databinding.ItemLineStationListBinding

import java.util.ArrayList

/**
 * Line tabs for the station list. The caller's list is held by reference, so selection changes
 * show once the adapter is notified.
 */
class StationListLineAdapter(private var arrayList: ArrayList<Line>, private var listener: OnItemClickListener<Int>)
    : RecyclerView.Adapter<StationListLineAdapter.StationListLineHolder>() {

    class StationListLineHolder(var binding: ItemLineStationListBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationListLineHolder {
        val binding = ItemLineStationListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,false)
        return StationListLineHolder(binding)
    }

    override fun onBindViewHolder(holder: StationListLineHolder, position: Int) {
        arrayList[position].apply {
            holder.binding.titleItemLine.text = this.lineName
            if (this.isSelected) {
                holder.itemView.setBackgroundColor(Color.WHITE)
                holder.binding.vLineItemLine.visibility = View.VISIBLE
                holder.binding.titleItemLine.setTextColor(Color.parseColor("#00A8EA"))
            } else {
                // Holders are recycled, so the unselected branch must undo the white background,
                // underline and highlight color set for a selected row.
                holder.itemView.background = null
                holder.binding.vLineItemLine.visibility = View.GONE
                holder.binding.titleItemLine.setTextColor(Color.parseColor("#393939"))
            }
        }

        holder.itemView.setOnClickListener {
            // Reports the position captured at bind time, not the holder's current adapter
            // position.
            listener.onClick(position)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

}
