package com.selvebex.railserviceplatform.mvvm.tickets.model.data

import java.io.Serializable

data class MyTicket(
    val cardPrice: Int,
    val cardName: String,
    val cardNo: String,
    val buyTime: String,
    val endTime: String,
    val validityTime: String,
    val activeTime: String,
    val returnTime: String,
    val autoActiveType: String,
    val autoActiveTime: String,
    val status: Int,
    val surplusNum: Int,
    val imgUrl: String,
    val remark: String?,
    val userCardId: String,
    val ticketTypeId: String
) : Serializable {
    /**
     * These are exact string matches, so "030" or " 30" counts as neither type.
     */
    fun isDayTicket() = ticketTypeId == "30"
    fun isCountTicket() = ticketTypeId == "20"
    /**
     * Each check tests one exact status, so at most one is true, and an unlisted value makes all
     * of them false.
     */
    fun isUnavailable() = status == 1
    fun isAvailable() = status == 2
    fun isRefunded() = status == 3
    fun isOverdue() = status == 4
    fun isRefunding() = status == 5
    fun isRefundFailed() = status == 6
}
