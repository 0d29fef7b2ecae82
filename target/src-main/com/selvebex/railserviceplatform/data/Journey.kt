package com.selvebex.railserviceplatform.data

import java.io.Serializable

/**
 * All fields have defaults, so a no-arg constructor exists; only the station names may be null.
 */
data class Journey(
    val scheduleType: Int = 0,
    val inStationNo: String = "",
    val inStationName: String? = "",
    val inLineNo: String = "",
    val inLineName: String = "",
    val inTradeTime: String = "",
    val outStationNo: String = "",
    val outStationName: String? = "",
    val outLineNo: String = "",
    val outLineName: String = "",
    val outTradeTime: String = "",
    val orderNo: String = ""
) : Serializable
