package com.selvebex.railserviceplatform.data

/**
 * 未读提示；调用方只判断有无，不读取字段
 */
class NoReadTips
