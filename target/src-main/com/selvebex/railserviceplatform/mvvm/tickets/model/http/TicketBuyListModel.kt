package com.selvebex.railserviceplatform.mvvm.tickets.model.http

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.selvebex.railserviceplatform.data.RecordListRep
import com.selvebex.railserviceplatform.http.Api
import com.selvebex.railserviceplatform.mvvm.model.BaseListModel
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketRecord

class TicketBuyListModel : BaseListModel<TicketRecord>() {

    /**
     * Pages through ticket purchase records. current and pageSize reach the API unchanged, so
     * paging rules are the server's.
     */
    override suspend fun getList(current: Int, pageSize: Int): ResponseData<RecordListRep<TicketRecord>> {
        return HttpRepository.getInstance().create(Api::class.java)
            .getTicketBuyList(current, pageSize)
    }

}
