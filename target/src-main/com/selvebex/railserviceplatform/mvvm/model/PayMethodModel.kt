package com.selvebex.railserviceplatform.mvvm.model

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.data.UserInfo
import com.selvebex.railserviceplatform.http.Api
import okhttp3.RequestBody

/**
 * Thin wrappers over the payment Api calls. None of them catches exceptions, so network failures
 * reach the caller's coroutine.
 */
class PayMethodModel : BaseModel(){

    suspend fun changePayMethod(info: RequestBody): ResponseData<Any?>? {
        return HttpRepository.getInstance().create(Api::class.java).changePayMethod(info)
    }
    //会员清除合同
    suspend fun deleteContract(): ResponseData<Boolean?>? {
        return HttpRepository.getInstance().create(Api::class.java).deleteContract()
    }
    /**
     *  Wx
     */
    suspend fun getWxParam(): ResponseData<Map<String?, String?>?>? {
        return HttpRepository.getInstance().create(Api::class.java).getWxParam()
    }

    suspend fun refreshWx(): ResponseData<UserInfo?>? {
        return HttpRepository.getInstance().create(Api::class.java).refreshWx()
    }
    /**
     *  Alipay
     */
    suspend fun closeAliPay(): ResponseData<Any?>? {
        return HttpRepository.getInstance().create(Api::class.java).closeAliPay()
    }
    /**
     *  CloudPay
     */
    suspend fun  closeCloudPay():ResponseData<Any?>?{
        return HttpRepository.getInstance().create(Api::class.java).closeCloudPay()
    }

    suspend fun  getAliAuthCode():ResponseData<Map<String?,String?>?>?{
        return HttpRepository.getInstance().create(Api::class.java).getAliAuthCode()
    }

    suspend fun doAliReal(info: RequestBody):ResponseData<Map<String?,String?>?>?{
        return HttpRepository.getInstance().create(Api::class.java).doAliReal(info)
    }

    suspend fun  doAliLogin(info: RequestBody):ResponseData<Map<String?,String?>?>?{
        return HttpRepository.getInstance().create(Api::class.java).doAliLogin(info)
    }

    suspend fun  openCloudPayAuth(info: RequestBody):ResponseData<Any?>?{
        return HttpRepository.getInstance().create(Api::class.java).openCloudPayAuth(info)
    }

    suspend fun  openCloudPayContract(info: RequestBody):ResponseData<Any?>?{
        return HttpRepository.getInstance().create(Api::class.java).openCloudPayContract(info)
    }
    /**
     *  CloudPayContractInfo
     */
    suspend fun openCloudPayContractInfo(): ResponseData<Any?>? {
        return HttpRepository.getInstance().create(Api::class.java).openCloudPayContractInfo()
    }

    /**
     * Unlike the other calls here, the payload map is declared non-null with non-null entries;
     * only the outer response may be null.
     */
    suspend fun  getAliSignParam(scheme:String):ResponseData<Map<String,String>>?{
        return HttpRepository.getInstance().create(Api::class.java).getAliSignParam(scheme)
    }

}
