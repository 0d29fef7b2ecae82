package com.selvebex.railserviceplatform.data

/**
 *功    能: 首页 - 公告 data
 */
data class HomeNotice(val title: String?, val time: String?)
