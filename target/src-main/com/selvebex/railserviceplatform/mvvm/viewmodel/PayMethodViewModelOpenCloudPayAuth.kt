package com.selvebex.railserviceplatform.mvvm.viewmodel

import com.torderix.base.bean.ResponseData
import com.torderix.base.ext.logE
import com.torderix.base.ext.toRequestBody
import com.torderix.base.http.ApiException

/**
 * 开通云支付授权
 */
suspend fun PayMethodViewModel.openCloudPayAuthRequest(param: HashMap<String, Any>): ResponseData<Any> {
    // The map is sent as a request body; any throwable becomes an error response.
    return try {
        mModel.openCloudPayAuth(param.toRequestBody())
    } catch (tr: Throwable) {
        logE("request error ${tr.message}", "异常")
        ApiException.build(tr).toResponse()
    }.apply {
        // Applies to both paths; a 401 is only logged and returned unchanged.
        when (code) {
            401 -> {
                logE("request auth invalid 登录超时", "异常")
            }
        }
    }
}
