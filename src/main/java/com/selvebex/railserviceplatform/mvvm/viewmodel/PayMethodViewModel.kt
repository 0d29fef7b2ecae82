/*
 * Runs the server calls that set up, query and cancel the app's payment-method contracts and
 * publishes each outcome through LiveData fields that a screen observes. Every method except
 * changePayMethod follows the same sequence: show a loading indicator, run one PayMethodModel
 * request on Dispatchers.IO, branch on response code 0 against any other code, post to that
 * method's LiveData, toast on failure and hide the indicator. One lazily created model instance is
 * shared by all requests, and this view model is passed into every request call. Because
 * viewModelScope resumes on the main dispatcher after withContext, each LiveData is set with value
 * rather than postValue.
 */
package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.PayMethodData
import com.selvebex.railserviceplatform.data.UserInfo
import com.selvebex.railserviceplatform.mvvm.model.PayMethodModel
import com.selvebex.railserviceplatform.utils.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class PayMethodViewModel : BaseUserInfoViewModel() {
    /**
     * Created on first use and reused by every request method, so all calls go through one model
     * instance.
     */
    private val mModel by lazy {
        PayMethodModel()
    }

    val changeResult by lazy {
        MutableLiveData<Boolean>()
    }
    val cloudPayOpenAuthSu by lazy {
        MutableLiveData<Boolean>()
    }
    val cloudPayOpenContractSu by lazy {
        MutableLiveData<Boolean>()
    }
    val cloudPayContractInfo by lazy {
        // Set only by openCloudPayContractInfo: 0 when the query returns code 0 and -1 for any
        // other code.
        MutableLiveData<Int>()
    }
    val closeCloudPay by lazy {
        // The first item is the success flag and the second is the response code, for example
        // (true, 0) on success or (false, 500) when the server answers 500.
        MutableLiveData<Pair<Boolean, Int>>()
    }
    /**
     * Holds the sdkParams string from the auth-code response, or an empty string when that key or
     * the data is missing.
     */
    val mALiAuthCode by lazy {
        MutableLiveData<String>()
    }

    val mALiRealResult by lazy {
        MutableLiveData<Boolean>()
    }
    val mALiLoginResult by lazy {
        MutableLiveData<Boolean>()
    }

    val mALiSignParam by lazy {
        MutableLiveData<String>()
    }

    val closeAliPay by lazy {
        MutableLiveData<Pair<Boolean, Int>>()
    }

    val mWxSignParam by lazy {
        MutableLiveData<String>()
    }

    /**
     * Uses the same (success, code) pair layout as closeCloudPay and closeAliPay.
     */
    val mCloseWx by lazy {
        MutableLiveData<Pair<Boolean, Int>>()
    }

    /**
     * Receives the refreshed user, or null on failure.
     */
    val mRefreshWx by lazy {
        MutableLiveData<UserInfo>()
    }

    /**修改默认支付方式
     * @param userPayAccounts 支付方式列表数据
     * */
    fun changePayMethod(userPayAccounts: ArrayList<PayMethodData>) {
        // Unlike the other methods, this one shows no loading indicator and does not switch to
        // Dispatchers.IO here; no LiveData in this class is set from the result, so any outcome is
        // handled by the model call it makes.
        viewModelScope.launch {
            mModel.changePayMethodRequest(userPayAccounts, this@PayMethodViewModel)
        }
    }

    /*
    *微信解约
    * */
    fun deleteContract() {
        viewModelScope.launch {
            // The indicator is shown before the request and hidden after both branches, so the
            // request's result decides only which LiveData value and toast appear.
            showLoading(true, R.string.loading_hint)
            // withContext suspends this coroutine until the request returns, and code after this
            // block runs back on the scope's main dispatcher.
            val responseData = withContext(Dispatchers.IO) {
                mModel.deleteContractRequest(this@PayMethodViewModel)
            }
            when (responseData.code) {
                0 -> {
                    // The success toast appears before the pair is posted, so observers react
                    // after the toast is already queued.
                    showToast(0, com.selvebex.railserviceplatform.R.string.un_sign_success)
                    mCloseWx.value = Pair(true, 0)
                }
                else -> {
                    mCloseWx.value = Pair(false, responseData.code)
                    showToast(responseData.code, responseData.msg)
                }
            }
            showLoading(false)
        }

    }
    /*
    * 支付宝真人校验
    * */
    fun doAliReal(authCode: String) {
        viewModelScope.launch {
            showLoading(true, R.string.loading_hint)
            // The server reads the code under the key "authCode" here, while doAliLogin sends the
            // same kind of value under "code".
            val map = HashMap<String, String>()
            map["authCode"] = authCode
            val responseData = withContext(Dispatchers.IO) {
                mModel.doAliRealRequest(this@PayMethodViewModel, map)
            }

            when (responseData.code) {
                0 -> {
                    mALiRealResult.value = true

                }
                else -> {
                    mALiRealResult.value = false
                    showToast(responseData.code, responseData.msg)
                }
            }
            showLoading(false)
        }

    }
    /*
   * 支付宝登录
   * */
    fun doAliLogin(authCode: String) {
        viewModelScope.launch {
            showLoading(true, R.string.loading_hint)
            val map = HashMap<String, String>()
            // The parameter is named authCode but goes into the map under the key "code".
            map["code"] = authCode
            val responseData = withContext(Dispatchers.IO) {
                mModel.doAliLoginRequest(this@PayMethodViewModel, map)
            }

            when (responseData.code) {
                0 -> {
                    mALiLoginResult.value = true

                }
                else -> {
                    mALiLoginResult.value = false
                    showToast(responseData.code, responseData.msg)
                }
            }
            showLoading(false)
        }

    }

    /**
     *
     * 获取支付宝授权码相关数据*/
    fun getAliAuthCode() {
        viewModelScope.launch {
            showLoading(true, R.string.loading_hint)
            val responseData = withContext(Dispatchers.IO) {
                mModel.getAliAuthCodeRequest(this@PayMethodViewModel)
            }
            when (responseData.code) {
                0 -> {
                    // The data is treated as a string map, and sdkParams is read from it; if data
                    // is null or sdkParams is absent, the elvis operator yields an empty string,
                    // so observers always receive a non-null string on success.
                    mALiAuthCode.value =
                        ((responseData.data as Map<String, Any>?)?.get("sdkParams") as String?)
                            ?: ""
                }
                else -> showToast(responseData.code, responseData.msg)
            }
            showLoading(false)
        }
    }

    /**
     *
     * 获取支付宝签约相关参数*/
    fun getAliSignParam() {
        viewModelScope.launch {
            showLoading(true, R.string.loading_hint)
            val responseData = withContext(Dispatchers.IO) {
                mModel.getAliSignParamRequest(this@PayMethodViewModel)
            }
            when (responseData.code) {
                0 -> {
                    // Uses the same sdkParams extraction and empty-string fallback as
                    // getAliAuthCode.
                    mALiSignParam.value =
                        ((responseData.data as Map<String, Any>?)?.get("sdkParams") as String?)
                            ?: ""
                }
                else -> showToast(responseData.code, responseData.msg)
            }
            showLoading(false)
        }
    }

    /**
     *
     * 支付宝解约*/
    fun closeAliPay() {
        viewModelScope.launch {
            showLoading(true, R.string.loading_hint)
            val responseData = withContext(Dispatchers.IO) {
                mModel.closeAliPayRequest(this@PayMethodViewModel)
            }
            when (responseData.code) {
                0 -> {
                    showToast(0, com.selvebex.railserviceplatform.R.string.un_sign_success)
                    closeAliPay.value = Pair(true, 0)
                }
                else -> {
                    closeAliPay.value = Pair(false, responseData.code)
                    showToast(responseData.code, responseData.msg)
                }
            }
            showLoading(false)
        }
    }

    /**
     *
     * 获取微信免密支付签约参数*/
    fun getWxParam() {
        viewModelScope.launch {
            showLoading(true, R.string.loading_hint)
            val responseData = withContext(Dispatchers.IO) {
                mModel.getWxParamRequest(this@PayMethodViewModel)
            }
            when (responseData.code) {
                0 -> {
                    // When data is null, nothing is posted. Otherwise, if "pre_entrustweb_id" is
                    // missing from the map, the map lookup yields null and that null is posted.
                    responseData.data?.run {
                        mWxSignParam.value =
                            (responseData.data!! as Map<String, String>)["pre_entrustweb_id"]
                    }
                }
                else -> showToast(responseData.code, responseData.msg)
            }
            showLoading(false)
        }
    }

    /**
     *
     * refresh微信免密支付信息*/
    fun refreshWx() {
        viewModelScope.launch {
            showLoading(true, R.string.loading_hint)
            val responseData = withContext(Dispatchers.IO) {
                mModel.refreshWxRequest(this@PayMethodViewModel)
            }
            when (responseData.code) {
                0 -> {
                    // The response data is expected to be a UserInfo; a null body gives a null
                    // user.
                    val user = responseData.data as UserInfo?
                    val userLocal = UserManager.instance.user
                    // The server copy becomes the stored user only when both the new and the local
                    // user exist, and it takes the local token first, so the saved session keeps
                    // its existing token. With no local user, nothing is saved, but the new user
                    // is still posted below.
                    user?.let {
                        userLocal?.let {
                            user.token = userLocal.token
                            UserManager.instance.saveUser(user)
                        }
                    }
                    // This can be null on a success with an empty body, which looks the same to
                    // observers as the failure branch.
                    mRefreshWx.value = user
                }
                else -> {
                    // Null signals failure, and the toast carries the server's message.
                    mRefreshWx.value = null
                    showToast(responseData.code, responseData.msg)
                }
            }
            showLoading(false)
        }
    }

    /**
     *
     * 开通云闪付前置认证接口
     * */
    fun openCloudPayAuth(authCode: String) {
        // The request map is built before launching, with values typed as Any, unlike the
        // String-valued maps used by the Ali methods.
        val map = HashMap<String, Any>()
        map["authCode"] = authCode
        viewModelScope.launch {
            showLoading(true, R.string.loading_hint)
            val responseData = withContext(Dispatchers.IO) {
                mModel.openCloudPayAuthRequest(this@PayMethodViewModel, map)
            }
            when (responseData.code) {
                0 -> {
                    // A true or false value lets the screen go on to openCloudPayContract only
                    // after this pre-authentication step succeeds.
                    cloudPayOpenAuthSu.value = true
                }
                else -> {
                    cloudPayOpenAuthSu.value = false
                    showToast(responseData.code, responseData.msg)
                }
            }
            showLoading(false)
        }
    }

    /**
     *
     * 签约云闪付*/
    fun openCloudPayContract(contractCode: String) {
        val map = HashMap<String, Any>()
        // The contract code is sent under the key "contractCode".
        map["contractCode"] = contractCode
        viewModelScope.launch {
            showLoading(true, R.string.loading_hint)
            val responseData = withContext(Dispatchers.IO) {
                mModel.openCloudPayContractRequest(this@PayMethodViewModel, map)
            }
            when (responseData.code) {
                0 -> {
                    cloudPayOpenContractSu.value = true
                }
                else -> {
                    cloudPayOpenContractSu.value = false
                    showToast(responseData.code, responseData.msg)
                }
            }
            showLoading(false)
        }

    }

    /**
     *
     * 查询云闪付签约信息接口*/
    fun openCloudPayContractInfo() {
        viewModelScope.launch {
            showLoading(true, R.string.loading_hint)
            val responseData = withContext(Dispatchers.IO) {
                mModel.openCloudPayContractInfoRequest(this@PayMethodViewModel)
            }
            when (responseData.code) {
                0 -> {
                    // Only the response code is used here; any data in the response is ignored.
                    cloudPayContractInfo.value = 0
                }
                else -> {
                    cloudPayContractInfo.value = -1
                    showToast(responseData.code, responseData.msg)
                }
            }
            showLoading(false)
        }
    }

    /**
     *
     * 云闪付解约接口*/
    fun closeCloudPay() {
        viewModelScope.launch {
            showLoading(true, R.string.loading_hint)
            val responseData = withContext(Dispatchers.IO) {
                mModel.closeCloudPayRequest(this@PayMethodViewModel)
            }
            when (responseData.code) {
                0 -> {
                    showToast(0, com.selvebex.railserviceplatform.R.string.un_sign_success)
                    // Success posts (true, 0) after the toast, which mirrors deleteContract and
                    // closeAliPay.
                    closeCloudPay.value = Pair(true, 0)
                }
                else -> {
                    closeCloudPay.value = Pair(false, responseData.code)
                    showToast(responseData.code, responseData.msg)
                }
            }
            showLoading(false)
        }
    }

    companion object {
        //支付方式未完善的错误提示码
        const val ERROR_CODE_UN_COMPLETE = 8001
    }
}
