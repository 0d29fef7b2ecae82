package com.selvebex.railserviceplatform.mvvm.viewmodel

import com.torderix.base.bean.ResponseData
import com.torderix.base.ext.logE
import com.torderix.base.http.ApiException

/**
 * Never throws; a failed call comes back as a ResponseData built from the exception, so callers
 * check code.
 */
suspend fun PayMethodViewModel.deleteContractApi(): ResponseData<Boolean> {
    return try {
        val response: ResponseData<Boolean> = mModel.deleteContract()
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
