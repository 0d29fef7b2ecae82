package com.selvebex.railserviceplatform.mvvm.model

import com.torderix.base.http.HttpRepository
import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.http.Api

import okhttp3.RequestBody

/**
 * Every method forwards straight to Api without checks, so an empty mobile or body is passed on
 * unchanged.
 */
class VerificationCodeModel : BaseModel() {

    suspend fun sendSmsCode(mobile: String) =
        HttpRepository.getInstance().create(Api::class.java).sendSmsCode(mobile)

    /**
     * The caller builds info, and its fields are not inspected here.
     */
    suspend fun checkCode(info: RequestBody) =
        HttpRepository.getInstance().create(Api::class.java).checkCode(info)

    suspend fun loginWithSms(info: RequestBody) =
        HttpRepository.getInstance().create(Api::class.java).loginWithSms(info)

    suspend fun cancelUserCode() =
        HttpRepository.getInstance().create(Api::class.java).cancelUserCode()

    suspend fun cancelUser(info: RequestBody) =
        HttpRepository.getInstance().create(Api::class.java).cancelUser(info)

    suspend fun modifyPhoneNumCode(newMobile: String) =
        HttpRepository.getInstance().create(Api::class.java).modifyPhoneNumCode(newMobile)

    suspend fun modifyPhoneNum(info: RequestBody) =
        HttpRepository.getInstance().create(Api::class.java).modifyPhoneNum(info)

}
