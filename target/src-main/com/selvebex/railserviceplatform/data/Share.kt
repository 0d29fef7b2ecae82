package com.selvebex.railserviceplatform.data

/**
 * Every field defaults to an empty string, so Share() needs no arguments.
 */
data class Share(val title: String = "",
                 val url: String = "",
                 val descripe: String = "",
                 val icon: String = "")
