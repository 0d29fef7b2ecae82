package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torderix.base.bean.ResponseData
import com.torderix.base.ext.logE
import com.torderix.base.http.ApiException
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.data.LostFoundRecord
import com.selvebex.railserviceplatform.data.LostFoundTypeData
import com.selvebex.railserviceplatform.data.RecordListRep
import com.selvebex.railserviceplatform.mvvm.model.LostFoundModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LostFoundViewModel: BaseViewModel() {
    private val mModel by lazy { LostFoundModel() }

    val mLostFoundData by lazy { MutableLiveData<RecordListRep<LostFoundRecord>>() }
    /**
     * Filter arguments left null are passed on to the model as null.
     */
    fun getLostFound(current: Int, discoverTimeType: Int, itemName: String? = null, station: String? = null, type: String? = null) {
        viewModelScope.launch {
            // The request runs on the IO dispatcher. The LiveData is set afterwards, back on
            // viewModelScope's main thread, which setValue requires.
            val data = withContext(Dispatchers.IO) {
                // Request failures are turned into an error response instead of propagating
                val response: ResponseData<RecordListRep<LostFoundRecord>> = try {
                    mModel.getLostFound(current, discoverTimeType, itemName, station, type)
                } catch (e: Throwable) {
                    logE("request error ${e.message}", "异常")
                    return@withContext ApiException.build(e).toResponse()
                }
                // A 401 is only logged here; it still falls through to the code check below like
                // any other error.
                if (response.code == 401) {
                    logE("request auth invalid 登录超时", "异常")
                }
                response
            }
            // Any nonzero code or missing payload counts as failure: observers receive null, so a
            // stale list is not left showing, and the server message is shown as a toast.
            if (data.code != 0 || data.data == null) {
                mLostFoundData.value = null
                showToast(data.code, data.msg)
            } else {
                mLostFoundData.value = data.data!!
            }
        }
    }

    val mLostFoundTypeData by lazy { MutableLiveData<ArrayList<LostFoundTypeData>>() }
    fun getLostFoundType() {
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                // Request failures are turned into an error response instead of propagating
                val response: ResponseData<ArrayList<LostFoundTypeData>> = try {
                    mModel.getLostFoundType()
                } catch (e: Throwable) {
                    logE("request error ${e.message}", "异常")
                    return@withContext ApiException.build(e).toResponse()
                }
                if (response.code == 401) {
                    logE("request auth invalid 登录超时", "异常")
                }
                response
            }
            // Unlike the list request, a failed type request clears the data without showing a
            // toast.
            if (data.code != 0 || data.data == null) {
                mLostFoundTypeData.value = null
            } else {
                mLostFoundTypeData.value = data.data!!
            }
        }
    }
}
