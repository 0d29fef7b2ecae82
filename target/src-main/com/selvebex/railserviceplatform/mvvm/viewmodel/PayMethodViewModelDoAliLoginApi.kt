package com.selvebex.railserviceplatform.mvvm.viewmodel

import com.torderix.base.bean.ResponseData
import com.torderix.base.ext.logE
import com.torderix.base.ext.toRequestBody
import com.torderix.base.http.ApiException

suspend fun PayMethodViewModel.doAliLoginApi(param: HashMap<String, String>): ResponseData<Map<String, String>> {
    return try {
        // Conversion is inside try, so its failure also becomes a returned response rather than an
        // exception.
        val map = param.toRequestBody()
        val response: ResponseData<Map<String, String>> = mModel.doAliLogin(map)
        // 401: the login session has expired
        if (response.code == 401) {
            // A 401 is only logged; the response is still returned.
            logE("request auth invalid 登录超时", "异常")
        }
        response
    } catch (t: Throwable) {
        logE("request error ${t.message}","异常")
        ApiException.build(t).toResponse()
    }
}
