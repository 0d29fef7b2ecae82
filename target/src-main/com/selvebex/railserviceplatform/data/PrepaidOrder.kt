package com.selvebex.railserviceplatform.data

/**
 * Every field has a default, so a response missing any of them still builds; callers must
 * null-check.
 */
data class PrepaidOrder(
    val status: Int = 0,
    val msg: String? = null,
    val appid: String? = null,
    val partnerId: String? = null,
    val prepayId: String? = null,
    val packageVal: String? = null,
    val nonceStr: String? = null,
    val timestamp: String? = null,
    val sign: String? = null,
    val orderStr: String? = null,
    val orderNo: String? = null,
    val orderId: String? = null,
)
