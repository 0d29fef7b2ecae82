package com.selvebex.railserviceplatform.http.download

import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor(private val callBack: DownloadCallBack) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        val body = ProgressResponseBody2(originalResponse.body, callBack)
        // A body of unknown length (-1) or zero bytes fails the call, so onProgress never receives
        // a zero total.
        if (body.contentLength() > 0) {
            return originalResponse.newBuilder().body(body).build()
        } else {
            throw Exception("the length of the content can't download because it's less than zero");
        }

    }
}
