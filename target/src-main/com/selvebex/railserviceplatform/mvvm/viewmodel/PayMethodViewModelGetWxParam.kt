package com.selvebex.railserviceplatform.mvvm.viewmodel

import com.torderix.base.bean.ResponseData
import com.torderix.base.ext.logE
import com.torderix.base.http.ApiException

/**
 * 获取微信参数
 */
suspend fun PayMethodViewModel.getWxParamRequest(): ResponseData<Map<String, String>> {
    // Any thrown error becomes a ResponseData, so callers never see an exception.
    return try {
        mModel.getWxParam()
    } catch (tr: Throwable) {
        logE("request error ${tr.message}", "异常")
        ApiException.build(tr).toResponse()
    }.apply {
        // Runs on success and failure alike; 401 is only logged.
        when (code) {
            401 -> {
                logE("request auth invalid 登录超时", "异常")
            }
        }
    }
}
