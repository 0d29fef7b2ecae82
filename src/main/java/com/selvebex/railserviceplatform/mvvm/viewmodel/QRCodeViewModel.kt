/*
 * Runs the ride QR code screen: it restores a cached code seed from the database and the saved
 * current ticket, then decides on each generateQrCode call whether to reuse that seed, fetch a new
 * one or show an error page. The main path runs generateQrCode, then getTicketCurrent, then
 * getQRCodeSeed, which either asks the server through getQRCodeSeedFromServer or goes straight to
 * analysisCodeContent. analysisCodeContent turns the Base64 key and seed into code text with
 * SmUtil, publishes it, lowers the stored offline count and starts the auto-refresh loop and the
 * click cooldown. The shared fields mQrCode, isGettingSeed, isGetSeedError and isQrCodeGenerateSu
 * carry state between these calls, and deleteDBSeed resets the seed in memory, in the loop and in
 * the database together. The other public methods each wrap one model request and post its result
 * to a LiveData.
 */
package com.selvebex.railserviceplatform.mvvm.viewmodel

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torderix.base.ext.logE
import com.torderix.base.ext.logI
import com.torderix.base.http.ApiException
import com.google.gson.Gson
import com.selvebex.railserviceplatform.MApplication
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.PayMethodData
import com.selvebex.railserviceplatform.data.QRCodeBanner
import com.selvebex.railserviceplatform.data.QrCodeSeed
import com.selvebex.railserviceplatform.data.QrErrorData
import com.selvebex.railserviceplatform.db.AppDatabase
import com.selvebex.railserviceplatform.mvvm.model.QRCodeModel
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketItem
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketSwitchList
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketSwitchReq
import com.selvebex.railserviceplatform.utils.JsonUtil
import com.selvebex.railserviceplatform.utils.SpHelper
import com.selvebex.railserviceplatform.utils.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.sydalin.smutil.SmUtil
import kotlin.math.max

class QRCodeViewModel : BaseUserInfoViewModel() {
    /**
     * Codes are compared with responseData.code from the seed request or passed to
     * showErrorLayout; ERROR_CODE_NOT_LOGIN, ERROR_CODE_PAYMENT_UN_SIGN and ERROR_CODE_ANALYSIS
     * are also passed by this class itself when it finds those states locally.
     */
    companion object {
        const val ERROR_CODE_BUSY = 1010

        /**
         * 用户无绑定的卡或票产品
         */
        const val ERROR_CODE_NO_PAYMENT = 1102

        /**
         * 错误的支付方式
         */
        const val ERROR_CODE_ERROR_PAYMENT = 1117
        const val ERROR_CODE_USER_NOT_FOUND = 1162

        /** 造码部分 **/
        /**
         * 未签署骑行协议
         */
        const val ERROR_CODE_UN_AGREE_RIDE_PROTOCOL = 1001
        const val ERROR_CODE_CODE_ERROR = 1118

        /**
         * 异常
         */
        const val ERROR_CODE_SYSTEM = 500

        /**
         * 补差厂
         */
        const val ERROR_CODE_ADVANCE_FUND = 2001

        /**
         * 未完成行程
         */
        const val ERROR_CODE_UN_COMPLETED = 2002
        const val ERROR_CODE_REAL_NAME = 2005
        const val ERROR_CODE_PAY_FAILD = 2006

        /**
         * 参数错误
         */
        const val ERROR_CODE_ERROR_PARAMS = 1201

        /**
         * 支付异常
         */
        const val ERROR_CODE_PAYMENT = 1203

        /**
         * 账户限制或被禁用
         */
        const val ERROR_CODE_ACCOUNT = 1106
        const val ERROR_CODE_ANALYSIS = 9901
        const val ERROR_CODE_NOT_LOGIN = 9900
        const val ERROR_CODE_PAYMENT_UN_SIGN = 9902

        /**
         * 二维码充值余额不足
         */
        const val ERROR_CODE_PREPAID_BALANCE = 3001

        /**
         * 二维码充值销卡中
         */
        const val ERROR_CODE_PREPAID_CANCELLING = 3002
        const val ERROR_CODE_PREPAID_UNAVAILABLE = 3003
    }

