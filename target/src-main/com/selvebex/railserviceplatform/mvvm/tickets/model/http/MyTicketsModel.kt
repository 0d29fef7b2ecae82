package com.selvebex.railserviceplatform.mvvm.tickets.model.http

import androidx.annotation.IntRange
import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.data.RecordListRep
import com.selvebex.railserviceplatform.http.Api
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.MyTicket

class MyTicketsModel : BaseModel() {

    /**
     * type is held to 0 or 1 only by the lint annotation. Nothing checks it at runtime before it
     * is sent.
     */
    suspend fun getMyTickets(page: Int, pageSize: Int, @IntRange(0, 1) type: Int): ResponseData<RecordListRep<MyTicket>> {
        return HttpRepository.getInstance().create(Api::class.java)
            .getMyTickets(page, pageSize, type)
    }

}
