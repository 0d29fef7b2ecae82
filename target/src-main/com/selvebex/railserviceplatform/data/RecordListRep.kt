package com.selvebex.railserviceplatform.data

import java.util.ArrayList

/**
 * records defaults to null rather than empty, and total is stored apart from its size.
 */
data class RecordListRep<T>(
    val total:Int=0,
    val records: ArrayList<T>? = null
)
