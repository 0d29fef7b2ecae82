package com.selvebex.railserviceplatform.mvvm.viewmodel

import com.torderix.base.bean.ResponseData
import com.torderix.base.ext.logE
import com.torderix.base.http.ApiException

/**
 * Runs on the caller's dispatcher; there is no switch to IO here.
 */
suspend fun closeAliPayRequest(viewModel: PayMethodViewModel): ResponseData<Any> {
    var closeAlipayResponse = try {
        viewModel.mModel.closeAliPay()
    } catch (throwable: Throwable) {
        "request error ${throwable.message}".logE("\u5f02\u5e38")
        // Thrown errors come back as a response rather than propagating.
        return ApiException.build(throwable).toResponse()
    }
    // A 401 is only logged; the response is returned unchanged.
    if (closeAlipayResponse.code == 401){
        "request auth invalid \u767b\u5f55\u8d85\u65f6".logE("\u5f02\u5e38")
    }
    return closeAlipayResponse
}
