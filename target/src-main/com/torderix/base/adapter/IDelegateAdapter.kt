package com.torderix.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torderix.base.BaseApplication

/**
 * Description: Adapter代理类
 */
abstract class IDelegateAdapter<T> {

    var mList: ArrayList<T>? = null
    /**
     * Reads BaseApplication.instance at construction, so adapters must be created after the
     * application's onCreate.
     */
    val mInflater: LayoutInflater = LayoutInflater.from(BaseApplication.instance)
    abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, mData: T)
    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    abstract fun isTheViewType(position: Int, mData: T): Boolean

    /**
     * 获取上一条数据
     */
    fun getLastItem(position: Int): T? {
        val index = position - 1
        // A null list gives the empty range 0 until -1, so the result is null; position 0 gives
        // index -1, also null.
        return if (index in 0 until (mList?.size ?: -1)) {
            mList?.get(index)
        } else {
            null
        }
    }

    /**
     * 获取下一条数据
     */
    fun getNextItem(position: Int): T? {
        val index = position + 1
        // The last position gives index == size, which is out of range, so null.
        return if (index in 0 until (mList?.size ?: -1)) {
            mList?.get(index)
        } else {
            null
        }
    }
}
