package com.selvebex.railserviceplatform.data

/**
 * Amount and date are held as text, so arithmetic or date comparison needs parsing first.
 */
data class PrepaidUsageRecord(
    val orderNo: String = "",
    val realTotalAmount: String = "",
    val title: String = "",
    val date: String = "",
)
