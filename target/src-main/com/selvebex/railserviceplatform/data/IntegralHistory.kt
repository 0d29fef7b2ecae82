package com.selvebex.railserviceplatform.data

/**
 *功    能: 我的积分详情 data
 */
data class IntegralHistory(val eventName: String,
                           val pointChange: Int,
                           val createDay: String)
