package com.selvebex.railserviceplatform.data

import java.io.Serializable

/**
 * 支付账号
 */
data class PayAccount(
    val payMethod: String,//可用的支付方式名称
    val active: Boolean,//是否激活
    val locked: Boolean,//是否锁定
    val signTime: String = "",//签到时间
    val status: Int
) : Serializable
