package com.selvebex.railserviceplatform.data

/**
 *功    能: 域信息 - 首页data
 */
data class HomeDomainData(val imgUrl: String, val path: String, val title: String)
