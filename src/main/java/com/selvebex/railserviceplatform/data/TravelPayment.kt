package com.selvebex.railserviceplatform.data

import java.io.Serializable

/**
 * H5 传来的待补缴行程支付信息，经 Intent 传给 TravelPaymentActivity
 */
data class TravelPayment(
    val payMethod: String? = "",//"002" 微信, "003" 支付宝
    val advanceLink: String? = ""//补缴链接
) : Serializable