    private val mModel = QRCodeModel()
    /**
     * True while a seed request or a decode is running; both getQRCodeSeedFromServer and
     * analysisCodeContent return early while it is set, so only one of them runs at a time.
     */
    private var isGettingSeed = false
    /**
     * When set and no code has been generated yet, generateQrCode replays mLastErrorType instead
     * of asking again; a successful fetch, onPause and setGetSeedError(false) clear it.
     */
    private var isGetSeedError = false
    /**
     * Set after a successful decode and cleared by a failed fetch; it decides whether
     * generateQrCode first checks the payment method for changes.
     */
    private var isQrCodeGenerateSu = false

    /**
     * Lets the screen clear or force the replay-last-error branch of generateQrCode.
     */
    fun setGetSeedError(getSeedError: Boolean) {
        isGetSeedError = getSeedError
    }

    /**
     * The last value given to showErrorLayout; -1 means no error and makes showErrorLayout return
     * without changing the UI.
     */
    private var mLastErrorType = -1
    /**
     * Holds the first element of the default payment method pair as last seen, so generateQrCode
     * can tell when the user has switched methods.
     */
    private var mDefaultPaymentMethod = ""
    /**
     * Handle of the single auto-refresh loop; null means no loop is running, and
     * autoRefreshCodeInterval only starts one then.
     */
    private var mAutoRefreshJob: Job? = null

    /** 造码部分 **/
    //二维码
    val qrCodeData = MutableLiveData<String>()
    //二维码图片点击刷新时间
    private var clickRefreshTime = 0

    //错误信息
    val errorData = MutableLiveData<QrErrorData>()
    //控制二维码UI显示或错误提示UI显示
    val showQRCodeLayout = MutableLiveData<Pair<Boolean, Boolean>>()
    //控制刷新显示倒计时
    val mCanRefresh = MutableLiveData<Pair<Boolean, String>>(Pair(true, "30"))
    /**
     * False while a code is on screen; set back to true on error and in onPause.
     */
    val mCanScreenShot = MutableLiveData<Boolean>()

    //当前票信息
    val mTicketCurrent = MutableLiveData<TicketItem>()
    private val qrCodeSeedDao = AppDatabase.getInstance(MApplication.instance).qrCodeSeedDao()
    /**
     * The seed in memory; null means a new one must be fetched, and the auto-refresh loop runs
     * only while it is non-null.
     */
    private var mQrCode: QrCodeSeed? = null

    /**
     * Loads the first cached seed and the ticket saved in SpHelper; a ticket string that fails to
     * parse is ignored, so mTicketCurrent stays empty.
     */
    init {
        viewModelScope.launch {
            mQrCode = qrCodeSeedDao.getQrCodeSeed().firstOrNull()
            val ticketStr = SpHelper.instance.currentTicket
            if (!ticketStr.isNullOrEmpty()) {
                try {
                    val ticket = JsonUtil.instance.fromJson(ticketStr, TicketItem::class.java)
                    mTicketCurrent.value = ticket
                } catch (e: Exception) {
                }
            }
        }
    }

    val mAgreeProtocol = MutableLiveData<Boolean>()
    val mQRCodeBanner = MutableLiveData<ArrayList<QRCodeBanner>?>()
    val mChangePaymentResult = MutableLiveData<Boolean>()
    val mIsRiding = MutableLiveData<Boolean>()
    val mTicketSwitchList = MutableLiveData<TicketSwitchList>()

    //Pair<票信息，cardNo>
    val mTicketSwitch = MutableLiveData<Pair<TicketItem, String?>>()

    /**
     * 获取票列表
     */
    fun getTicketList() {
        request({
            mModel.getTicketList()
        }, {
            mTicketSwitchList.value = it
        })
    }

    /**
     * 切换二维码
     */
    fun ticketSwitch(toTicketCardId: String, cardNo: String?) {
        // On a null result nothing changes; otherwise the old seed is dropped so the next
        // generateQrCode fetches one for the new ticket.
        request({
            mModel.ticketSwitch(TicketSwitchReq(toTicketCardId))
        }, {
            if (it == null) {
                return@request
            }
            deleteDBSeed()
            // deleteDBSeed has just set mQrCode to null, so this always posts (true, "30") and
            // reopens generateQrCode.
            mCanRefresh.value = Pair(true, (mQrCode?.autoRefreshTime ?: 30).toString())
            mTicketSwitch.value = Pair(it, cardNo)
        })
    }

