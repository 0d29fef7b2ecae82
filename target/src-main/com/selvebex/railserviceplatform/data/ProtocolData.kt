package com.selvebex.railserviceplatform.data

/**
 * Int and Boolean fields have no defaults, so callers must always pass them.
 */
data class ProtocolData(
    val context: String? = "", // 协议说明
    val createTime: String? = "",
    val createUser: String? = "",
    val id: Int,
    val isDeleted: Boolean, // 逻辑删除
    val modifyTime: String? = "",
    val modifyUser: String? = "",
    val name: String? = "", // 协议名
    val protocolId: Int, // 协议ID
    val remark: String? = "",
    val status: Int, // 状态
    val version: Int // 版本号
)
