package com.selvebex.railserviceplatform.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvebex.railserviceplatform.data.PayMethodData
import com.selvebex.railserviceplatform.databinding.ItemPayMethodChangeBinding

/**
 * 支付方式列表
 */
class PayMethodChangeAdapter(private var arrayList : ArrayList<PayMethodData>) : RecyclerView.Adapter<PayMethodChangeAdapter.PayMethodChangeHolder>() {

    override fun getItemCount(): Int {
       return arrayList.size
    }

    override fun onBindViewHolder(holder: PayMethodChangeHolder, position: Int) {
        val bean = arrayList[position]
        // Only the codes "002", "003" and "004" get a label. Any other value shows an empty name
        // rather than failing.
        holder.binding.nameItemPayMethodChange.text = when (bean.payMethod) {
            "002" -> "微信支付"
            "003" -> "支付宝支付"
            "004" -> "云闪付支付"
            else -> ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayMethodChangeHolder {
        val binding = ItemPayMethodChangeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PayMethodChangeHolder(binding)
    }

    class PayMethodChangeHolder(var binding : ItemPayMethodChangeBinding) : RecyclerView.ViewHolder(binding.root)
}