    /**
     * QRCode 界面的 广告
     */
    fun getQRCodeBanner() {
        // On failure the banner value is set to null, so observers get a value on every outcome.
        request({
            mModel.getQRCodeBanner(5)
        }, {
            mQRCodeBanner.value = it
        }, { _, _ ->
            mQRCodeBanner.value = null
        })
    }

    /**
     * 开通乘车码业务
     */
    fun openRide() {
        request({
            mModel.openRide()
        }, {
            mAgreeProtocol.value = true
        })
    }

    /**
     * 用户是否在行程中
     */
    fun checkRiding() {
        request({
            mModel.checkRiding()
        }, {
            mIsRiding.value = it
        })
    }

    /**
     * 改变乘车码展示的支付方式
     */
    fun changePayMethod(userPayAccounts: ArrayList<PayMethodData>) {
        request({
            // The body is a JSON array with one payMethod entry per account, in list order.
            val body = userPayAccounts.map {
                it.payMethod
            }.let {
                Gson().toJson(it)
            }.toRequestBody("application/json".toMediaTypeOrNull())
            mModel.changePayMethod(body)
        }, {
            mChangePaymentResult.value = true
        })
    }

    /**
     * 显示造码错误界面信息
     */
    fun showErrorLayout(errorType: Int) {
        // The type is saved before the -1 check so that generateQrCode can replay it later, and so
        // that -1 clears it.
        mLastErrorType = errorType
        if (errorType == -1) {
            return
        }
        // Showing the error page also allows screenshots, since no code is visible.
        showQRCodeLayout.value = Pair(true, false)
        mCanScreenShot.value = true
        val error = QrErrorData(errorType)
        error.apply {
            // Several codes share one picture; any code not listed, such as ERROR_CODE_ANALYSIS or
            // ERROR_CODE_SYSTEM, gets the generic error image, text and refresh button.
            errorImg = when (errorType) {
                ERROR_CODE_UN_AGREE_RIDE_PROTOCOL, ERROR_CODE_UN_COMPLETED, ERROR_CODE_PAY_FAILD, ERROR_CODE_PAYMENT_UN_SIGN -> R.drawable.icon_have_travel
                ERROR_CODE_ERROR_PAYMENT, ERROR_CODE_NO_PAYMENT, ERROR_CODE_PREPAID_BALANCE, ERROR_CODE_PREPAID_CANCELLING, ERROR_CODE_PREPAID_UNAVAILABLE -> R.drawable.icon_nopay_method
                ERROR_CODE_REAL_NAME -> R.drawable.icon_no_cert
                ERROR_CODE_NOT_LOGIN -> R.drawable.icon_not_login
                ERROR_CODE_ACCOUNT -> R.drawable.icon_black_list
                ERROR_CODE_ADVANCE_FUND -> R.drawable.icon_need_pay
                else -> R.drawable.icon_getcode_error
            }
            errorTips = when (errorType) {
                ERROR_CODE_UN_AGREE_RIDE_PROTOCOL -> R.string.blank
                ERROR_CODE_ACCOUNT -> R.string.qr_error_account
                ERROR_CODE_ERROR_PAYMENT, ERROR_CODE_NO_PAYMENT -> R.string.qr_error_error_no_pay_method
                ERROR_CODE_PREPAID_BALANCE -> R.string.error_prepaid_balance
                ERROR_CODE_PREPAID_CANCELLING -> R.string.error_prepaid_cancelling
                ERROR_CODE_PREPAID_UNAVAILABLE -> R.string.error_prepaid_unavailable
                ERROR_CODE_REAL_NAME -> R.string.no_real_name
                ERROR_CODE_NOT_LOGIN -> R.string.qr_error_not_login
                ERROR_CODE_ADVANCE_FUND -> R.string.qr_error_to_advance_fund
                ERROR_CODE_UN_COMPLETED, ERROR_CODE_PAY_FAILD -> R.string.qr_error_journey_uncompleted
                ERROR_CODE_PAYMENT_UN_SIGN -> R.string.qr_error_payment_un_sign
                else -> R.string.qr_error_error_normal
            }
            errorButton = when (errorType) {
                ERROR_CODE_UN_AGREE_RIDE_PROTOCOL -> R.string.to_open_qr
                ERROR_CODE_ACCOUNT -> R.string.qr_error_to_feedback
                ERROR_CODE_ERROR_PAYMENT, ERROR_CODE_NO_PAYMENT -> R.string.qr_error_bind
                ERROR_CODE_PREPAID_BALANCE, ERROR_CODE_PREPAID_CANCELLING, ERROR_CODE_PREPAID_UNAVAILABLE -> R.string.change_to_single_ticket
                ERROR_CODE_REAL_NAME -> R.string.qr_error_to_real_name
                ERROR_CODE_NOT_LOGIN -> R.string.to_login
                ERROR_CODE_ADVANCE_FUND, ERROR_CODE_UN_COMPLETED, ERROR_CODE_PAY_FAILD -> R.string.qr_error_to_deal
                ERROR_CODE_PAYMENT_UN_SIGN -> R.string.qr_error_change_payment
                else -> R.string.qr_error_refresh
            }
            // 0 means no second button; only the two prepaid cases have one.
            errorSubButton = when (errorType) {
                ERROR_CODE_PREPAID_BALANCE -> R.string.go_to_charge
                ERROR_CODE_PREPAID_CANCELLING -> R.string.look
                else -> 0
            }
        }
        errorData.value = error
    }

