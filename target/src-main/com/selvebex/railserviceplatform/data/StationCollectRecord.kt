package com.selvebex.railserviceplatform.data

/**
 * Equality includes id, so matching stations with different ids are unequal.
 */
data class StationCollectRecord(
    val id: Long = 0,
    val stationName: String = "",
    val stationNo: String = "",
    val lineNo: String = ""
)
