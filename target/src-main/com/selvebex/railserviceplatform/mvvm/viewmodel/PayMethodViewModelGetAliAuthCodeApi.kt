package com.selvebex.railserviceplatform.mvvm.viewmodel

import com.torderix.base.bean.ResponseData
import com.torderix.base.ext.logE
import com.torderix.base.http.ApiException

/**
 * Thrown errors are returned as ResponseData via ApiException, so callers branch on code rather
 * than catch.
 */
suspend fun PayMethodViewModel.getAliAuthCodeApi(): ResponseData<Map<String, String>> {
    return try {
        val response: ResponseData<Map<String, String>> = mModel.getAliAuthCode()
        // 401: the login session has expired
        if (response.code == 401) {
            logE("request auth invalid 登录超时", "异常")
        }
        response
    } catch (t: Throwable) {
        logE("request error ${t.message}","异常")
        ApiException.build(t).toResponse()
    }
}
