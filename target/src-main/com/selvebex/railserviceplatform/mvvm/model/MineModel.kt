package com.selvebex.railserviceplatform.mvvm.model

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.http.Api

class MineModel : BaseModel(){

    /**
     * 获取是否有未读消息
     */
    suspend fun getUnRead(): ResponseData<Boolean?>? {
        val result = HttpRepository.getInstance().create(Api::class.java).getUnRead()
        return result
    }
}
