package com.torderix.base

import android.app.Application

/**
 * @description: 全局application
 */
abstract class BaseApplication : Application() {

    companion object {
        /**
         * Assigned in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApplication
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }
}
