package com.selvebex.railserviceplatform.mvvm.model

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.http.Api
import okhttp3.RequestBody

class RealNameModel : BaseModel(){


    /**
     * 实名认证接口
     */
    suspend fun certName(info: RequestBody): ResponseData<String?>? {
        val result = HttpRepository.getInstance().create(Api::class.java).certName(info)
        return result
    }
}
