package com.selvebex.railserviceplatform.mvvm.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torderix.base.adapter.RecyclerAdapter
import com.torderix.base.ext.jumpToActivity
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.adapter.AdviceRecordAdapter
import com.selvebex.railserviceplatform.data.Record
import com.selvebex.railserviceplatform.databinding.ActivityAdviceRecordBinding
import com.selvebex.railserviceplatform.mvvm.viewmodel.FeedbackViewModel

/**
 * Paged list of the user's feedback records. Tapping a record opens AdviceDetailActivity with that
 * record's id.
 */
class AdviceRecordActivity: MyBaseActivity<ActivityAdviceRecordBinding, FeedbackViewModel>() {

    private val mData = arrayListOf<Record>()

    override fun initData() {
        super.initData()
        mViewModel?.refreshHelpFeedback()

    }

    private var mAdapter: RecyclerAdapter<Record>? = null

    override fun initWidget() {
        super.initWidget()
        mRoot.apply {
            smartRefreshAdvice.setEnableLoadMore(true)
            smartRefreshAdvice.setOnRefreshListener {
            }
            smartRefreshAdvice.setOnLoadMoreListener {
            }
            rvFragmentAdvice.apply {
                val manager = LinearLayoutManager(this@AdviceRecordActivity).apply {
                    orientation = RecyclerView.VERTICAL
                }
                layoutManager = manager
                mAdapter = RecyclerAdapter<Record>().apply {
                    addDelegateAdapter(AdviceRecordAdapter {
                        val bundle = Bundle()
                        // The id travels as a Long under "advice_id", so the detail screen must
                        // read it with that key and type.
                        bundle.putLong("advice_id", it.id)
                        jumpToActivity(AdviceDetailActivity::class.java, bundle)
                    })
                }
                adapter = mAdapter
            }
        }

        mRoot.smartRefreshAdvice.apply {
            setEnableLoadMore(true)
            setOnRefreshListener {
                // The observer reads this flag to decide whether to replace the list or append to
                // it. The first load leaves it false, which works only because mData starts empty.
                isRefresh = true
                mViewModel?.refreshHelpFeedback()
            }
            setOnLoadMoreListener {
                isRefresh = false
                mViewModel?.loadMoreHelpFeedback()
            }
        }
    }

    override fun provideBinding(): ActivityAdviceRecordBinding {
        return ActivityAdviceRecordBinding.inflate(layoutInflater)
    }

    override fun provideViewModel(): Class<FeedbackViewModel> {
        return FeedbackViewModel::class.java
    }

    private var isRefresh = false

    override fun subscribeUi() {
        super.subscribeUi()
        mViewModel?.resultAdviceRecord?.observe(this) {
            it.apply {
                // Only pull-to-refresh clears the old records. Load-more results are appended to
                // mData.
                if (isRefresh) {
                    mData.clear()
                }
                // When records is null, mData and the adapter stay as they are, but both
                // indicators below are still finished.
                it.records?.apply {
                    mData.addAll(this)
                    mAdapter?.setDataList(mData)
                }

                // One result event answers both refresh and load-more, so both indicators are
                // finished without checking which one started the request.
                mRoot.smartRefreshAdvice.apply {
                    finishLoadMore()
                    finishRefresh()
                }
            }
        }
    }

    override fun setHomeAsUpEnabled(): Boolean = true

    override fun providePageTitle(): Int = R.string.page_advice_record
}
