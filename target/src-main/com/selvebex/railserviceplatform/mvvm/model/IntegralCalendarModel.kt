package com.selvebex.railserviceplatform.mvvm.model

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.data.RecordListRep
import com.selvebex.railserviceplatform.http.Api

class IntegralCalendarModel : BaseModel() {

    /**
     * date is sent exactly as given, with no formatting or validation here.
     */
    suspend fun getIntegralCalendar(date: String): ResponseData<RecordListRep<String>> =
        HttpRepository.getInstance().create(Api::class.java)
            .getIntegralCalendar(date)
}
