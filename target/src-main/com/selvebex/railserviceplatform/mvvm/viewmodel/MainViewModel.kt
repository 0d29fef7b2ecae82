package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torderix.base.ext.logE
import com.torderix.base.ext.toRequestBody
import com.torderix.base.http.ApiException
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.data.Ads
import com.selvebex.railserviceplatform.data.HomeAllData
import com.selvebex.railserviceplatform.data.NewVersionData
import com.selvebex.railserviceplatform.data.ProtocolData
import com.selvebex.railserviceplatform.mvvm.model.MainModel
import com.selvebex.railserviceplatform.utils.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

/**
 * Every request here runs on Dispatchers.IO, and thrown errors are turned into a response, so each
 * caller only branches on the response code. LiveData is updated only when the code is 0.
 */
class MainViewModel : BaseViewModel() {

    private val mModel by lazy { MainModel() }

    val newVersion = MutableLiveData<NewVersionData>()

    val mTotalInfo by lazy { MutableLiveData<HomeAllData>() }

    val mAdsData by lazy { MutableLiveData<Ads>() }

    val mProtocolData by lazy { MutableLiveData<ProtocolData>() }

    fun getAds() {
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                try {
                    val response = mModel.getAds()
                    // A 401 is only logged here. The response is still returned, and since its
                    // code is not 0, the check below posts nothing.
                    if (response.code == 401) {
                        logE("request auth invalid \u767b\u5f55\u8d85\u65f6", "\u5f02\u5e38")
                    }
                    response
                } catch (e: Throwable) {
                    logE("request error " + e.message, "\u5f02\u5e38")
                    // Converting the exception into a response lets the single code check below
                    // handle both network failures and server errors.
                    ApiException.build(e).toResponse()
                }
            }

            if (data.code == 0) {
                mAdsData.postValue(data.data)
            }
        }
    }

    fun getNoticeAndVersion(currentVersion: String, systemType: String) {
        viewModelScope.launch {
            // Logged-out users skip the unread-tips request; HomeAllData then carries null in
            // place of the notice.
            if (!UserManager.instance.isLogin()) {
                val data = withContext(Dispatchers.IO) {
                    try {
                        val response = mModel.getNewVersion(currentVersion, systemType)
                        if (response.code == 401) {
                            logE("request auth invalid \u767b\u5f55\u8d85\u65f6", "\u5f02\u5e38")
                        }
                        response
                    } catch (e: Throwable) {
                        logE("request error " + e.message, "\u5f02\u5e38")
                        ApiException.build(e).toResponse()
                    }
                }
                if (data.code == 0) {
                    val allData = HomeAllData(data.data, null)
                    mTotalInfo.postValue(allData)
                }
            } else {
                // Tips and version are fetched one after the other, not in parallel, so the total
                // wait is the sum of both.
                val notice = withContext(Dispatchers.IO) {
                    try {
                        val response = mModel.getNoreadTips()
                        if (response.code == 401) {
                            logE("request auth invalid \u767b\u5f55\u8d85\u65f6", "\u5f02\u5e38")
                        }
                        response
                    } catch (e: Throwable) {
                        logE("request error " + e.message, "\u5f02\u5e38")
                        ApiException.build(e).toResponse()
                    }
                }

                val version = withContext(Dispatchers.IO) {
                    try {
                        val response = mModel.getNewVersion(currentVersion, systemType)
                        if (response.code == 401) {
                            logE("request auth invalid \u767b\u5f55\u8d85\u65f6", "\u5f02\u5e38")
                        }
                        response
                    } catch (e: Throwable) {
                        logE("request error " + e.message, "\u5f02\u5e38")
                        ApiException.build(e).toResponse()
                    }
                }
                // Both calls must return code 0. If either fails, nothing is posted, so a good
                // version result is dropped when the tips request fails.
                if (notice.code == 0 && version.code == 0) {
                    val allData = HomeAllData(version.data, notice.data)
                    mTotalInfo.postValue(allData)
                }
            }
        }
    }

    fun getUpdateProtocol(type: Int = 4) {
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                try {
                    val response = mModel.getUpdateProtocol(type)
                    if (response.code == 401) {
                        logE("request auth invalid \u767b\u5f55\u8d85\u65f6", "\u5f02\u5e38")
                    }
                    response
                } catch (e: Throwable) {
                    logE("request error " + e.message, "\u5f02\u5e38")
                    ApiException.build(e).toResponse()
                }
            }

            // A code-0 reply with null data is not posted, so observers of mProtocolData never
            // receive null from here.
            if (data.code == 0 && data.data != null) {
                mProtocolData.postValue(data.data)
            }
        }
    }

    fun updateTipsStatus(id: String) {
        // The body sent is a single "id" entry built from this map.
        val map = HashMap<String, String>()
        map["id"] = id
        viewModelScope.launch {
            // The response is not used; nothing is posted, whether the call succeeds or fails.
            withContext(Dispatchers.IO) {
                try {
                    val response = mModel.updateTipsStatus(map.toRequestBody())
                    if (response.code == 401) {
                        logE("request auth invalid \u767b\u5f55\u8d85\u65f6", "\u5f02\u5e38")
                    }
                    response
                } catch (e: Throwable) {
                    logE("request error " + e.message, "\u5f02\u5e38")
                    ApiException.build(e).toResponse()
                }
            }
        }
    }

    fun getNewVersion(currentVersion: String, systemType: String) {
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                try {
                    val response = mModel.getNewVersion(currentVersion, systemType)
                    if (response.code == 401) {
                        logE("request auth invalid \u767b\u5f55\u8d85\u65f6", "\u5f02\u5e38")
                    }
                    response
                } catch (e: Throwable) {
                    logE("request error " + e.message, "\u5f02\u5e38")
                    ApiException.build(e).toResponse()
                }
            }
            if (data.code == 0) {
                newVersion.postValue(data.data)
            } else {
                // Of these methods, only this one reports failures to the user; the others fail
                // silently apart from the log.
                showToast(data.code, data.msg)
            }
        }
    }
}
