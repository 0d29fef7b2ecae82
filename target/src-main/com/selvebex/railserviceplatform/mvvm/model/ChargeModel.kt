package com.selvebex.railserviceplatform.mvvm.model

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.selvebex.railserviceplatform.data.PrepaidOrder
import com.selvebex.railserviceplatform.data.PrepaidOrderReq
import com.selvebex.railserviceplatform.http.Api

/**
 * chargeCard sends "101" as the first PrepaidOrderReq field when isAli is true and "102"
 * otherwise, with the amount unchanged. Every method builds its Api through HttpRepository and
 * returns ResponseData without checking it.
 */
class ChargeModel : PrepaidModel() {


    /**
     * 充值
     */
    suspend fun chargeCard(amount: Float, isAli: Boolean): ResponseData<PrepaidOrder> =
        HttpRepository.getInstance().create(Api::class.java)
            .chargeCard(PrepaidOrderReq(if (isAli) "101" else "102", amount))


    /**
     * 查询充值结果
     */
    suspend fun checkChargeResult(orderId:String): ResponseData<Map<String, String>> =
        HttpRepository.getInstance().create(Api::class.java)
            .checkChargeResult(orderId)

    /**
     * 充值规则
     */
    suspend fun getChargeRule(): ResponseData<String> =
        HttpRepository.getInstance().create(Api::class.java)
            .getChargeRule()
    /**
     * 充值卡销户
     */
    suspend fun cancelPrepaidCard(): ResponseData<Any> =
        HttpRepository.getInstance().create(Api::class.java)
            .cancelPrepaidCard()

    /**
     * 撤销充值卡销户申请
     */
    suspend fun revokeCancelPrepaidCard(): ResponseData<Any> =
        HttpRepository.getInstance().create(Api::class.java)
            .revokeCancelPrepaidCard()

}
