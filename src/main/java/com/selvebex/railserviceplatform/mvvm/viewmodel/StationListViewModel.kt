/*
 * Loads rail lines and stations from StationListModel on the IO dispatcher and publishes them
 * through two LiveData fields. All three loaders follow the same steps: any Throwable from the
 * model call becomes an error ResponseData through ApiException, a 401 code is logged, then code 0
 * posts the data and any other code shows a toast. getStationLine puts an extra "全部" entry in
 * front of the lines and then calls getAllStationInfo, so one call fills both fields.
 */
package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torderix.base.bean.ResponseData
import com.torderix.base.ext.logE
import com.torderix.base.http.ApiException
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.Line
import com.selvebex.railserviceplatform.data.Station
import com.selvebex.railserviceplatform.mvvm.model.StationListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StationListViewModel : BaseViewModel() {

    private val mModel: StationListModel by lazy { StationListModel() }

    /**
     * Only getStationLine posts here, always with the "全部" entry first.
     */
    val resultLine by lazy { MutableLiveData<ArrayList<Line>>() }

    /**
     * Both station loaders post here, so the response that arrives last replaces the earlier one.
     */
    val resultStation by lazy { MutableLiveData<ArrayList<Station>>() }

    fun getAllStationInfo() {
        showLoading(true, R.string.loading_hint)
        viewModelScope.launch {
            val data: ResponseData<ArrayList<Station>> = withContext(Dispatchers.IO) {
                // Request failures are turned into an error response instead of being thrown
                val response = try {
                    mModel.getAllStation()
                } catch (e: Throwable) {
                    logE("request error ${e.message}", "异常")
                    return@withContext ApiException.build(e).toResponse()
                }
                // A 401 is only logged; its nonzero code still reaches the toast branch below.
                if (response.code == 401) {
                    logE("request auth invalid 登录超时", "异常")
                }
                response
            }
            // Code 0 means success; a null data.data is posted as it is.
            if (data.code == 0) {
                resultStation.postValue(data.data)
            } else {
                showToast(data.code, data.msg)
            }
            // Runs after either branch, because request errors are caught above and never escape
            // the coroutine.
            showLoading(false)
        }
    }

    //获取车站信息
    fun getStationInfo(lineNo: String) {
        // Unlike the other loaders, this one shows no loading indicator.
        viewModelScope.launch {
            val data: ResponseData<ArrayList<Station>> = withContext(Dispatchers.IO) {
                val response = try {
                    mModel.getStationList(lineNo)
                } catch (e: Throwable) {
                    logE("request error ${e.message}", "异常")
                    return@withContext ApiException.build(e).toResponse()
                }
                if (response.code == 401) {
                    logE("request auth invalid 登录超时", "异常")
                }
                response
            }
            if (data.code == 0) {
                resultStation.postValue(data.data)
            } else {
                showToast(data.code, data.msg)
            }
        }
    }

    fun getStationLine() {
        showLoading(true, R.string.loading_hint)
        viewModelScope.launch {
            val data: ResponseData<ArrayList<Line>> = withContext(Dispatchers.IO) {
                val response = try {
                    mModel.getStationLine()
                } catch (e: Throwable) {
                    logE("request error ${e.message}", "异常")
                    return@withContext ApiException.build(e).toResponse()
                }
                if (response.code == 401) {
                    logE("request auth invalid 登录超时", "异常")
                }
                response
            }
            if (data.code == 0) {
                val list = ArrayList<Line>()
                // The "全部" entry always comes first, so a list with no lines from the server still
                // has one item.
                list.add(Line(true, lineName = "全部"))
                data.data?.let {
                    list.addAll(it)
                }
                resultLine.postValue(list)
                // Stations are requested only after the lines load successfully.
                getAllStationInfo()
            } else {
                showToast(data.code, data.msg)
            }
            showLoading(false)
        }
    }
}
