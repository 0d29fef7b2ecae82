package com.selvebex.railserviceplatform.mvvm.model

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.data.CheckUserCancelData
import com.selvebex.railserviceplatform.http.Api
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketSwitchList

class SettingModel : BaseModel(){


    /**
     * The payload may be null even when the response itself is not.
     */
    suspend fun checkUserCancel(): ResponseData<CheckUserCancelData?>? {
        val result = HttpRepository.getInstance().create(Api::class.java).checkUserCancel()
        return result
    }
    /**
     * Uses the same Api call as QRCodeModel.getTicketList, so a change to that endpoint affects
     * both models.
     */
    suspend fun getTicketList(): ResponseData<TicketSwitchList?>? =
        HttpRepository.getInstance().create(Api::class.java).getTicketList()
}
