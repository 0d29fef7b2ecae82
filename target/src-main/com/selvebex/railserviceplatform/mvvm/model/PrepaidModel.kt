package com.selvebex.railserviceplatform.mvvm.model

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.data.PrepaidCardInfo
import com.selvebex.railserviceplatform.http.Api

/**
 * Declared open so it can be subclassed; getAccountInfo itself stays final.
 */
open class PrepaidModel:BaseModel(){

    suspend fun getAccountInfo(): ResponseData<PrepaidCardInfo?>? {
        return HttpRepository.getInstance().create(Api::class.java).getAccountInfo()
    }
}
