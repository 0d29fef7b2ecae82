package com.selvebex.railserviceplatform.data

/**
 * payMethod and amount must always be given; payType falls back to "APP" when omitted.
 */
data class PrepaidOrderReq(
    val payMethod: String,
    val amount: Float,
    val payType: String = "APP",
)
