package com.selvebex.railserviceplatform.data

import java.util.ArrayList

/**
 *请求config回传的数据
 */
data class ConfigData(
        val backendBaseUrl: String? = null,
        val feedbackPhone: String? = null,
        val h5BaseUrl: String? = null,
        val ticketPhone: String? = null,
        val lostPropertyTypeList: ArrayList<LostFoundTypeData>? = null,

    )