    /**
     * 清除造码错误状态并停止自动刷新
     */
    fun onPause() {
        // Saving the current method here lets the next generateQrCode detect a change made while
        // the screen was away, and cancelling the loop stops refreshes in the background.
        isGetSeedError = false
        mDefaultPaymentMethod = UserManager.instance.getDefaultPaymentMethod().first
        mCanScreenShot.value = true
        mAutoRefreshJob?.cancel()
        mAutoRefreshJob = null
    }

    /**
     * 生产二维码
     */
    fun generateQrCode(isOnResume: Boolean) {
        // A logged-out user gets the login error, and the seed in memory is dropped without
        // touching the database.
        if (!UserManager.instance.isLogin()) {
            mQrCode = null
            showErrorLayout(ERROR_CODE_NOT_LOGIN)
            return
        }
        //不允许刷新时直接返回
        if (mCanRefresh.value?.first != true) {
            return
        }
        val payMethod = UserManager.instance.getDefaultPaymentMethod()
        logI("默认支付方式${payMethod}")
        // The previously seen method is compared only after a code was made; before that the
        // current method is simply recorded.
        if (isQrCodeGenerateSu) {
            //二维码已经生产过,切换了扣款方式，需要重新获取种子
            if (mDefaultPaymentMethod != payMethod.first) {
                qrCodeData.value = ""
                deleteDBSeed()
                mDefaultPaymentMethod = payMethod.first
            } else {
                //二维码已经生产的前提下，扣款方式不可用时需要清除二维码
                if (payMethod.second) {
                    qrCodeData.value = ""
                    deleteDBSeed()
                    showErrorLayout(ERROR_CODE_PAYMENT_UN_SIGN)
                    return
                }
            }
            getTicketCurrent(isOnResume)
        } else {
            mDefaultPaymentMethod = payMethod.first
            // A failed earlier attempt shows its saved error again instead of sending a new
            // request.
            if (isGetSeedError) {
                //上次获取失败，显示上次的错误提示
                showErrorLayout(mLastErrorType)
            } else {
                getTicketCurrent(isOnResume)
            }
        }
    }

    private fun getTicketCurrent(isOnResume: Boolean) {
        val qrCodeSeed = mQrCode
        // A cached seed is reused only while it reports it can still make a code; otherwise it is
        // deleted and the ticket is fetched again first.
        if (qrCodeSeed != null && qrCodeSeed.canGenerateCode()) {
            getQRCodeSeed(isOnResume, qrCodeSeed)
            return
        }
        deleteDBSeed()
        request({
            mModel.getTicketCurrent()
        }, { data ->
            if (mTicketCurrent.value != data) {
                SpHelper.instance.saveCurrentTicket(data)
            }
            mTicketCurrent.value = data
            // Tickets of type "40" go on to fetch a seed only when isAvailablePrepaidTicket is
            // true; if not, this callback leaves the UI as it is.
            if (data == null) {
                showErrorLayout(ERROR_CODE_PAYMENT)
            } else if (data.ticketTypeId != "40" || data.isAvailablePrepaidTicket()) {
                //类型为 40 的票需可用才获取种子
                getQRCodeSeed(isOnResume, null)
            }
        }, { _, _ ->
            showErrorLayout(ERROR_CODE_SYSTEM)
        }, isShowLoading = false)
    }

