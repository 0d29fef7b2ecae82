package com.selvebex.railserviceplatform.data

/**
 * Every field defaults to empty, so a no-argument constructor also exists.
 */
data class StationExport(
    val exportName: String = "",
    val roadDetails: String = "",
)
