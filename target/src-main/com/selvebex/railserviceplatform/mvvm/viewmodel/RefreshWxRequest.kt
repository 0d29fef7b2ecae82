package com.selvebex.railserviceplatform.mvvm.viewmodel

import com.torderix.base.bean.ResponseData
import com.torderix.base.ext.logE
import com.torderix.base.http.ApiException
import com.selvebex.railserviceplatform.data.UserInfo
import com.selvebex.railserviceplatform.mvvm.model.PayMethodModel

suspend fun PayMethodModel.refreshWxRequest():ResponseData<UserInfo>{
    return try {
        val result=this.refreshWx()
        when(result.code){
            // 401 is only logged; the result is still returned.
            401->{
                "request auth invalid 登录超时".logE("异常")
            }
            else->{
            }
        }
        result
    }catch (e:Throwable){
        "request error ${e.message}".logE("异常")
        // Failures come back as a ResponseData, never as a throw.
        ApiException.build(e).toResponse()
    }
}
