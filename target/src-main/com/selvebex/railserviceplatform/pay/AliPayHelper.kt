package com.selvebex.railserviceplatform.pay

import androidx.appcompat.app.AppCompatActivity
import com.alipay.sdk.app.AuthTask
import com.torderix.base.ext.logE

class AliPayHelper(private val activity: AppCompatActivity) {
    private val mCodeAliPaySuccess = "9000"


    fun auth2(info: String): Triple<Boolean, String, String> {
        val authResult = AuthTask(activity).authV2(info, true)
        logE("支付宝返回:$authResult")
        val result2 = AliPayAuthResult(authResult, true).getResult2()
        // first is true only when the status equals mCodeAliPaySuccess. The status and the code or
        // memo are returned either way.
        return if (result2.first == mCodeAliPaySuccess) {
            Triple(true, result2.first, result2.second)
        } else {
            Triple(false, result2.first, result2.second)
        }
    }
}
