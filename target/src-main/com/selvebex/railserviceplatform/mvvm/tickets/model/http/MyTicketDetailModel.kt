package com.selvebex.railserviceplatform.mvvm.tickets.model.http

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.http.Api
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.MyTicket

class MyTicketDetailModel : BaseModel() {

    /**
     * Fetches one ticket by userCardId, the key the detail screen uses to refresh what it shows.
     */
    suspend fun getTicketsDetail(userCardId: String): ResponseData<MyTicket> {
        return HttpRepository.getInstance().create(Api::class.java)
            .getTicketsDetail(userCardId)
    }

}
