package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torderix.base.bean.ResponseData
import com.torderix.base.ext.logE
import com.torderix.base.ext.toRequestBody
import com.torderix.base.http.ApiException
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.AdvancePayData
import com.selvebex.railserviceplatform.data.PayMethod
import com.selvebex.railserviceplatform.mvvm.model.JourneyModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JourneyViewModel : BaseViewModel() {

    private val mModel: JourneyModel by lazy { JourneyModel() }

    //修正结果
    val resultRepair by lazy {
        MutableLiveData<Boolean>()
    }

    //还款链接
    val advanceRepaymentLink by lazy {
        MutableLiveData<Pair<String, String>>()
    }

    //垫资还款通道
    val advancePayContracts by lazy {
        MutableLiveData<List<PayMethod>?>()
    }

    /**
     * 垫资还款通道
     */
    fun advancePayContracts() {
        showLoading(true, R.string.loading_hint)
        viewModelScope.launch {
            showLoading(true, R.string.loading_hint)
            // Any throwable from the request is turned into a response with an error code, so this
            // coroutine does not throw and the code after it always runs.
            val data: ResponseData<AdvancePayData> = withContext(Dispatchers.IO) {
                try {
                    mModel.advancePayContracts()
                } catch (throwable: Throwable) {
                    logE("request error ${throwable.message}", "异常")
                    // failed requests skip the auth check below
                    return@withContext ApiException.build(throwable).toResponse()
                }.apply {
                    // A 401 is only logged here; the response still falls through to the normal
                    // error branch below.
                    if (code == 401) {
                        logE("request auth invalid 登录超时", "异常")
                    }
                }
            }
            if (data.code == 0) {
                advancePayContracts.value = data.data?.payMethodList
            } else {
                // Failure publishes null. A success whose body lacks data also yields null, so
                // observers cannot tell the two apart by value alone.
                advancePayContracts.value = null
                showToast(data.code, data.msg)
            }
            showLoading(false)
        }
    }

    /**
     * 垫资还款链接
     * @param payMethod String 还款通道
     */
    fun advanceRepaymentLink(payMethod: String) {
        showLoading(true, R.string.loading_hint)
        viewModelScope.launch {
            showLoading(true, R.string.loading_hint)
            val data: ResponseData<Map<String, String>> = withContext(Dispatchers.IO) {
                try {
                    mModel.advanceRepaymentLink(payMethod)
                } catch (throwable: Throwable) {
                    logE("request error ${throwable.message}", "异常")
                    // failed requests skip the auth check below
                    return@withContext ApiException.build(throwable).toResponse()
                }.apply {
                    if (code == 401) {
                        logE("request auth invalid 登录超时", "异常")
                    }
                }
            }
            if (data.code == 0) {
                // The channel is sent back with its link so observers know which channel the link
                // belongs to. A missing "link" key becomes an empty string.
                advanceRepaymentLink.value = payMethod to (data.data?.get("link") ?: "")
            } else {
                // Failure sends the same channel with an empty link, so an empty second value
                // means no link is usable.
                advanceRepaymentLink.value = payMethod to ""
                showToast(data.code, data.msg)
            }
            showLoading(false)
        }
    }

    /**
     * 刷卡记录修正
     * @param deviceOrderNo String         刷卡记录的交易流水号
     * @param lineNo String               线路编号
     * @param stationNo String          站点编号
     */
    fun journeyRepair(deviceOrderNo: String, lineNo: String, stationNo: String) {
        showLoading(true, R.string.loading_hint)
        viewModelScope.launch {
            // The server expects the transaction serial under the key "orderNo".
            val params = HashMap<String, String>().apply {
                put("orderNo", deviceOrderNo)
                put("lineNo", lineNo)
                put("stationNo", stationNo)
            }
            showLoading(true, R.string.loading_hint)
            val data: ResponseData<Boolean> = withContext(Dispatchers.IO) {
                try {
                    mModel.journeyRepair(params.toRequestBody())
                } catch (throwable: Throwable) {
                    logE("request error ${throwable.message}", "异常")
                    // failed requests skip the auth check below
                    return@withContext ApiException.build(throwable).toResponse()
                }.apply {
                    if (code == 401) {
                        logE("request auth invalid 登录超时", "异常")
                    }
                }
            }
            if (data.code == 0) {
                resultRepair.postValue(true)
            } else {
                // Unlike the other requests, a failed repair shows no toast; only false is posted.
                resultRepair.postValue(false)
            }
            showLoading(false)
        }
    }
}
