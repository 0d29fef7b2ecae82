package com.selvebex.railserviceplatform.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torderix.base.adapter.IDelegateAdapter
import com.selvebex.railserviceplatform.data.Message
import com.selvebex.railserviceplatform.databinding.ItemMessageBinding

class MessageAdapter(private val clickListener: () -> Unit) : IDelegateAdapter<Message>() {


    override fun isTheViewType(position: Int, t: Message): Boolean {
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMessageBinding.inflate(mInflater, parent, false)
        return MessageAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, t: Message) {
        // The cast assumes every holder here came from onCreateViewHolder above; any other holder
        // type throws ClassCastException.
        val vh = holder as MessageAdapterViewHolder
        vh.binding.tvMessageType.text = t.title
        vh.binding.tvMessageContent.text = t.content
        vh.binding.tvMessageTime.text = t.createTime
        // Every row fires the same no-argument callback, so the caller cannot tell which message
        // was tapped.
        vh.binding.root.setOnClickListener {
            clickListener.invoke()
        }
    }

    /**
     * ViewHolder 包含ItemView对象
     */
    class MessageAdapterViewHolder(val binding: ItemMessageBinding) : RecyclerView.ViewHolder(binding.root)

}
