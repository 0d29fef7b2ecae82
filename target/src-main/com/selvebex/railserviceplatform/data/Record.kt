package com.selvebex.railserviceplatform.data

/**提议或者服务记录**/
data class Record(
    val createTime: String = "",
    val createUserCode: String = "",
    val createUserId: String = "",
    val createUserName: String = "",
    val id: Long = 0,
    val imgUrls: String? = "",
    val phone: String = "",
    val propose: String = "",
    val replyContent: String = "",
    val replyTime: String? = "",
)
