package com.selvebex.railserviceplatform.mvvm.tickets.view.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torderix.base.adapter.IDelegateAdapter
import com.torderix.base.ext.dpToPx
import com.torderix.base.utils.GlideUtils
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.databinding.ItemTicketBuyBinding
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketRecord

/**
 * 车票购买列表Adapter
 */
class TicketBuyListAdapter(
    val activity: Activity,
    val listener: ((id: String) -> Unit)
) : IDelegateAdapter<TicketRecord>() {

    /**
     * Corner radius for cover images, converted from 8 dp to pixels once per adapter.
     */
    private val mRound = 8.dpToPx()

    class TicketHolder(val binding: ItemTicketBuyBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Returns true for every position, so this delegate accepts every TicketRecord.
     */
    override fun isTheViewType(position: Int, t: TicketRecord): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTicketBuyBinding.inflate(mInflater, parent, false)
        return TicketHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, t: TicketRecord) {
        (holder as? TicketHolder)?.apply {
            // The click callback receives only the record id, not the whole record.
            itemView.setOnClickListener {
                listener(t.id)
            }
            GlideUtils.loadImageRound(
                activity, t.imgUrl,
                binding.ivTicketCover, mRound, R.drawable.ic_ticket_default_small
            )
            binding.tvTicketTitle.text = t.cardName
            // cardPrice is divided by 100 for display; 1250 is shown as 12.5 through money_format.
            binding.tvTicketPrice.text = activity.getString(R.string.money_format, t.cardPrice / 100f)
        }
    }
}
