package com.selvebex.railserviceplatform.mvvm.model

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.data.ConfigData
import com.selvebex.railserviceplatform.http.Api

class SplashModel : BaseModel() {

    /**
     * 获取配置信息
     */
    suspend fun getAppConfig(): ResponseData<ConfigData?>? {
        val result = HttpRepository.getInstance().create(Api::class.java).getAppConfig()
        return result
    }


    /**
     * 获取哀悼模式
     */
    suspend fun getLamentMode(): ResponseData<Int?>? {
        val result = HttpRepository.getInstance().create(Api::class.java).getLamentMode()
        return result
    }
}