    private fun getQRCodeSeed(isOnResume: Boolean, seed: QrCodeSeed?) {
        // With a seed in hand, the resume path still asks the server, and a 1002 reply then falls
        // back to decoding this seed; other calls decode it locally.
        if (seed != null) {
            clickRefreshTime = seed.clickRefreshTime
            if (isOnResume) {
                getQRCodeSeedFromServer(true)
            } else {
                //已经有种子
                analysisCodeContent()
            }
            return
        }
        logI("没有码种子")
        getQRCodeSeedFromServer()
    }

    /**
     * 获取造码种子
     * isOnResume 判断是否从 onResume 状态调用
     */
    private fun getQRCodeSeedFromServer(isOnResume: Boolean = false) {
        val ticket = mTicketCurrent.value
        if (null == ticket) {
            showErrorLayout(ERROR_CODE_SYSTEM)
            return
        }
        // A request already in progress makes this call a no-op.
        if (isGettingSeed) {
            return
        }
        isGettingSeed = true
        showQRCodeLayout.value = Pair(false, false)
        viewModelScope.launch {
            // Any throwable is turned into a response through ApiException.build, so the code
            // below handles success and failure the same way.
            val responseData = withContext(Dispatchers.IO) {
                try {
                    val data = mModel.getSeed(
                        ticket.ticketTypeId, ticket.cardNo
                    )
                    if (data.code == 401) {
                        //登录超时
                        logE("request auth invalid 登录超时", "异常")
                    }
                    data
                } catch (e: Throwable) {
                    logE("request error ${e.message}", "异常")
                    ApiException.build(e).toResponse<QrCodeSeed>()
                }
            }

            // This must be reset before analysisCodeContent, which returns early while the flag is
            // set and would then never decode the new seed.
            isGettingSeed = false
            val qrCodeSeed = responseData.data
            if (responseData.code == 0 && qrCodeSeed != null) {
                isGetSeedError = false
                mQrCode = qrCodeSeed
                //请求刷新最短间隔，倒计时
                clickRefreshTime = qrCodeSeed.clickRefreshTime
                analysisCodeContent()
                insertDBSeed(qrCodeSeed)
            } else {
                isGetSeedError = true
                isQrCodeGenerateSu = false
                // Codes with no branch here, and the two empty ones, show no toast and rely only
                // on the error page below.
                when (responseData.code) {
                    ERROR_CODE_SYSTEM -> {
                        showToast(msg = "内部错误")
                    }
                    ERROR_CODE_ERROR_PARAMS -> {
                        showToast(msg = "参数错误")
                    }
                    ERROR_CODE_UN_AGREE_RIDE_PROTOCOL -> {

                    }
                    ERROR_CODE_PAYMENT -> {
                        showToast(msg = "内部错误")
                    }
                    ERROR_CODE_CODE_ERROR -> {
                        showToast(msg = "系统异常")
                    }
                    ERROR_CODE_BUSY -> {
                        showToast(msg = "业务繁忙,请稍后再试")
                    }
                    ERROR_CODE_NO_PAYMENT -> {

                    }
                    ERROR_CODE_USER_NOT_FOUND -> {
                        showToast(msg = "用户不存在")
                    }
                }
                if (!isOnResume) {
                    showErrorLayout(responseData.code)
                } else {
                    // mQrCode is replaced only on success, so after a 1002 reply it still holds
                    // the previous seed to decode.
                    if (responseData.code == 1002) { //重新解析现有种子
                        analysisCodeContent()
                    } else {
                        deleteDBSeed()
                        showErrorLayout(responseData.code)
                    }
                }
            }
        }
    }

