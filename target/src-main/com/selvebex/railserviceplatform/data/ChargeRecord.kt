package com.selvebex.railserviceplatform.data

/**
 * Amount and time are kept as text; every field defaults to empty.
 */
data class ChargeRecord(
        val id: String = "",
        val payMethod: String = "",
        val orderAmount: String = "",
        val paySuccessTime: String = "",
)
