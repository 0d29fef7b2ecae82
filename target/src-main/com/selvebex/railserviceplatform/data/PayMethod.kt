package com.selvebex.railserviceplatform.data

/**
 * 支付方式
 */
data class PayMethod(
    val advanceLink: String,
    val payMethod: String//可用的支付方式名称
)
