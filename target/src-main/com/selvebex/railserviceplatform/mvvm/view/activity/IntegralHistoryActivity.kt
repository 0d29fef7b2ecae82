package com.selvebex.railserviceplatform.mvvm.view.activity

import com.torderix.base.adapter.IDelegateAdapter
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.adapter.IntegralHistoryAdapter
import com.selvebex.railserviceplatform.data.IntegralHistory
import com.selvebex.railserviceplatform.mvvm.viewmodel.IntegralHistoryVM

/**
 * 积分历史
 */
class IntegralHistoryActivity : BaseListActivity<IntegralHistory, IntegralHistoryVM>() {
    override fun provideViewModel() = IntegralHistoryVM::class.java

    override fun isNeedItems() = true

    /**
     * A single delegate adapter renders every IntegralHistory item in the list.
     */
    override fun getDelegateAdapters(): Array<IDelegateAdapter<IntegralHistory>> =
        arrayOf(IntegralHistoryAdapter())

    override fun providePageTitle() = R.string.sign_history
}
