package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torderix.base.bean.ResponseData
import com.torderix.base.ext.logE
import com.torderix.base.http.ApiException
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.Message
import com.selvebex.railserviceplatform.data.ReadAllData
import com.selvebex.railserviceplatform.mvvm.model.MessageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//desc:消息界面ViewModel

class MessageViewModel : BaseViewModel() {
    private val mModel by lazy {
        MessageModel()
    }
    val resultSystemMessage: MutableLiveData<ArrayList<Message>> by lazy {
        MutableLiveData<ArrayList<Message>>()
    }
    val readAllMessageData: MutableLiveData<ReadAllData> by lazy {
        MutableLiveData<ReadAllData>()
    }
    fun getSystemNotice() {
        showLoading(true, R.string.loading_hint)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                var data: ResponseData<ArrayList<Message>>
                try {
                    data = mModel.getSystemNotice()
                } catch (e: Throwable) {
                    "request error ${e.message}".logE("异常")
                    // Any thrown failure becomes an error response here, so it reaches the code
                    // check below instead of escaping the coroutine and leaving the loading
                    // indicator up.
                    return@withContext ApiException.build(e).toResponse()
                }
                // A 401 is only logged. The response still goes on and, since it is not 0, ends in
                // a toast.
                if (data.code == 401) {
                    "request auth invalid 登录超时".logE("异常")
                }
                data
            }
            // Only code 0 counts as success. Every other code, including converted exceptions, is
            // shown as a toast.
            if (response.code == 0) {
                resultSystemMessage.postValue(response.data)
            } else {
                showToast(response.code, response.msg)
            }
            // Reached on both branches, so loading is cleared after failures too.
            showLoading(false)
        }
    }

    fun readAllMessage() {
        showLoading(true, R.string.loading_hint)
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                var data: ResponseData<ReadAllData>
                try {
                    data = mModel.readAllMessage()
                } catch (e: Throwable) {
                    "request error ${e.message}".logE("异常")
                    // Same conversion as in getSystemNotice, so errors never skip the loading
                    // reset.
                    return@withContext ApiException.build(e).toResponse()
                }
                if (data.code == 401) {
                    "request auth invalid 登录超时".logE("异常")
                }
                data
            }
            if (response.code == 0) {
                readAllMessageData.postValue(response.data)
            } else {
                showToast(response.code, response.msg)
            }
            showLoading(false)
        }
    }
}