    /**
     * 解码
     */
    private fun analysisCodeContent() {
        val qrCodeSeed = mQrCode
        if (isGettingSeed) {
            return
        }
        if (qrCodeSeed == null) {
            return
        }
        isGettingSeed = true
        viewModelScope.launch {
            try {
                // async inherits the launching coroutine's context, so the decode runs on
                // viewModelScope's main dispatcher and the result is awaited at once.
                val code = async {
                    SmUtil().generateQrCodeContent(
                        Base64.decode(qrCodeSeed.privateKey, Base64.NO_WRAP),
                        Base64.decode(qrCodeSeed.seed, Base64.NO_WRAP)
                    )
                }.await()
                isGettingSeed = false
                showQRCodeLayout.value = Pair(false, true)
                isQrCodeGenerateSu = true
                mCanScreenShot.value = false
                qrCodeData.value = code
                // Refresh is closed until startCanRefreshDelay reopens it, and the text is the
                // seed's own autoRefreshTime.
                mCanRefresh.value = Pair(false, qrCodeSeed.autoRefreshTime.toString())
                // Each decode uses one offline generation, so for example 3 becomes 2, and the new
                // count is saved to the database under the seed string.
                val i = qrCodeSeed.offlineSeedCount
                logI("生码剩余次数:$i")
                qrCodeSeed.apply {
                    offlineSeedCount = i - 1
                }.also {
                    updateDBSeed(it)
                }
                autoRefreshCodeInterval()
                startCanRefreshDelay()
            } catch (e: Exception) {
                logE("解析码种子失败${e.message}")
                isGetSeedError = true
                isGettingSeed = false
                showErrorLayout(ERROR_CODE_ANALYSIS)
            }
        }
    }

    /**
     * 请求刷新最短间隔，倒计时
     */
    private fun startCanRefreshDelay() {
        viewModelScope.launch {
            // With clickRefreshTime = 10 this waits 10000 ms; onPause does not cancel it.
            delay(clickRefreshTime * 1000L)
            mCanRefresh.value = Pair(true, (mQrCode?.autoRefreshTime
                ?: 30).toString())
        }
    }

    /**
     * 自动刷新二维码
     */
    private fun autoRefreshCodeInterval() {
        if (mQrCode == null) {
            return
        }
        if (mAutoRefreshJob == null) {
            mAutoRefreshJob = viewModelScope.launch {
                while (mQrCode != null) {
                    // The wait is at least one second: an autoRefreshTime of 0 gives 1 s, and no
                    // seed gives 30 s.
                    val refreshTime = max(mQrCode?.autoRefreshTime ?: 30, 1)
                    delay(refreshTime * 1000L)
                    // Each tick runs the full generateQrCode path, which decodes the cached seed
                    // again or fetches a new one, and the loop ends once mQrCode is found null at
                    // the top.
                    generateQrCode(false)
                }
            }
        }
    }

    /**
     * 插入 一条码种子数据
     */
    private fun insertDBSeed(qrCodeSeed: QrCodeSeed?) {
        qrCodeSeed?.let {
            logI("插入码种子:$it", "db")
            viewModelScope.launch(Dispatchers.IO) {
                // Deleting before inserting keeps one row in the table, which matches the
                // firstOrNull read in init.
                qrCodeSeedDao.deleteAll()
                val id = qrCodeSeedDao.insert(it)
                logI("插入码种子成功:$id", "db")
            }
        }
    }

    /**
     * 更新 码种子中的生码剩余 次数
     */
    private fun updateDBSeed(qrCodeSeed: QrCodeSeed?) {
        // The seed string is the key for the update; a null or empty one skips the write.
        val id: String? = qrCodeSeed?.seed
        if (id.isNullOrEmpty()) return

        viewModelScope.launch(Dispatchers.IO) {
            qrCodeSeed?.let { qrCodeSeedDao.update(id, it.offlineSeedCount) }
        }
    }

    /**
     * 删除码种子数据
     */
    fun deleteDBSeed() {
        // The memory reset and loop cancel happen at once, while the database delete runs later on
        // the IO dispatcher.
        mQrCode = null
        mAutoRefreshJob?.cancel()
        mAutoRefreshJob = null
        viewModelScope.launch(Dispatchers.IO) {
            qrCodeSeedDao.deleteAll()
        }
    }
}
