package com.selvebex.railserviceplatform.mvvm.model

import com.torderix.base.bean.ResponseData
import com.torderix.base.http.HttpRepository
import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.http.Api
import okhttp3.RequestBody

/**
 * Adding returns an Int payload and deleting returns Any, so callers read the two results
 * differently.
 */
class MapModel : BaseModel() {

    /**
     * 添加路线收藏接口
     */
    suspend fun routeCollection(info: RequestBody): ResponseData<Int?>? {
        val result = HttpRepository.getInstance().create(Api::class.java).routeCollection(info)
        return result
    }

    /**
     * 删除路线收藏接口
     */
    suspend fun routeDelCollection(info: RequestBody): ResponseData<Any?>? {
        val result = HttpRepository.getInstance().create(Api::class.java).routeDelCollection(info)
        return result
    }
}
