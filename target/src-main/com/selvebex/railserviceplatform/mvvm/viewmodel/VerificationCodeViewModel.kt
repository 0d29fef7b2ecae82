package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torderix.base.bean.ResponseData
import com.torderix.base.ext.logE
import com.torderix.base.ext.toRequestBody
import com.torderix.base.http.ApiException
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.UserInfo
import com.selvebex.railserviceplatform.mvvm.model.VerificationCodeModel
import com.selvebex.railserviceplatform.utils.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each request runs its network call on Dispatchers.IO and reports the outcome through one of the
 * LiveData fields below.
 */
class VerificationCodeViewModel : LoginViewModel() {

    /**
     * Created on first use and shared by every request in this ViewModel.
     */
    internal val mModel: VerificationCodeModel by lazy { VerificationCodeModel() }

    //获取验证码返回结果
    val resultSendCode: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //注销用户发送验证码返回结果
    val resultSendCancelUserCode: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //确认修改手机号时发送验证码返回结果
    val resultSendModifyPhoneCode: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //验证短信验证码返回结果
    val resultCheckSmsCode: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //注销用户
    val resultCancelUser: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //修改手机号
    val resultModifyPhone: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //登录返回结果
    val resultLoginCode: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * 注销用户
     */
    fun cancelUser(
        code: String
    ) {
        showLoading(true, R.string.loading_hint)
        viewModelScope.launch {
            val map: HashMap<String, String> = HashMap()
            map["code"] = code

            val data: ResponseData<Any?> =
                withContext(Dispatchers.IO) {
                    try {
                        val response: ResponseData<Any?> =
                            mModel.cancelUser(map.toRequestBody())
                        // A 401 is only logged. The response still goes through the normal code
                        // check, so the user sees the server message as a toast.
                        if (response.code == 401) {
                            logE("request auth invalid 登录超时", "异常")
                        }
                        response
                    } catch (e: Throwable) {
                        logE("request error ${e.message}", "异常")
                        ApiException.build(e).toResponse()
                    }
                }

            // On failure nothing is posted to resultCancelUser, so observers only ever receive
            // true.
            if (data.code == 0) {
                resultCancelUser.postValue(true)
            } else {
                showToast(data.code, data.msg)
            }
            //关闭弹窗
            showLoading(false)
        }
    }

    /**
     * 验证短信验证码
     */
    fun checkSmsCode(
        mobile: String,
        code: String
    ) {
        showLoading(true, R.string.loading_hint)
        viewModelScope.launch {
            val map: HashMap<String, String> = HashMap()
            map["code"] = code
            map["mobile"] = mobile

            val data: ResponseData<Boolean> =
                withContext(Dispatchers.IO) {
                    try {
                        val response: ResponseData<Boolean> =
                            mModel.checkCode(map.toRequestBody())
                        if (response.code == 401) {
                            logE("request auth invalid 登录超时", "异常")
                        }
                        response
                    } catch (e: Throwable) {
                        logE("request error ${e.message}", "异常")
                        ApiException.build(e).toResponse()
                    }
                }

            // As with cancelUser, a failure posts nothing to resultCheckSmsCode and only shows a
            // toast.
            if (data.code == 0) {
                resultCheckSmsCode.postValue(true)
            } else {
                showToast(data.code, data.msg)
            }
            //关闭弹窗
            showLoading(false)
        }
    }

    /**
     * 短信验证码登录
     */
    fun loginCode(
        mobile: String,
        code: String
    ) {
        showLoading(true, R.string.loading_hint)
        viewModelScope.launch {
            val map: HashMap<String, String> = HashMap()
            map["code"] = code
            map["mobile"] = mobile

            val data: ResponseData<UserInfo?> =
                withContext(Dispatchers.IO){
                    try {
                        val response: ResponseData<UserInfo?> =
                            mModel.loginWithSms(map.toRequestBody())
                        if (response.code== 401){
                            logE("request auth invalid 登录超时", "异常")
                        }
                        response
                    }catch (e:Throwable){
                        logE("request error ${e.message}","异常")
                        ApiException.build(e).toResponse()
                    }
                }

            // Loading is hidden only in the failure branch. On success it stays shown after
            // resultLoginCode is posted.
            if (data.code==0){
                //保存用户信息
                data.data?.apply {
                    // The user is saved before getOpsToken runs and before resultLoginCode is
                    // posted, so observers of the result see the saved user.
                    UserManager.getInstance().saveUser(this)
                }
                //更新ops token
                getOpsToken()

                // On success this posts only true. Failures show a toast instead of posting false.
                resultLoginCode.postValue(true)
            }else{
                showToast(data.code,data.msg)
                showLoading(false)
            }
        }
    }

