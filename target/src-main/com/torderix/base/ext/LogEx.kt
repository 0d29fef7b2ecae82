package com.torderix.base.ext

import android.util.Log

const val LOG_DEBUG = true

fun <T> T?.logE(tag: String?) {
    // LOG_DEBUG is a compile-time constant; false silences all four helpers.
    if (!LOG_DEBUG) return
    // A null receiver logs nothing, so nullable values can be logged directly.
    if (this == null) return
    Log.e(tag ?: "metro", this.toString())
}

fun <T> T?.logI(tag: String?) {
    if (!LOG_DEBUG) return
    if (this == null) return
    Log.i(tag ?: "metro", this.toString())
}

fun <T> T?.logE() {
    if (!LOG_DEBUG) return
    this.logE("metro")
}

fun <T> T?.logI() {
    if (!LOG_DEBUG) return
    this.logI("metro")
}

/** The call form logE(message, tag) / logI(message, tag). */
@JvmName("logMessageE")
fun logE(msg: Any?, tag: String? = null) = msg.logE(tag)

@JvmName("logMessageI")
fun logI(msg: Any?, tag: String?) = msg.logI(tag)
