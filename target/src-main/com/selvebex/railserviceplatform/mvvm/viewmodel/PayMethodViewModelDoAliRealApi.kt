package com.selvebex.railserviceplatform.mvvm.viewmodel

import com.torderix.base.bean.ResponseData
import com.torderix.base.ext.logE
import com.torderix.base.ext.toRequestBody
import com.torderix.base.http.ApiException

suspend fun PayMethodViewModel.doAliRealApi(param: HashMap<String, String>): ResponseData<Map<String, String>> {
    return try {
        // Because this is inside try, a failure building the body is returned as an error
        // response, not thrown.
        val map = param.toRequestBody()
        val response: ResponseData<Map<String, String>> = mModel.doAliReal(map)
        // 401: the login session has expired
        if (response.code == 401) {
            // A 401 is logged only; callers get the response unchanged.
            logE("request auth invalid 登录超时", "异常")
        }
        response
    } catch (t: Throwable) {
        logE("request error ${t.message}","异常")
        ApiException.build(t).toResponse()
    }
}
