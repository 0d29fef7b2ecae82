package com.selvebex.railserviceplatform.utils

import android.content.Context

/**
 * Reads a JSON file bundled in the app's assets.
 */
object JsonReadUtil {
    fun getJson(fileName: String, context: Context): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }
}
