package com.selvebex.railserviceplatform.data

/**
 * Every field defaults to 0, and the int fields hold resource ids.
 */
data class QrErrorData(
    /** 重复类型 **/
    var type: Int = 0,

    /** 显示图片 **/
    var errorImg: Int = 0,
    /** 提示字符串id **/
    var errorTips: Int = 0,
    /** 主按钮id **/
    var errorButton: Int = 0,
    /** 副按钮id **/
    var errorSubButton: Int = 0
)
