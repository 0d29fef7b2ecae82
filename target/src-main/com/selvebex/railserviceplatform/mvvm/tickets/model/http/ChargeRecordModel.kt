package com.selvebex.railserviceplatform.mvvm.tickets.model.http

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.selvebex.railserviceplatform.data.ChargeRecord
import com.selvebex.railserviceplatform.data.RecordListRep
import com.selvebex.railserviceplatform.http.Api
import com.selvebex.railserviceplatform.mvvm.model.BaseListModel

class ChargeRecordModel : BaseListModel<ChargeRecord>() {

    /**
     * Pages through charge records. current and pageSize reach the API unchanged, so the server
     * decides how pages are numbered and sized.
     */
    override suspend fun getList(current: Int, pageSize: Int): ResponseData<RecordListRep<ChargeRecord>> {
        return HttpRepository.getInstance().create(Api::class.java)
            .getChargeRecord(current, pageSize)
    }

}
