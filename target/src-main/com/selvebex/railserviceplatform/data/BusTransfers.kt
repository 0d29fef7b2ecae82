package com.selvebex.railserviceplatform.data

/**
 *换乘列表
 */
data class BusTransfers(
    val nearbyStation: String = "",
    val distance: String = "",
    val nearbyBus: String = "",
)
