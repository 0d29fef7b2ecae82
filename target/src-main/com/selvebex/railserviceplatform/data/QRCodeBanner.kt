package com.selvebex.railserviceplatform.data

// 轮播图实体类
data class QRCodeBanner(
    val imgUrl: String? = "", // 图片地址
    val link: String? = "", // 跳转地址链接
    val rotationDuration: String? ="-1",
    val linkId: String? = "",
    val title: String? = "", // 轮播图标题
)
