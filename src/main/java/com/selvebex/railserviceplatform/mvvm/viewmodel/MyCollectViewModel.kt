/*
 * Fetches pages of station collect records and publishes each page through LiveData. Refresh
 * resets the page counter to one and load-more advances it, then both share one fetch that runs on
 * the IO dispatcher and shows a loading hint until it finishes.
 */
package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torderix.base.ext.logE
import com.torderix.base.http.ApiException
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.RecordListRep
import com.selvebex.railserviceplatform.data.StationCollectRecord
import com.selvebex.railserviceplatform.mvvm.model.MyCollectModel

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyCollectViewModel : BaseViewModel() {

    private val mModel: MyCollectModel by lazy {
        MyCollectModel()
    }

    val resultStationCollect: MutableLiveData<ArrayList<StationCollectRecord>> by lazy {
        MutableLiveData<ArrayList<StationCollectRecord>>()
    }

    private
    /**
     * Page number sent with the next request, starting at 1.
     */
    var current = 1

    private fun getAllStationCollect() {
        showLoading(true, R.string.loading_hint)
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                val resp = try {
                    mModel.getAllStationCollect(current)
                } catch (e: Throwable) {
                    "request error ${e.message}".logE("异常")
                    // A thrown error becomes an error response, so the code check below handles it
                    // like a server failure.
                    return@withContext ApiException.build(e).toResponse<RecordListRep<StationCollectRecord>>()
                }
                if (resp.code == 401) {
                    "request auth invalid 登录超时".logE("异常")
                }
                resp
            }
            if (resp.code == 0) {
                // Each success replaces the LiveData value with that page alone; null data or
                // records posts nothing.
                resp.data?.records?.let {
                    resultStationCollect.postValue(it)
                }

            } else {
                // A failed load-more rolls back, e.g. page 3 failing returns current to 2; page 1
                // stays 1.
                if (current > 1) current--
                showToast(resp.code, resp.msg)
            }
            showLoading(false)
        }
    }

    fun refreshStationCollect() {
        current = 1
        this.getAllStationCollect()
    }

    fun loadMoreStationCollect() {
        // The page number is stepped back if this request fails.
        current++
        this.getAllStationCollect()
    }
}
