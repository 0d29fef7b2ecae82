package com.selvebex.railserviceplatform.mvvm.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torderix.base.adapter.RecyclerAdapter
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.adapter.StationFacilityAdapter
import com.selvebex.railserviceplatform.data.StationFacility
import com.selvebex.railserviceplatform.databinding.FragmentStationFacilityBinding
import java.util.ArrayList

class StationFacilityFragment :
    MyBaseFragment<FragmentStationFacilityBinding, BaseViewModel>() {

    private var mAdapter: RecyclerAdapter<StationFacility>? = null

    override fun initView() {
        super.initView()
        mRoot.apply {
            rlvContent.layoutManager = LinearLayoutManager(context).also {
                it.orientation = LinearLayoutManager.VERTICAL
            }
            mAdapter = RecyclerAdapter<StationFacility>().also {
                it.addDelegateAdapter(StationFacilityAdapter())
            }
            rlvContent.adapter = mAdapter
            // Keeps the list from taking focus when its rows are laid out.
            rlvContent.setFocusable(false)
        }
    }

    /**
     * Ignored if called before initView has created mAdapter. The given list is handed straight to
     * the adapter.
     */
    fun setData(facilities: ArrayList<StationFacility>) {
        mAdapter?.setDataList(facilities)
    }

    /**
     * Nothing is fetched here. Rows come only from the owner through setData.
     */
    override fun loadData() {

    }

    override fun provideBinding(
        inflater: LayoutInflater, group: ViewGroup?
    ): FragmentStationFacilityBinding {
        return FragmentStationFacilityBinding.inflate(layoutInflater)
    }

}
