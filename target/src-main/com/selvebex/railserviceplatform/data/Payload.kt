package com.selvebex.railserviceplatform.data

/**
 * Unlike most classes here, duration and result have no defaults and must both be given.
 */
data class Payload(
    val duration:Int,
    val result:String
)
