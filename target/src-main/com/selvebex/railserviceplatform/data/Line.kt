package com.selvebex.railserviceplatform.data

/**
 * isSelected is a var and counts in equals/hashCode, so toggling it changes the hash.
 */
data class Line(
    var isSelected: Boolean,
    val lineNo: String = "",
    val lineName: String = ""
)
