package com.selvebex.railserviceplatform.mvvm.model

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.data.MoreServiceResp
import com.selvebex.railserviceplatform.http.Api

class MoreServiceModel : BaseModel(){

    /**
     * 获取更多服务列表
     */
    suspend fun getMoreServices(): ResponseData<MoreServiceResp?>? {
        val result = HttpRepository.getInstance().create(Api::class.java).getMoreServices()
        return result
    }
}
