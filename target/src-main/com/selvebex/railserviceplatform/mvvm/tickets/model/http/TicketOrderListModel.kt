package com.selvebex.railserviceplatform.mvvm.tickets.model.http

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.selvebex.railserviceplatform.data.RecordListRep
import com.selvebex.railserviceplatform.http.Api
import com.selvebex.railserviceplatform.mvvm.model.BaseListModel
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.OrderInfo

class TicketOrderListModel : BaseListModel<OrderInfo>() {

    /**
     * Pages through ticket orders. current and pageSize are forwarded exactly as given, with no
     * range checks here.
     */
    override suspend fun getList(current: Int, pageSize: Int): ResponseData<RecordListRep<OrderInfo>> {
        return HttpRepository.getInstance().create(Api::class.java)
            .getTicketOrderList(current, pageSize)
    }

}
