package com.selvebex.railserviceplatform.mvvm.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torderix.base.adapter.RecyclerAdapter
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.adapter.StationEntranceAdapter
import com.selvebex.railserviceplatform.data.StationExport
import com.selvebex.railserviceplatform.databinding.FragmentStationFacilityBinding
import java.util.ArrayList

class StationEntranceFragment : MyBaseFragment<FragmentStationFacilityBinding, BaseViewModel>() {
    private var mAdapter: RecyclerAdapter<StationExport>? = null

    override fun initView() {
        super.initView()
        mRoot.apply {
            rlvContent.layoutManager = LinearLayoutManager(context).also {
                it.orientation = LinearLayoutManager.VERTICAL
            }
            mAdapter = RecyclerAdapter<StationExport>().also {
                it.addDelegateAdapter(StationEntranceAdapter())
            }
            rlvContent.adapter = mAdapter
            // Keeps the list from taking focus when its rows are laid out.
            rlvContent.setFocusable(false)
        }
    }

    /**
     * Calls made before initView assigns mAdapter are dropped, because the safe call does nothing.
     */
    fun setData(datas: ArrayList<StationExport>) {
        mAdapter?.setDataList(datas)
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
