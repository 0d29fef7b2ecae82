package com.selvebex.railserviceplatform.mvvm.model

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.data.OpsTokenData
import com.selvebex.railserviceplatform.data.UserInfo
import com.selvebex.railserviceplatform.http.Api
import okhttp3.RequestBody

/**
 * getOpsToken and quickLogin call the same Api methods as LoginModel. checkPhone is the only
 * method not in LoginModel, and it yields a Boolean.
 */
class LoginModelNew : BaseModel() {

    suspend fun getOpsToken(): ResponseData<OpsTokenData> =
        HttpRepository.getInstance().create(Api::class.java)
            .getOpsToken()

    suspend fun checkPhone(info: RequestBody): ResponseData<Boolean> =
        HttpRepository.getInstance().create(Api::class.java)
            .checkPhone(info)

    suspend fun quickLogin(info: RequestBody): ResponseData<UserInfo> =
        HttpRepository.getInstance().create(Api::class.java)
            .quickLogin(info)

}
