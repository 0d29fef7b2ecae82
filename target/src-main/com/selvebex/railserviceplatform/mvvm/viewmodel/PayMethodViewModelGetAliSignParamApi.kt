package com.selvebex.railserviceplatform.mvvm.viewmodel

import com.torderix.base.bean.ResponseData
import com.torderix.base.ext.logE
import com.torderix.base.http.ApiException

suspend fun PayMethodViewModel.getAliSignParamApi(): ResponseData<Map<String, String>> {
    return try {
        // The argument is a fixed string, so every call sends the same value.
        val response: ResponseData<Map<String, String>> = mModel.getAliSignParam("com.selvebex.railserviceplatform.pay.method")
        // 401: the login session has expired
        if (response.code == 401) {
            logE("request auth invalid 登录超时", "异常")
        }
        response
    } catch (t: Throwable) {
        logE("request error ${t.message}","异常")
        // Any thrown error is logged and returned as a response instead.
        ApiException.build(t).toResponse()
    }
}
