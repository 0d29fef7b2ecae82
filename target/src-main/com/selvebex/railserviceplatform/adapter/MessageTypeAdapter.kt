package com.selvebex.railserviceplatform.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torderix.base.adapter.IDelegateAdapter
import com.selvebex.railserviceplatform.data.Message
import com.selvebex.railserviceplatform.databinding.ItemMessageTypeBinding

class MessageTypeAdapter(private val clickListener: (Message) -> Unit) : IDelegateAdapter<Message>() {

    override fun isTheViewType(position: Int, t: Message): Boolean {
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMessageTypeBinding.inflate(mInflater, parent, false)
        return MessageAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, t: Message) {
        val vh = holder as MessageAdapterViewHolder

        vh.binding.root.setOnClickListener {
            // The message is captured per bind, so the callback receives the item this row was
            // last bound to.
            clickListener.invoke(t)
        }

        vh.binding.tvTime.text = t.createTime
        vh.binding.tvMessageType.text = t.title
        vh.binding.tvMessageContent.text = t.content
        // Both branches set visibility because holders are recycled; a null or empty link hides
        // the read-more label.
        if (t.link.isNullOrEmpty()){
            vh.binding.tvReadmore.visibility = View.GONE
        } else {
            vh.binding.tvReadmore.visibility = View.VISIBLE
        }
    }

    /**
     * ViewHolder 包含ItemView对象
     */
    class MessageAdapterViewHolder(val binding: ItemMessageTypeBinding) : RecyclerView.ViewHolder(binding.root)

}
