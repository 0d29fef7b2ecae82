package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torderix.base.bean.ResponseData
import com.torderix.base.ext.logE
import com.torderix.base.ext.toRequestBody
import com.torderix.base.http.ApiException
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.StationInfo
import com.selvebex.railserviceplatform.mvvm.model.StationInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each request shows a loading hint, runs on Dispatchers.IO, then either posts to its LiveData on
 * code 0 or shows a toast with the response code and message.
 */
class StationInfoViewModel: BaseViewModel() {
    val mModel: StationInfoModel by lazy { StationInfoModel() }

    val resultStationInfo by lazy {
        MutableLiveData<StationInfo>()
    }

    val resultCollect by lazy{
        MutableLiveData<Boolean>()
    }

    val resultDeleteCollect by lazy {
        MutableLiveData<Boolean>()
    }

    fun stationCollection(stationName: String, stationNo: String, lineNo: String){
        val param: HashMap<String, Any?> = hashMapOf<String, Any?>().apply {
            this["stationName"] = stationName
            this["stationNo"] = stationNo
            this["lineNo"] = lineNo
        }
        showLoading(true,R.string.loading_hint)
        viewModelScope.launch {
                val data = withContext(Dispatchers.IO) {
                    try {
                        val info: ResponseData<String?> = mModel.stationCollection(param.toRequestBody())
                        // A 401 is only logged here; its code is not 0, so it still reaches the
                        // toast branch.
                        if (info.code == 401) {
                            logE("request auth invalid 登录超时", "异常")
                        }
                        info
                    } catch (e: Throwable) {
                        logE("request error " + e.message, "异常")
                        ApiException.build(e).toResponse<String>()
                    }
                }

                // On success a fixed true is posted; the response body is not read.
                if ((data.code == 0)) {
                    // 请求成功
                    resultCollect.postValue(true)
                } else {
                    // 请求失败，提示错误消息
                    showToast(data.code, data.msg)
                }
                // Reached on both success and failure, so the loading hint is cleared either way.
                showLoading(false)
        }
    }

    fun getStationInfo(stationNo: String){
        showLoading(true,R.string.loading_hint)
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                try {
                    // stationNo is passed directly rather than in a request body.
                    val info: ResponseData<StationInfo?> = mModel.getStationInfo(stationNo)
                    if (info.code == 401) {
                        logE("request auth invalid 登录超时", "异常")
                    }
                    info
                } catch (e: Throwable) {
                    logE("request error " + e.message, "异常")
                    ApiException.build(e).toResponse<StationInfo>()
                }
            }

            if ((data.code == 0)) {
                // 请求成功
                resultStationInfo.postValue(data.data)
            } else {
                // 请求失败，提示错误消息
                showToast(data.code, data.msg)
            }
            showLoading(false)
        }
    }

    fun deleteStationCollection(stationNo: String){
        val param: HashMap<String, Any?> = hashMapOf<String, Any?>().apply {
            this["stationNo"] = stationNo
        }
        showLoading(true,R.string.loading_hint)
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                try {
                    val info: ResponseData<Boolean?> = mModel.deleteStationCollection(param.toRequestBody())
                    if (info.code == 401) {
                        logE("request auth invalid 登录超时", "异常")
                    }
                    info
                } catch (e: Throwable) {
                    logE("request error " + e.message, "异常")
                    ApiException.build(e).toResponse<Boolean>()
                }
            }

            // Unlike stationCollection, this posts the server's Boolean, which may be null even
            // when the code is 0.
            if ((data.code == 0)) {
                // 请求成功
                resultDeleteCollect.postValue(data.data)
            } else {
                // 请求失败，提示错误消息
                showToast(data.code, data.msg)
            }
            showLoading(false)
        }

    }
}
