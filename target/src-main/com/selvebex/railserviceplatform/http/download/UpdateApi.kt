package com.selvebex.railserviceplatform.http.download

import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface UpdateApi {

    @GET
    @Streaming
    fun downloadAds(@Url url: String): Flowable<ResponseBody>

}
