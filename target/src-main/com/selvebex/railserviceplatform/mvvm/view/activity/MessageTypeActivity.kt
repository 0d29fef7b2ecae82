package com.selvebex.railserviceplatform.mvvm.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torderix.base.adapter.RecyclerAdapter
import com.torderix.base.ext.gone
import com.torderix.base.ext.visible
import com.selvebex.railserviceplatform.adapter.MessageTypeAdapter
import com.selvebex.railserviceplatform.data.Message
import com.selvebex.railserviceplatform.databinding.ActivityMessageTypeBinding
import com.selvebex.railserviceplatform.mvvm.viewmodel.MessageTypeViewModel
import com.selvebex.railserviceplatform.R

/**
 * Pages messages of mMessageType. A refresh replaces the list, and a load-more appends to it.
 */
class MessageTypeActivity : MyBaseActivity<ActivityMessageTypeBinding, MessageTypeViewModel>() {
    /**
     * This is set just before each request so the observer knows whether to clear mData. The
     * initial true covers the first load from initData.
     */
    private var isRefresh = true

    /**
     * This holds every page loaded so far. The adapter gets this same list on each update.
     */
    private val mData = ArrayList<Message>()
    private var mMessageType = 1
    private var mAdapter: RecyclerAdapter<Message>? = null
    override fun provideBinding(): ActivityMessageTypeBinding {
        return ActivityMessageTypeBinding.inflate(layoutInflater)
    }

    override fun providePageTitle(): Int {
        return R.string.message_announcement
    }

    override fun provideViewModel(): Class<MessageTypeViewModel> {
        return MessageTypeViewModel::class.java
    }

    override fun setHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
        mViewModel?.refresh(mMessageType)
    }

    override fun initWidget() {
        super.initWidget()
        mRoot.smartRefreshMessage.run {
            setEnableLoadMore(true)
            setOnRefreshListener {
                isRefresh = true
                mViewModel?.refresh(mMessageType)
            }
            setOnLoadMoreListener {
                isRefresh = false
                mViewModel?.loadMore(mMessageType)
            }
        }

        mRoot.rvMessage.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        mAdapter = RecyclerAdapter<Message>().apply {
            addDelegateAdapter(MessageTypeAdapter {
                if (!it.link.isNullOrEmpty()) {
                    WebActivity.launch(this@MessageTypeActivity, it.title, it.link)
                }
            })
        }
        mRoot.rvMessage.adapter = mAdapter
    }

    override fun subscribeUi() {
        super.subscribeUi()
        mViewModel?.run {
            resultMessage.observe(this@MessageTypeActivity) { result ->
                if (result.first) {
                    // The empty image is decided only on a refresh. An empty later page leaves the
                    // views as they are.
                    if (isRefresh) {
                        if (result.second.records.isNullOrEmpty()) {
                            mRoot.ivEmpty.visible()
                            mRoot.smartRefreshMessage.gone()
                        } else {
                            mRoot.ivEmpty.gone()
                            mRoot.smartRefreshMessage.visible()
                        }
                        mData.clear()
                    }
                    // Null records add nothing and skip the adapter update.
                    result.second.records?.let {
                        mData.addAll(it)
                        mAdapter?.setDataList(mData)
                    }
                }
                // Both spinners stop even when result.first is false, so a failed request does not
                // leave them running.
                mRoot.smartRefreshMessage.finishRefresh()
                mRoot.smartRefreshMessage.finishLoadMore()
            }
        }
    }
}
