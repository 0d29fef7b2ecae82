package com.selvebex.railserviceplatform.mvvm.model

import com.torderix.base.http.HttpRepository
import com.torderix.base.mvvm.model.BaseModel
import com.selvebex.railserviceplatform.http.Api

class UserInfoModel  :BaseModel(){

    /**
     * There is no error handling here, so a failed request throws to the caller.
     */
    suspend fun getUserInfo()= HttpRepository.getInstance().create(Api::class.java).getUserInfo()
}
