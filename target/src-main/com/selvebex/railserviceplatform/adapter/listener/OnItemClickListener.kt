package com.selvebex.railserviceplatform.adapter.listener

/**
 * Receives the clicked item itself rather than its adapter position.
 */
interface OnItemClickListener<T> {
    fun onClick(item: T)
}
