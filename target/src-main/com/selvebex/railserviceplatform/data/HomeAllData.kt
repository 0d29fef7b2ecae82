package com.selvebex.railserviceplatform.data

/**
 * Both parts default to null, so callers must handle either being absent.
 */
class HomeAllData(val mNewVersionData: NewVersionData? = null, val mNoReadTips: NoReadTips? = null)
