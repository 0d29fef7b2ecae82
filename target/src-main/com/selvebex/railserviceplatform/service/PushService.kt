package com.selvebex.railserviceplatform.service

import cn.jpush.android.service.JCommonService

/**
 * Adds no behaviour of its own; everything comes from JCommonService.
 */
class PushService: JCommonService()
