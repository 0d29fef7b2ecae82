package com.selvebex.railserviceplatform.data

/**
 * 更多服务：运营服务与生活服务两组入口
 */
data class MoreServiceResp(
    val navigations: ArrayList<HomeDomainData>? = null,//运营服务
    val lifeServices: ArrayList<QRCodeBanner>? = null//生活服务
)
