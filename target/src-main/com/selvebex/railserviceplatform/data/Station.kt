package com.selvebex.railserviceplatform.data

import java.io.Serializable

/**
 * It is Serializable for Java serialization, and every field is itself a serializable type.
 */
data class Station(
    val id:Long=0,
    val lineNo:String="",
    val stationName:String="",
    val stationNo:String=""
) : Serializable
