package com.selvebex.railserviceplatform.data

import java.io.Serializable

/**
 *拨打电话数据
 */
data class CallPhoneData(
        val phone: String
) : Serializable
