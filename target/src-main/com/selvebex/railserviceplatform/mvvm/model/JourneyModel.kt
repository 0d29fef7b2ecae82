package com.selvebex.railserviceplatform.mvvm.model

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.data.AdvancePayData
import com.selvebex.railserviceplatform.http.Api
import okhttp3.RequestBody

/**
 * info is a prebuilt RequestBody sent as is, and payMethod goes to Api unchanged. Results are
 * returned without inspecting ResponseData, so the caller handles errors.
 */
class JourneyModel : BaseModel() {


    /**
     * 坐车延时报销申请
     */
    suspend fun journeyRepair(info: RequestBody): ResponseData<Boolean> =
        HttpRepository.getInstance().create(Api::class.java)
            .journeyRepair(info)

    /**
     * 垫资支付链接
     */
    suspend fun advanceRepaymentLink( payMethod: String): ResponseData<Map<String, String>> =
        HttpRepository.getInstance().create(Api::class.java)
            .advanceRepaymentLink(payMethod)

    /**
     * 还款此支付列表
     */
    suspend fun advancePayContracts(): ResponseData<AdvancePayData> =
        HttpRepository.getInstance().create(Api::class.java)
            .advancePayContracts()
}
