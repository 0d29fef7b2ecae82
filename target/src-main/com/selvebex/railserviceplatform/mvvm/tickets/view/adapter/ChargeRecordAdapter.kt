package com.selvebex.railserviceplatform.mvvm.tickets.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torderix.base.adapter.IDelegateAdapter
import com.torderix.base.ext.getMString
import com.selvebex.railserviceplatform.MApplication
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.ChargeRecord
import com.selvebex.railserviceplatform.databinding.ItemTicketOrderBinding

/**
 * 类描述：累次卡充值列表
 */

class ChargeRecordAdapter : IDelegateAdapter<ChargeRecord>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TicketHolder(ItemTicketOrderBinding.inflate(mInflater, parent, false))
    }

    /**
     * Every charge record is shown as a successful charge. The name, status text and status color
     * are fixed; only id, pay time and amount vary.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, t: ChargeRecord) {
        if (holder is TicketHolder) {
            holder.binding.apply {
                tvOrderNo.text = t.id
                tvOrderName.text = getMString(R.string.charge)
                tvOrderTime.text = t.paySuccessTime
                // orderAmount is passed to the ticket_price format as a Float with no unit
                // scaling.
                tvOrderPrice.text =
                    MApplication.instance.getString(R.string.ticket_price, t.orderAmount.toFloat())
                tvOrderStatus.text = getMString(R.string.order_type_success)
                tvOrderStatus.setTextColor(MApplication.instance.getColor(R.color.color38c388))
            }
        }
    }

    /**
     * This is the only view type, so this delegate claims every position.
     */
    override fun isTheViewType(position: Int, t: ChargeRecord) = true

    class TicketHolder(val binding: ItemTicketOrderBinding) :
        RecyclerView.ViewHolder(binding.root)

}
