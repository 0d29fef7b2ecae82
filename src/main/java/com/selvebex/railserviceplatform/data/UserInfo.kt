package com.selvebex.railserviceplatform.data

/**
 * 登录用户信息，以 JSON 存于 SP
 */
data class UserInfo(
    var token: String? = "",//登录 token
    val userCode: String? = "",//用户编码，为空视为未登录
    var username: String? = "",//昵称
    val phone: String? = "",//手机号
    var avatar: String? = "",//头像地址
    val exist: Boolean? = null,//一键登录时用户是否已存在
    val payInfo: PayInfo? = null//关联支付方式
)
