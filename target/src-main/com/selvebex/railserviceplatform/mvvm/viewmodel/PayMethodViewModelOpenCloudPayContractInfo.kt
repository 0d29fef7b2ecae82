package com.selvebex.railserviceplatform.mvvm.viewmodel

import com.torderix.base.bean.ResponseData
import com.torderix.base.ext.logE
import com.torderix.base.http.ApiException

/**
 * 获取云支付签约信息
 */
suspend fun PayMethodViewModel.openCloudPayContractInfoRequest(): ResponseData<Any> {

    // Catches every throwable, so this call always yields a ResponseData.
    return try {
        mModel.openCloudPayContractInfo()
    } catch (tr: Throwable) {
        logE("request error ${tr.message}", "异常")
        ApiException.build(tr).toResponse()
    }.apply {
        // Checked on both paths; a 401 is logged, not handled.
        when (code) {
            401 -> {
                logE("request auth invalid 登录超时", "异常")
            }
        }
    }

}
