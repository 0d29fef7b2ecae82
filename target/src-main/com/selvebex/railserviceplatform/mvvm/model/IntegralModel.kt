package com.selvebex.railserviceplatform.mvvm.model

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.data.IntegralInfo
import com.selvebex.railserviceplatform.http.Api

/**
 * getIntegral and signIn both yield IntegralInfo, so callers can handle either result with the
 * same code.
 */
class IntegralModel : BaseModel() {

    /**
     * 获取积分
     */
    suspend fun getIntegral(): ResponseData<IntegralInfo> =
        HttpRepository.getInstance().create(Api::class.java)
            .getIntegral()

    /**
     * 签到
     */
    suspend fun signIn(): ResponseData<IntegralInfo> =
        HttpRepository.getInstance().create(Api::class.java)
            .signIn()
}
