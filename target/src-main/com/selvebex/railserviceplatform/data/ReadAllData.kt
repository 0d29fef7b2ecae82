package com.selvebex.railserviceplatform.data

/**
 * When only meg is given, type defaults to false.
 */
data class ReadAllData (
    val meg:String,
    val type:Boolean=false
        )
