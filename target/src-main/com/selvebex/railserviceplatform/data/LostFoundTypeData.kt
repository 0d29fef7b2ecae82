package com.selvebex.railserviceplatform.data

import java.io.Serializable

/**
 * isChecked is mutable and counts in equality; desc and type may be null.
 */
data class LostFoundTypeData(
    val desc: String? = "",
    val type: String? = "",
    var isChecked: Boolean = false,
):Serializable
