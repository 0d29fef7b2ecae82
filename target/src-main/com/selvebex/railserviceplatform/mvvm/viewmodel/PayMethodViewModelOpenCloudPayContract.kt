package com.selvebex.railserviceplatform.mvvm.viewmodel

import com.torderix.base.bean.ResponseData
import com.torderix.base.ext.logE
import com.torderix.base.ext.toRequestBody
import com.torderix.base.http.ApiException

/**
 * 开通云支付签约
 */
suspend fun PayMethodViewModel.openCloudPayContractRequest(param: HashMap<String, Any>): ResponseData<Any> {
    // The map is sent as a request body; failures are returned, never thrown.
    return try {
        mModel.openCloudPayContract(param.toRequestBody())
    } catch (tr: Throwable) {
        logE("request error ${tr.message}", "异常")
        ApiException.build(tr).toResponse()
    }.apply {
        // Applies to both paths; a 401 only logs and the response is returned unchanged.
        when (code) {
            401 -> {
                logE("request auth invalid 登录超时", "异常")
            }
        }
    }
}
