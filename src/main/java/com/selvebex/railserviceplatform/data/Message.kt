package com.selvebex.railserviceplatform.data

/**
 * 消息通知；link 为空时不可点开
 */
data class Message(
    val title: String? = "",//标题
    val content: String? = "",//内容
    val createTime: String? = "",//创建时间
    val link: String? = ""//详情链接
)
