package com.selvebex.railserviceplatform.mvvm.model

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.selvebex.railserviceplatform.data.IntegralHistory
import com.selvebex.railserviceplatform.data.RecordListRep
import com.selvebex.railserviceplatform.http.Api

/**
 * Plugs integral history into BaseListModel paging. current and pageSize reach Api unchanged, with
 * no range checks.
 */
class IntegralHistoryModel : BaseListModel<IntegralHistory>() {

    /**
     * 获取积分列表
     */
    override suspend fun getList(
        current: Int,
        pageSize: Int
    ): ResponseData<RecordListRep<IntegralHistory>> =
        HttpRepository.getInstance().create(Api::class.java)
            .getIntegralHistory(current, pageSize)
}
