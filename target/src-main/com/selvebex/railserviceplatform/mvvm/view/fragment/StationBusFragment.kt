package com.selvebex.railserviceplatform.mvvm.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torderix.base.adapter.RecyclerAdapter
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.adapter.StationBusAdapter
import com.selvebex.railserviceplatform.data.BusTransfers
import com.selvebex.railserviceplatform.databinding.FragmentStationBusBinding

/**
 * No own view model; the rows are pushed in through setData.
 */
class StationBusFragment : MyBaseFragment<FragmentStationBusBinding, BaseViewModel>() {
    private var mAdapter: RecyclerAdapter<BusTransfers>? = null
    override fun provideBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStationBusBinding {
        return FragmentStationBusBinding.inflate(inflater)
    }

    /**
     * Empty on purpose: this fragment does not fetch, it waits for setData.
     */
    override fun loadData() {

    }

    override fun initView() {
        super.initView()
        mRoot.rlvContent.apply {
            layoutManager = LinearLayoutManager(this@StationBusFragment.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            mAdapter = RecyclerAdapter<BusTransfers>().apply {
                addDelegateAdapter(StationBusAdapter())
            }
            adapter = mAdapter
            // The list does not take focus.
            isFocusable = false
        }
    }

    /**
     * mAdapter exists only after initView, so data passed in before that is dropped without error.
     */
    fun setData(datas: ArrayList<BusTransfers>) {
        mAdapter?.setDataList(datas)
    }
}
