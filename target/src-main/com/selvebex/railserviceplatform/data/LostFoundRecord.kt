package com.selvebex.railserviceplatform.data

/**
 * Every field is required and non-null, since none has a default.
 */
data class LostFoundRecord(
    val discovererTime: String,
    val id: Int,
    val itemImgUrl: String,
    val itemName: String,
    val station: String,
    val stationName: String
)