    /**
     * 更改新手机号
     */
    fun modifyPhoneNum(
        mobile: String,
        code: String
    ) {
        showLoading(true, R.string.loading_hint)
        viewModelScope.launch {
            val map: HashMap<String, String> = HashMap()
            // The server field for the new number is newMobile, not mobile as in the login and
            // check requests.
            map["newMobile"] = mobile
            map["code"] = code

            val data: ResponseData<Any?> =
                withContext(Dispatchers.IO) {
                    try {
                        val response: ResponseData<Any?> =
                            mModel.modifyPhoneNum(map.toRequestBody())
                        if (response.code == 401) {
                            logE("request auth invalid 登录超时", "异常")
                        }
                        response
                    } catch (e: Throwable) {
                        logE("request error ${e.message}", "异常")
                        ApiException.build(e).toResponse()
                    }
                }

            if (data.code == 0) {
                resultModifyPhone.postValue(true)
            } else {
                showToast(data.code, data.msg)
            }
            //关闭弹窗
            showLoading(false)
        }
    }


    /**
     * 修改手机号时发送新手机的验证码
     */
    fun modifyPhoneNumCode(newMobile: String) {
        viewModelScope.launch {
            // Loading is shown inside the coroutine here, whereas the confirm calls show it before
            // launch.
            showLoading(true, R.string.loading_hint)

            val data: ResponseData<Any?> = withContext(Dispatchers.IO) {
                try {
                    val response: ResponseData<Any?> =
                        mModel.modifyPhoneNumCode(newMobile)
                    if (response.code == 401) {
                        logE("request auth invalid 登录超时", "异常")
                    }
                    response
                } catch (e: Throwable) {
                    logE("request error ${e.message}", "异常")
                    ApiException.build(e).toResponse()
                }
            }

            if (data.code == 0) {
                resultSendModifyPhoneCode.postValue(true)
            } else {
                // Unlike the confirm calls, the send calls post an explicit false on failure, so
                // observers are notified either way.
                resultSendModifyPhoneCode.postValue(false)
                showToast(data.code, data.msg)
            }

            showLoading(false)
        }
    }

    /**
     * 注销用户时发送短信验证码
     */
    fun sendCancelUserVerificationCode() {
        viewModelScope.launch {
            showLoading(true, R.string.loading_hint)

            val data: ResponseData<Any?> = withContext(Dispatchers.IO) {
                try {
                    val response: ResponseData<Any?> =
                        mModel.cancelUserCode()
                    if (response.code == 401) {
                        logE("request auth invalid 登录超时", "异常")
                    }
                    response
                } catch (e: Throwable) {
                    logE("request error ${e.message}", "异常")
                    ApiException.build(e).toResponse()
                }
            }

            if (data.code == 0) {
                resultSendCancelUserCode.postValue(true)
            } else {
                resultSendCancelUserCode.postValue(false)
                showToast(data.code, data.msg)
            }

            showLoading(false)
        }
    }

    /**
     * 发送短信验证码
     */
    fun sendVerificationCode(mobile: String) {
        viewModelScope.launch {
            showLoading(true, R.string.loading_hint)

            val data: ResponseData<Boolean> = withContext(Dispatchers.IO) {
                try {
                    val response: ResponseData<Boolean> =
                        mModel.sendSmsCode(mobile)
                    if (response.code == 401) {
                        logE("request auth invalid 登录超时", "异常")
                    }
                    response
                } catch (e: Throwable) {
                    logE("request error ${e.message}", "异常")
                    ApiException.build(e).toResponse()
                }
            }

            // Code 0 alone is not enough here. A null or false data also counts as failure, and
            // the server message is toasted even when code is 0.
            if (data.code == 0 && data.data == true) {
                resultSendCode.postValue(true)
            } else {
                resultSendCode.postValue(false)
                showToast(data.code, data.msg)
            }

            showLoading(false)
        }
    }

}
