package com.selvebex.railserviceplatform.data

/**
 * 关联支付方式
 */
data class PayInfo(
    val openFace:Boolean,
    val isCertified: Boolean,//是否开通掌乘
    val openTime: String?,//开通掌乘时间
    val certName: String,//实名认证姓名
    val certNo: String,//实名认证身份证号
    val methodList: ArrayList<PayAccount>? = null//关联账号支付列表
)
