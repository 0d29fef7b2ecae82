package com.selvebex.railserviceplatform.mvvm.tickets.model.http

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.http.Api
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.OrderCancelReq
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.OrderInfo
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.OrderRepayReq
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketBuyResult

/**
 * Operations on a single order. Each call gets the Api from HttpRepository and returns the
 * response without checking its result.
 */
class TicketOrderOpModel : BaseModel() {

    suspend fun cancelOrder(orderCancelReq: OrderCancelReq): ResponseData<Any> {
        return HttpRepository.getInstance().create(Api::class.java)
            .cancelOrder(orderCancelReq)
    }

    suspend fun getOrderDetail(orderId: String): ResponseData<OrderInfo> {
        return HttpRepository.getInstance().create(Api::class.java)
            .getOrderDetail(orderId)
    }

    /**
     * Repaying yields the same TicketBuyResult type as a new purchase, so callers can handle both
     * alike.
     */
    suspend fun repayOrder(orderRepayReq: OrderRepayReq): ResponseData<TicketBuyResult> {
        return HttpRepository.getInstance().create(Api::class.java)
            .repayOrder(orderRepayReq)
    }

}
