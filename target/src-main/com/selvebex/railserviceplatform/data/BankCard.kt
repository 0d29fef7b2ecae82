package com.selvebex.railserviceplatform.data

/**
 * A no-argument BankCard carries the non-empty default cardNo, not an empty one.
 */
data class BankCard(
    val cardName: String = "",
    val cardNo: String = "17382893792873927"
)
