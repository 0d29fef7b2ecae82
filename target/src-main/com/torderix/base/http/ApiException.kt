package com.torderix.base.http

import com.torderix.base.bean.ResponseData
import com.google.gson.JsonParseException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/***************************************
 *
 *api 使用统一的返回 ResponseData
 *请求失败时对异常进行分类
 *最后统一转化成 ResponseData 返回
 *
 *****************************************/
class ApiException(private val code: Int, override val message: String?, override val cause: Throwable? = null) : RuntimeException() {

    companion object {
        const val HTTP_SUCCESS = 0//成功
        const val HTTP_TOKEN_OVERDUE = 401

        const val UNKNOWN = 1000//未知错误

        const val CODE_TIMEOUT = 1001//超时
        const val CODE_NET_ERROR = 1002//网络错误
        const val CODE_JSON_PARSE_ERROR = 4010//数据解析错误

        const val CODE_ERROR_DATA = 666//数据错误


        /**
         * Order matters: UnknownHostException and both timeout types are IOExceptions, so they
         * must be tested before the IOException branch or they would be reported as a generic
         * network error.
         */
        fun build(e: Throwable): ApiException {
            return if (e is HttpException) {   //http错误
                ApiException(CODE_NET_ERROR, "网络异常")
            } else if (e is UnknownHostException) {
                ApiException(
                    CODE_NET_ERROR,
                    "网络连接失败，请检查后再试"
                )
            } else if (e is ConnectTimeoutException ||
                e is java.net.SocketTimeoutException) {//连接超时
                ApiException(
                    CODE_TIMEOUT,
                    "请求超时，请稍后再试"
                )
            } else if (e is IOException) {
                ApiException(CODE_NET_ERROR, "网络异常")
            } else if (e is JsonParseException || e is JSONException) {
                ApiException(CODE_JSON_PARSE_ERROR, "数据解析错误，请稍后再试")
            } else {
                // A null message appears as the text "null" in the template.
                ApiException(UNKNOWN, "未知错误：${e.message}")
            }
        }
    }


    fun <T> toResponse(): ResponseData<T> {
        // Data is always null here, and a null message becomes an empty string.
        return ResponseData<T>(null, code, message ?: "")
    }
}
