package com.selvebex.railserviceplatform.mvvm.tickets.model.data

/**
 * Identifies an existing order by orderNo for another payment attempt.
 */
data class OrderRepayReq(
    val orderNo: String,
    val payType: String,
    val payUserId: String
)
