package com.torderix.base.ext

import android.content.Context
import android.view.ViewGroup
import com.torderix.base.BaseApplication

fun Int.dpToPx(): Int = when {
    // WRAP_CONTENT and MATCH_PARENT are negative sentinels, so they pass through unscaled to stay
    // valid layout params.
    this in intArrayOf(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT) -> this
    else -> {
        val density =
            BaseApplication.instance.resources.displayMetrics.density
        (this * density).toInt()
    }
}


fun px2dp(context: Context, pxValue: Float): Int {
    val scale: Float = context.resources.displayMetrics.density
    // Adding 0.5 rounds positive results to nearest: 33px at density 2.0 gives 17.
    return (pxValue / scale + 0.5f).toInt()
}

/** The call form dpToPx(dp). */
@JvmName("dpValueToPx")
fun dpToPx(dp: Int): Int = dp.dpToPx()

/** The call form context.px2dp(px). */
fun Context.px2dp(pxValue: Int): Int = px2dp(this, pxValue.toFloat())

fun Int.sp2px(ctx: Context): Int {
    var scaledDensity = ctx.applicationContext.resources.displayMetrics.scaledDensity
    return (scaledDensity * this + 0.5F).toInt()
}

fun Int.dpToPx(ctx: Context): Int = when {
    this in intArrayOf(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT) -> this
    else -> {
        val density = ctx.applicationContext.resources.displayMetrics.density
        (this * density).toInt()
    }
}
