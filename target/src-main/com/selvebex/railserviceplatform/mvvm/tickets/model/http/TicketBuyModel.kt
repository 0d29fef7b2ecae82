package com.selvebex.railserviceplatform.mvvm.tickets.model.http

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.http.Api
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketBuyReq
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketBuyResult
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketRecord
import com.selvebex.railserviceplatform.utils.UserManager

class TicketBuyModel : BaseModel() {

    suspend fun buyTicket(id: String, payMethod: String): ResponseData<TicketBuyResult> {
        val api = HttpRepository.getInstance().create(Api::class.java)
        val user = UserManager.getInstance().getUser()
        // Without a logged-in user the phone is sent as an empty string, and the purchase request
        // is still made.
        return api.buyTicket(TicketBuyReq(id, payMethod, user?.phone ?: ""))
    }

    /**
     * Returns the order status as a plain string map. Reading it is left to the caller.
     */
    suspend fun checkOrderStatus(orderNo: String): ResponseData<Map<String, String>> {
        return HttpRepository.getInstance().create(Api::class.java)
            .checkOrderStatus(orderNo)
    }

    suspend fun getTicketDetailById(id: String): ResponseData<TicketRecord> {
        return HttpRepository.getInstance().create(Api::class.java)
            .getTicketDetailById(id)
    }
}
