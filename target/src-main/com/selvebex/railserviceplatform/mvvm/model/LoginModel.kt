package com.selvebex.railserviceplatform.mvvm.model

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.data.OpsTokenData
import com.selvebex.railserviceplatform.data.UserInfo
import com.selvebex.railserviceplatform.http.Api
import okhttp3.RequestBody

/**
 * Each method forwards a caller-built RequestBody, or nothing, to Api and returns ResponseData
 * unchecked.
 */
class LoginModel : BaseModel() {

    /**
     * Takes no request arguments.
     */
    suspend fun getOpsToken(): ResponseData<OpsTokenData> =
        HttpRepository.getInstance().create(Api::class.java)
            .getOpsToken()

    /**
     * loginWithPwd, quickLogin and register all yield UserInfo.
     */
    suspend fun loginWithPwd(info: RequestBody): ResponseData<UserInfo> =
        HttpRepository.getInstance().create(Api::class.java)
            .loginWithPwd(info)

    suspend fun quickLogin(info: RequestBody): ResponseData<UserInfo> =
        HttpRepository.getInstance().create(Api::class.java)
            .quickLogin(info)

    suspend fun register(info: RequestBody): ResponseData<UserInfo> =
        HttpRepository.getInstance().create(Api::class.java)
            .register(info)

    /**
     * forgetPassword and setPassword return only a Boolean result.
     */
    suspend fun forgetPassword(info: RequestBody): ResponseData<Boolean> =
        HttpRepository.getInstance().create(Api::class.java)
            .forgetPassword(info)

    suspend fun setPassword(info: RequestBody): ResponseData<Boolean> =
        HttpRepository.getInstance().create(Api::class.java)
            .setPassword(info)


}
