package com.selvebex.railserviceplatform.mvvm.tickets.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketItem

class SelectTicketAdapter(
    private val dataList: ArrayList<TicketItem>,
    val context: Context
) : RecyclerView.Adapter<SelectTicketAdapter.ViewHolder>() {

    /**
     * This stays null until setOnItemClickListener is called.
     */
    private var mListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Set this before rows are bound. Rows bound earlier get no click handler until they are bound
     * again.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = dataList[position]
        holder.tvTicketName.text = dataBean.cardName
        mListener?.let {
            // Only the name text is clickable, not the whole row. The callback gets the position
            // captured at bind time.
            holder.tvTicketName.setOnClickListener { view ->
                it.itemClick(position, dataBean)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_ticket_select, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTicketName: TextView = itemView.findViewById(R.id.tv_ticket_name)
    }

    interface OnItemClickListener {
        fun itemClick(position: Int, data: TicketItem)
    }

}
