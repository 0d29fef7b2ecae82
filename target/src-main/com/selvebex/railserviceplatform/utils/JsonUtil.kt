package com.selvebex.railserviceplatform.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class JsonUtil private constructor() {
    private var mGson: Gson = GsonBuilder().create()
    fun <T> fromJson(data: String, clz: Class<T>): T {
        return mGson.fromJson(data, clz)
    }

    fun gson(): Gson {
        return mGson
    }
    companion object {
        @Volatile
        private var instance: JsonUtil? = null

        // Double-checked locking singleton
        fun getInstance(): JsonUtil {
            return instance ?: synchronized(this) {
                instance ?: JsonUtil().also { instance = it }
            }
        }
    }
}
