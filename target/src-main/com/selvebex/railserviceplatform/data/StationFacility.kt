package com.selvebex.railserviceplatform.data

/**
 * Omitting backBg leaves it -1, and equality compares it with name and detail.
 */
data class StationFacility(
    val name: String = "",
    val detail: String = "",
    val backBg: Int = -1
)
