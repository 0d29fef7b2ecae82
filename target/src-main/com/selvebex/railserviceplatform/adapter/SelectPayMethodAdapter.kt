package com.selvebex.railserviceplatform.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.torderix.base.ext.getMString
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.PayAccount

import java.util.ArrayList

/**
 * Lists pay accounts. Each row shows the method name, its no-password text and its icon, plus an
 * arrow only for active accounts.
 */
class SelectPayMethodAdapter(
    private val datas: ArrayList<PayAccount>,
    private val context: Context
) :
    RecyclerView.Adapter<SelectPayMethodAdapter.ViewHolder>() {
    private var mListener: OnItemClickListener? = null

    fun getContext(): Context {
        return context
    }

    fun getDatas(): ArrayList<PayAccount> {
        return datas
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvPayDialog: TextView = itemView.findViewById(R.id.tv_pay_dialog)
        var tvNoSecretPayDialog: TextView = itemView.findViewById(R.id.tv_no_secret_pay_dialog)
        var ivAddPayment: ImageView = itemView.findViewById(R.id.iv_add_payment)
        var wxIcNext: ImageView = itemView.findViewById(R.id.wx_ic_next)
        var cstAddPayment: ConstraintLayout = itemView.findViewById(R.id.cst_add_payment)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LayoutInflater.from(context).inflate(R.layout.item_select_pay_method, null)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any pay method other than "002" falls through to the Alipay name, no-password text and
        // icon in all three lookups below.
        val data = datas[position]
        // Pay method codes: "002" is WeChat Pay, "003" is Alipay
        holder.tvPayDialog.text = when (data.payMethod) {
            "002" -> getMString(R.string.wx_pay)
            "003" -> getMString(R.string.ali_pay)
            else -> getMString(R.string.ali_pay)
        }
        holder.tvNoSecretPayDialog.text = when (data.payMethod) {
            "002" -> getMString(R.string.wx_pay_no_secret)
            "003" -> getMString(R.string.ali_pay_no_secret)
            else -> getMString(R.string.ali_pay_no_secret)
        }
        holder.ivAddPayment.setImageResource(
            when (data.payMethod) {
                "002" -> R.drawable.svg_ic_wx_add_payment
                "003" -> R.drawable.svg_ic_ali_add_payment
                else -> R.drawable.svg_ic_ali_add_payment
            }
        )
        // Both states are set because holders are recycled, so a row reused from an active account
        // would otherwise keep its arrow.
        holder.wxIcNext.visibility = if (data.active) View.VISIBLE else View.GONE
        // The row click is wired only if a listener was set before this bind, and it reports the
        // position and item captured at bind time.
        mListener?.let { listener ->
            holder.cstAddPayment.setOnClickListener { listener.itemClick(position, data) }
        }
    }

    interface OnItemClickListener {
        fun itemClick(position: Int, data: PayAccount)
    }
}
