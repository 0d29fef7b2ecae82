package com.selvebex.railserviceplatform.pay

import android.text.TextUtils

class AliPayAuthResult(val data: Map<String, String>, private val removeBrackets: Boolean) {
    var resultStatus = ""
    var result = ""
    var memo = ""
    private var resultMap: Map<String, String>? = data

    init {
        // Keys other than resultStatus, result and memo are ignored. A missing key leaves its
        // field empty.
        data?.forEach {
            when (it.key) {
                "resultStatus" -> {
                    resultStatus = it.value
                }
                "result" -> {
                    result = it.value
                }
                "memo" -> {
                    memo = it.value
                }
            }
        }
    }

    fun getResult2(): Pair<String, String> {
        if (!TextUtils.isEmpty(result)) {
            // result is a list of key=value pairs joined by &. For example,
            // "success=true&auth_code=abc" gives "abc". Without an auth_code entry, memo is
            // returned instead.
            val code = result.split("&").firstOrNull {
                it.startsWith("auth_code")
            }
            return if (TextUtils.isEmpty(code)) {
                resultStatus to memo
            } else {
                resultStatus to code!!.split("=")[1]
            }
        }
        return resultStatus to memo
    }
}
