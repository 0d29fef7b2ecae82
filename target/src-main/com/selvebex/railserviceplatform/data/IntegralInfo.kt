package com.selvebex.railserviceplatform.data

/**
 *功    能: 我的积分 data
 */
data class IntegralInfo(val status: Int = 1,
                        val balance: Int = 0,
                        val level: Int = 0,
                        val levelPoint: Int = 0,
                        val totalPoint: Int = 0)
