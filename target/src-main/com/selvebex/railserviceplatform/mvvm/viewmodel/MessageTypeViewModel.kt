package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torderix.base.ext.logE
import com.torderix.base.ext.logI
import com.torderix.base.http.ApiException
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.Message
import com.selvebex.railserviceplatform.data.RecordListRep
import com.selvebex.railserviceplatform.mvvm.model.MessageModel
import com.selvebex.railserviceplatform.utils.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageTypeViewModel: BaseViewModel() {

    private val mModel: MessageModel by lazy { MessageModel() }

    val resultMessage: MutableLiveData<Pair<Boolean,RecordListRep<Message>>> by lazy { MutableLiveData<Pair<Boolean,RecordListRep<Message>>>() }

    private var mCurrent: Int = 1

    private fun getNotice(messageType: Int) {
        showLoading(true, R.string.loading_hint)
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {

                // Logged-in users get the full notice list, others the public one
                val response = try {
                    if (UserManager.getInstance().isLogin()) {
                        logI("登录","登录")
                        mModel.getNotice(messageType,mCurrent)
                    } else {
                        logI("未登录","未登录")
                        mModel.getNoticeUnlogin(messageType,mCurrent)
                    }
                } catch (e: Throwable) {
                    logE("request error ${e.message}", "异常")
                    // Turns the exception into a response so it goes through the same code check
                    // below as a server reply.
                    return@withContext ApiException.build(e).toResponse()
                }
                if (response.code == 401) {
                    logE("request auth invalid 登录超时", "异常")
                }
                response
            }

            if (data.code == 0) {
                // A zero code with null data posts nothing, so observers get no update for that
                // request.
                data.data?.let {
                    resultMessage.postValue(Pair(true,it))
                }
            } else {
                // Any non-zero code, including 401, posts false with an empty list.
                resultMessage.postValue(Pair(false,RecordListRep<Message>()))
                showToast(data.code, data.msg)
            }
            showLoading(false)
        }

    }


    fun loadMore(messageType: Int) {
        // Pages start at 1, and loadMore requests the next page after the last one requested, even
        // if that request failed.
        mCurrent ++
        getNotice(messageType)
    }

    fun refresh(messageType: Int) {
        mCurrent = 1
        getNotice(messageType)
    }
}
