package com.torderix.base.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torderix.base.bean.ResponseData
import com.torderix.base.ext.logE
import com.torderix.base.http.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {

    val showLoadingDialogWithMsg = MutableLiveData<Pair<Boolean, Int>>()
    val mToastPair = MutableLiveData<Pair<Int, Any?>>()
    val mTokenOverdue = MutableLiveData<Boolean>()

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    open fun onDestroy() {
        // Once the scope is cancelled, later request calls on this model never run their body.
        viewModelScope.cancel()
    }

    fun <D> request(
        block: suspend CoroutineScope.() -> ResponseData<D>?,
        onSuccess: (D?) -> Unit,
        onError: ((code: Int, msg: String) -> Unit)? = null,
        onCompleted: (() -> Unit)? = null,
        isShowLoading: Boolean = true,
        loadingMsg: Int = -1
    ) {
        // Runs on Main so the LiveData values can be set directly; only block is moved to IO.
        viewModelScope.launch(Dispatchers.Main) {
            if (isShowLoading) {
                showLoading(true, loadingMsg)
            }

            try {
                val response = withContext(Dispatchers.IO) {
                    try {
                        val response = block.invoke(this)!!
                        if (response.code == 401) {
                            logE("request auth invalid 登录超时", "异常")
                        }
                        response
                    } catch (e: Throwable) {
                        logE("request error ${e.message}", "异常")
                        ApiException.build(e).toResponse()
                    }
                }

                // 401 goes only to mTokenOverdue, so onError is never called for it. 0 means
                // success, and any other code goes to onError, or to a toast when onError is null.
                if (response.code == 401) {
                    mTokenOverdue.value = true
                } else if (response.code == 0) {
                    onSuccess(response.data)
                } else {
                    if (onError != null) {
                        onError.invoke(response.code, response.msg)
                    } else {
                        showToast(response.code, response.msg)
                    }
                }
            } catch (e: Exception) {
                showToast(msg = e.message)
            } finally {
                // Runs after success, error or a thrown callback, before the loading dialog is
                // hidden.
                onCompleted?.invoke()
            }

            if (isShowLoading) {
                showLoading(false)
            }
        }
    }

    fun showLoading(isLoading: Boolean, msg: Int = -1) {
        showLoadingDialogWithMsg.value = Pair(isLoading, msg)
    }

    fun showToast(code: Int = 0, msg: Any?) {
        // A null message shows no toast.
        msg?.let {
            mToastPair.value = Pair(code, it)
        }
    }

}
