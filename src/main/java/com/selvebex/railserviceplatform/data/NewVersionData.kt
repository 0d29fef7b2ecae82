package com.selvebex.railserviceplatform.data

/**
 * 新版本信息；调用方只判断有无，不读取字段
 */
class NewVersionData
