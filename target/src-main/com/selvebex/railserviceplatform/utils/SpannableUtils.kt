package com.selvebex.railserviceplatform.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import com.torderix.base.ext.logE

/**
 * @desc SpannableString
 */

fun setStrSize(str: String, start: Int, count: Int, size: Int): SpannableString {
    return try {
        val strings = SpannableString(str)
        // count is the end index, not a length; size is in dp because the second argument is true.
        strings.setSpan(
            AbsoluteSizeSpan(size, true), start, count,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        strings
    } catch (e: Exception) {
        logE("价格格式化出错${e.message}")
        SpannableString(str)
    }

}

fun setStrSize(
    str: SpannableString, start: Int, count: Int, size: Int
): SpannableString {
    // No catch here, so bad indexes throw.
    str.setSpan(
        AbsoluteSizeSpan(size, true), start, count,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
    return str

}
