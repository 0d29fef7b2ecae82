package com.selvebex.railserviceplatform.data

/**
 * Holds the pay methods on offer; the list itself is never null.
 */
data class AdvancePayData(
    val payMethodList :  List<PayMethod>
)
