package com.selvebex.railserviceplatform.data

/**
 *站点列表
 */
data class BusStation(
    val stationName: String = "",
    val distance: String = "",
    val detail: String = "",
)
