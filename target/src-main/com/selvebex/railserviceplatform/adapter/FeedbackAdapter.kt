package com.selvebex.railserviceplatform.adapter

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torderix.base.adapter.IDelegateAdapter
import com.selvebex.railserviceplatform.databinding.ItemFeedbackBinding

/**
 * 问题反馈适配器
 */
class FeedbackAdapter constructor(private val callback: (position: Int) -> Unit) :
    IDelegateAdapter<Bitmap>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFeedbackBinding.inflate(mInflater, parent, false)
        return FeedbackViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, t: Bitmap) {
        (holder as FeedbackViewHolder).apply {
            // The index is the one given at bind time. After a removal, later rows must be
            // rebound, or the callback gets their old positions.
            binding.ivDelete.setOnClickListener { view: View? -> callback(position) }
            binding.ivPicture.setImageBitmap(t)
        }
    }

    override fun isTheViewType(position: Int, t: Bitmap) = false

    class FeedbackViewHolder(val binding: ItemFeedbackBinding) :
        RecyclerView.ViewHolder(binding.root)
}
