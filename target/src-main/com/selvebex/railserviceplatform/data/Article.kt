package com.selvebex.railserviceplatform.data

/**
 * Every field has a default, so Article() works; the strings may still be null.
 */
data class Article(
    val content: String? = "",
    val showTime: String? = "",
    val id: String? = "",
    val imgUrl: String? = "",
    val link: String? = "",
    val title: String? = "",
    val type: Int = 0,
    val pageView:String ? ="",
)
