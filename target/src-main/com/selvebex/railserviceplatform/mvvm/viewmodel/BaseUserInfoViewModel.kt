package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torderix.base.ext.logE
import com.torderix.base.http.ApiException
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.UserInfo
import com.selvebex.railserviceplatform.liveeventbus.LiveEventBus
import com.selvebex.railserviceplatform.mvvm.model.UserInfoModel
import com.selvebex.railserviceplatform.utils.UserManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 请求用户信息
 */
open class BaseUserInfoViewModel : BaseViewModel() {
    private val mModel by lazy { UserInfoModel() }
    val mUserInfo by lazy { MutableLiveData<UserInfo?>() }

    fun getUserInfo(needRefreshQrcode: Boolean = false) {
        viewModelScope.launch {
            showLoading(true, R.string.loading_hint)
            val data = withContext(Dispatchers.IO) {
                try {
                    mModel.getUserInfo().apply {
                        if (code == 401) logE("request auth invalid 登录超时", "异常")
                    }
                } catch (e: Throwable) {
                    logE("request error ${e.message}", "异常")
                    // Any thrown error becomes a response, so the check below always has a code
                    // and msg to read.
                    ApiException.build(e).toResponse()
                }
            }
            // Only code 0 with non-null data counts as success. Anything else sets mUserInfo to
            // null for observers.
            if (data.code != 0 || data.data == null) {
                mUserInfo.value = null
                showToast(data.code, data.msg)
                showLoading(false)
            } else {
                data.data.apply {
                    // keep the current token when replacing the stored user
                    val user = UserManager.instance.getUser()
                    // The fetched user takes over the stored user's token. It is saved only when a
                    // user is already stored; otherwise it is just published.
                    if (this != null && user != null) {
                        token = user.token
                        UserManager.instance.saveUser(this)
                    }
                    mUserInfo.value = this
                    if (needRefreshQrcode)
                        // The QR code refresh event is posted only on success and only when the
                        // caller asked for it.
                        LiveEventBus.get().with("needRefreshQrcode").postValue(true)
                }
                showLoading(false)
            }
        }
    }
}
