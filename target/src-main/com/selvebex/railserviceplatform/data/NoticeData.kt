package com.selvebex.railserviceplatform.data

/**
 * noticeList may be null as well as empty, so readers must handle both.
 */
data class NoticeData(
    val noticeList: List<HomeNotice>?
)
