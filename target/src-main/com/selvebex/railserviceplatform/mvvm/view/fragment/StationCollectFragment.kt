package com.selvebex.railserviceplatform.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torderix.base.adapter.RecyclerAdapter
import com.torderix.base.ext.jumpToActivity
import com.torderix.base.ext.logI
import com.selvebex.railserviceplatform.adapter.StationCollectAdapter
import com.selvebex.railserviceplatform.data.StationCollectRecord
import com.selvebex.railserviceplatform.databinding.FragmentStationCollectBinding
import com.selvebex.railserviceplatform.mvvm.view.activity.StationInfoActivity
import com.selvebex.railserviceplatform.mvvm.viewmodel.MyCollectViewModel
import java.util.ArrayList

class StationCollectFragment : MyBaseFragment<FragmentStationCollectBinding, MyCollectViewModel>() {

    /**
     * Holds every loaded page. The adapter is always given this same list, so load-more results
     * accumulate here.
     */
    private val mData = ArrayList<StationCollectRecord>()

    private var mAdapter: RecyclerAdapter<StationCollectRecord>? = null

    override fun initView() {
        super.initView()
        mRoot.apply {
            rlvContent.layoutManager = LinearLayoutManager(context).also {
                it.orientation = LinearLayoutManager.VERTICAL
            }
            mAdapter = RecyclerAdapter<StationCollectRecord>().also {
                it.addDelegateAdapter(StationCollectAdapter { station ->
                    val bundle = Bundle().also { bundle ->
                        bundle.putString("station_name", station.stationName)
                        bundle.putString("station_no", station.stationNo)
                    }
                    logI("传递信息  ${station.id}  ${station.stationName}   ${station.stationNo}")
                    context?.jumpToActivity(
                        StationInfoActivity::class.java, bundle
                    )

                })
            }
            rlvContent.adapter = mAdapter

            smartRefresh.setEnableLoadMore(true)
            smartRefresh.setOnRefreshListener {
                // Set before the request so the observer knows to clear mData when this result
                // arrives.
                isfresh = true
                mViewModel?.refreshStationCollect()
            }
            smartRefresh.setOnLoadMoreListener {
                isfresh = false
                mViewModel?.loadMoreStationCollect()
            }
        }

    }


    // true while a pull-to-refresh is pending, so the next result replaces the list instead of appending
    private var isfresh: Boolean = false
    override fun loadData() {
        // The first load leaves isfresh false, so its result is appended to the still-empty mData.
        mViewModel?.refreshStationCollect()
    }


    override fun subscribeUi() {
        super.subscribeUi()

        mViewModel?.resultStationCollect?.observe(this) {
            if (isfresh) {
                // Load-more results skip the clear and are appended after the rows already shown.
                mData.clear()
            }
            mData.addAll(it)
            mAdapter?.setDataList(mData)
            // Both indicators are closed because the observer does not track which gesture started
            // the request.
            mRoot.smartRefresh.finishRefresh()
            mRoot.smartRefresh.finishLoadMore()

            // Decided on the whole list, so an empty load-more page after earlier data keeps the
            // empty image hidden.
            if (mData.size == 0) {
                mRoot.ivEmpty.visibility = View.VISIBLE
            } else {
                mRoot.ivEmpty.visibility = View.GONE
            }
        }

    }

    override fun provideBinding(
        inflater: LayoutInflater, group: ViewGroup?
    ): FragmentStationCollectBinding {
        return FragmentStationCollectBinding.inflate(inflater)
    }

    override fun providerViewModel(): Class<MyCollectViewModel> {
        return MyCollectViewModel::class.java
    }

}
