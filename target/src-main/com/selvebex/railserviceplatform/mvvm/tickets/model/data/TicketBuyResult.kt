package com.selvebex.railserviceplatform.mvvm.tickets.model.data

/**
 *  des:ticket  model
 */

data class TicketBuyResult(
        val status: String,
        val msg: String? = null,
        val orderNo: String,
        val orderId: String,
        val appid: String? = null,
        val partnerId: String? = null,
        val prepayId: String? = null,
        val packageVal: String? = null,
        val nonceStr: String? = null,
        val timestamp: String? = null,
        val sign: String? = null,
        val orderStr: String? = null
) {
/**
 * Exact string match on status, so 10001 or any other code makes this false.
 */
fun hasInventory(): Boolean{
    return status == "10007"
}

fun hasWaitPay(): Boolean{
    return status == "10001"
}
}
