package com.torderix.base.ext

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs call on Dispatchers.IO and never throws: any Throwable is logged and turned into a
 * ResponseData via ApiException.
 */
suspend fun<T> apiRequest(call: suspend CoroutineScope.() -> ResponseData<T>): ResponseData<T> {
    return withContext(Dispatchers.IO) {
        try {
            val data = call.invoke(this)
            // A 401 is only logged; the response is still returned unchanged.
            if (data.code == 401) {
                ("request auth invalid 登录超时").logE("异常")
            }
            data
        } catch (e: Throwable) {
            ("request error ${e.message}").logE("异常")
            ApiException.build(e).toResponse()
        }
    }
}
