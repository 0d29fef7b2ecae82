package com.selvebex.railserviceplatform.mvvm.view.fragment

import com.torderix.base.adapter.IDelegateAdapter
import com.selvebex.railserviceplatform.adapter.PrepaidUsageAdapter
import com.selvebex.railserviceplatform.data.PrepaidUsageRecord
import com.selvebex.railserviceplatform.mvvm.viewmodel.PrepaidUsageVM

/**
 * List of PrepaidUsageRecord rows; loading and paging come from BaseListFragment and
 * PrepaidUsageVM.
 */
class PrepaidUsageFragment : BaseListFragment<PrepaidUsageRecord, PrepaidUsageVM>() {
    override fun getDelegateAdapters(): Array<IDelegateAdapter<PrepaidUsageRecord>> {
       // A single delegate renders every record.
       return arrayOf(PrepaidUsageAdapter())
    }

    override fun providerViewModel(): Class<PrepaidUsageVM> {
        return PrepaidUsageVM::class.java
    }
}
