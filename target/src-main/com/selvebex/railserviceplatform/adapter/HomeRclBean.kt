package com.selvebex.railserviceplatform.adapter

/**
 * 首页Bean
 */
data class HomeRclBean(
    val imgRes: Int = -1,
    val textRes: Int = -1,
    val link: String? = "",
    val imgUrl: String? = "",
    val text: String? = "",
    val miniProgramId: String? = ""
)
