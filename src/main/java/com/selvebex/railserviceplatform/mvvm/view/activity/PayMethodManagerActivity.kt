/*
 * Shows the user's bound payment accounts under the codes "002" (WeChat row), "003" (Alipay row)
 * and "004" (cloud pay row), and runs the signing flow for each one. Row taps, dialog callbacks
 * and the real-name extras all start a request on PayMethodViewModel. Its LiveData results are
 * observed in subscribeUi, and those observers launch the external app or chain the next request.
 * Cloud pay results come back through onActivityResult, where mCLoudAuthContract decides whether
 * the auth code opens authorization or the contract. Alipay and WeChat results come back through
 * onNewIntent. Both paths end by refreshing user info, which redraws the rows from UserManager in
 * setPayMethod.
 */
package com.selvebex.railserviceplatform.mvvm.view.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.torderix.base.ext.jumpToActivity
import com.torderix.base.ext.logE
import com.torderix.base.ext.logI
import com.torderix.base.ext.showToast
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.PayAccount
import com.selvebex.railserviceplatform.databinding.ActivityPayMethodManagerBinding
import com.selvebex.railserviceplatform.mvvm.viewmodel.PayMethodViewModel
import com.selvebex.railserviceplatform.pay.AliPayHelper
import com.selvebex.railserviceplatform.utils.UserManager
import com.selvebex.railserviceplatform.widget.AddPayMethodDialog
import com.out.UPAuthStart
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PayMethodManagerActivity : MyBaseActivity<ActivityPayMethodManagerBinding, PayMethodViewModel>(),
    AddPayMethodDialog.OnSignDialogListener {

    /*微信、支付宝默认不绑定*/
    private var aliPayStatus: Int = 0
    /**
     * This field and aliPayStatus keep the status of the matching account from the last
     * setPayMethod run. They stay 0 until data arrives, so a tap before then falls into the empty
     * else branch and does nothing.
     */
    private var wxPayStatus = 0
    private var mIsFromRealName = false
    /**
     * realType 0 starts the Alipay flow and 1 starts the cloud pay flow in initWidget. The default
     * -1 starts neither.
     */
    private var mTypeFromRealName = -1

    //用户实名认证的授权范围
    private var mScopeUser = "upapi_auth"

    //用于签约的授权范围
    private var mScopeNoSign = "upapi_contract"

    // 云闪付返回参数
    private val mStatusCode = "status_code"
    /**
     * These are keys and codes read from the map that UPAuthStart.UPAuthActivityResult returns in
     * onActivityResult.
     */
    private val mAuthCode = "authcode"
    private val mCancel = "01" //用户主动取消 (您已取消xx操作)
    private val mSu = "00" //授权成功
    private val mError = "02" //未开通银联

    //签约流程还是授权流程标识，授权：true;签约：false
    private var mCLoudAuthContract = true
    override fun provideBinding(): ActivityPayMethodManagerBinding =
        ActivityPayMethodManagerBinding.inflate(layoutInflater)

    override fun provideViewModel(): Class<PayMethodViewModel> = PayMethodViewModel::class.java

    override fun providePageTitle(): Int = R.string.pay_method_manager
    // 支付宝工具类
    private val mAliPayHelper by lazy {
        AliPayHelper(this)
    }


    /**
     * The extras are read before the click wiring, and any automatic flow starts only after the
     * listeners are set. For example, isFromRealName=true with realType=1 calls cloudPayDeal as
     * soon as the screen is built.
     */
    override fun initWidget() {
        super.initWidget()
        mIsFromRealName = intent.getBooleanExtra("isFromRealName", false)
        mTypeFromRealName = intent.getIntExtra("realType", -1)
        mRoot.apply {
            //添加支付方式
            addPayMethod.setOnClickListener {
                val addPayMethod = AddPayMethodDialog(this@PayMethodManagerActivity)
                addPayMethod.show(supportFragmentManager, "AddPayMethodDialog")
            }
            //点击事件
            setOnClickListener(
                cstAliPaymentManager,
                cstWxPaymentManager,
                cstCloudPaymentManager
            ) { view ->
                when (view) {
                    cstAliPaymentManager -> {
                        // Status 4 (no_sign label) or 2 (un_signed label) restarts signing and 1
                        // (signed) opens details. Statuses 0 and 3 are in progress, so the tap is
                        // ignored.
                        when (aliPayStatus) {
                            //未开通
                            4, 2 -> {
                                aLiPayDeal()
                            }
                            1 -> {
                                jumpToDetails("003")
                            }
                            else -> {}
                        }
                    }
                    cstWxPaymentManager -> {
                        when (wxPayStatus) {
                            //未开通
                            4, 2 -> {
                                wxPayDeal()
                            }
                            1 -> {
                                jumpToDetails("002")
                            }
                            else -> {}
                        }
                    }
                    // No status is kept for the cloud pay row, so a tap always opens its details.
                    cstCloudPaymentManager -> {
                        jumpToDetails("004")
                    }
                }
            }
        }
        if (mIsFromRealName) {
            if (mTypeFromRealName == 0) {
                aLiPayDeal()
            }
            if (mTypeFromRealName == 1) {
                cloudPayDeal()
            }
        }
    }

    override fun subscribeUi() {
        super.subscribeUi()
        mViewModel?.apply {
            // auth2 runs on the IO dispatcher and its result is read back on the main thread. When
            // first is true, third goes to doAliReal. Otherwise second and third are shown as
            // "second:third".
            mALiAuthCode.observe(this@PayMethodManagerActivity) { authCode ->
                lifecycleScope.launch {
                    val auth2 = async(Dispatchers.IO) {
                        mAliPayHelper.auth2(authCode)
                    }
                    auth2.await().apply {
                        logE("auth2:$this")
                        if (first) {
                            mViewModel?.doAliReal(third)
                        } else {
                            "${second}:$third".showToast(this@PayMethodManagerActivity)
                        }
                    }
                }

            }
            // A true real-name result asks for the sign parameter again. The mALiSignParam
            // observer below opens that value as a URI.
            mALiRealResult.observe(this@PayMethodManagerActivity) {
                if (it) {
                    mViewModel?.getAliSignParam()
                }
            }
            mALiSignParam.observe(this@PayMethodManagerActivity) { data ->
                val intent =
                    Intent(Intent.ACTION_VIEW, data.toUri())
                // If no installed app handles the URI, a toast is shown instead of calling
                // startActivity, which would throw ActivityNotFoundException.
                if (intent.resolveActivity(packageManager) == null) {
                    getString(R.string.unsupported_ali).showToast(this@PayMethodManagerActivity)
                } else {
                    startActivity(intent)
                }
            }
            // Authorization success moves straight on to the no-password contract. Contract
            // success reloads user info, and the mUserInfo observer then redraws the rows.
            cloudPayOpenAuthSu.observe(this@PayMethodManagerActivity) {
                if (it) {
                    cloudNonSecretSigning()
                }
            }
            cloudPayOpenContractSu.observe(this@PayMethodManagerActivity) {
                if (it) {
                    mViewModel?.getUserInfo()
                }
            }
            mWxSignParam.observe(this@PayMethodManagerActivity) {
                // The id emitted by mWxSignParam is sent as pre_entrustweb_id. The result comes
                // back through onNewIntent, which calls refreshWx.
                val req = WXOpenBusinessWebview.Req().apply {
                    businessType = 12
                    queryInfo = HashMap<String, String>().apply {
                        this["pre_entrustweb_id"] = it
                    }
                }
                val api = WXAPIFactory.createWXAPI(this@PayMethodManagerActivity, "YOUR_WECHAT_APP_ID")
                // sendReq returns false when the request can't be handed to WeChat. In that case
                // an install notice is shown.
                if (!api.sendReq(req)) {
                    getString(R.string.wx_error_install).showToast(this@PayMethodManagerActivity)
                }
            }

            // Both observers ignore the emitted value apart from the null check. They redraw from
            // UserManager's cached accounts.
            mUserInfo.observe(this@PayMethodManagerActivity) {
                if (it != null) {
                    setPayMethod()
                }
            }
            mRefreshWx.observe(this@PayMethodManagerActivity) {
                if (it != null) {
                    setPayMethod()
                }
            }
        }
    }

    /*支付宝签约秘钥处理*/
    private fun aLiPayDeal() {
        // Only the sign parameter is requested here. The Alipay app is opened later by the
        // mALiSignParam observer.
        mViewModel?.getAliSignParam()
    }


    /*显示支付方式*/
    private fun setPayMethod() {
        // Each row starts gone and is shown with its status for an account the user has, so a
        // row is tapped only when jumpToDetails finds its account.
        UserManager.instance.payMethod?.forEach {
            // If the list holds two accounts with the same code, the last one's status and text
            // win. A null list leaves every row as it was.
            when (it.payMethod) {
                "002" -> {
                    mRoot.cstWxPaymentManager.visibility = View.VISIBLE
                    val wxPayment = mRoot.stateWxPaymentManager
                    setSignedVisible(it, wxPayment)
                    wxPayStatus = it.status
                }
                "003" -> {
                    mRoot.cstAliPaymentManager.visibility = View.VISIBLE
                    val aliPayment = mRoot.stateAliPaymentManager
                    setSignedVisible(it, aliPayment)
                    aliPayStatus = it.status
                }
                "004" -> {
                    mRoot.cstCloudPaymentManager.visibility = View.VISIBLE
                    setSignedVisible(it, mRoot.stateCloudPaymentManager)
                }
            }
        }
    }

    //设置签约状态
    private fun setSignedVisible(payAccount: PayAccount, view: TextView) {
        // The grey color is reset first so a row that leaves status 1 loses its red. A status
        // outside 0 to 4 keeps whatever text the row already had.
        view.setTextColor(resources.getColor(R.color.color999999))
        when (payAccount.status) {
            3 -> {
                view.text = getString(R.string.un_signing)
            }
            0 -> {
                view.text = getString(R.string.signing)
            }
            1 -> {
                view.text = getString(R.string.signed)
                view.setTextColor(resources.getColor(R.color.colorF43334))
            }
            //解约
            2 -> {
                view.text = getString(R.string.un_signed)
            }
            4 -> {
                view.text = getString(R.string.no_sign)
            }
            else -> {}
        }
    }

    //添加跳转
    override fun onSignALi() {
        // The dialog callbacks run the same flows as the row taps.
        aLiPayDeal()
    }

    override fun onSignCloud() {
        cloudPayDeal()
    }

    override fun onSignWX() {
        wxPayDeal()
    }

    /*微信签约秘钥处理*/
    private fun wxPayDeal() {
        mViewModel?.getWxParam()
    }

    /*云闪付处理*/
    private fun cloudPayDeal() {
        //判断是否安装云闪付
        val pkg = "com.unionpay"
        // The UnionPay app must be installed before UPAuthStart can be launched. Without it, only
        // a notice is shown.
        if (!checkAppInstalled(this, pkg)) {
            getString(R.string.install_cloud_pay_notice).showToast(this)
        } else {
            val payInfo = UserManager.instance.payInfo
            // Certified users skip user authorization and go straight to signing. Others launch
            // authorization with mScopeUser, and mCLoudAuthContract stays true so the returned
            // code goes to openCloudPayAuth.
            if (payInfo?.isCertified == true) {
                cloudNonSecretSigning()
            } else {
                UPAuthStart.LaunchUPActivity(
                    this,
                    "YOUR_UNIONPAY_APP_ID",
                    mScopeUser,
                )
            }
        }
    }

    /**
     * 判断某个app是否已经安装
     *
     * @param pkgName app包名
     */
    private fun checkAppInstalled(context: Context, pkgName: String): Boolean {
        if (pkgName.isEmpty()) {
            return false
        }
        var packageInfo: PackageInfo? = null
        // getPackageInfo throws NameNotFoundException for a package that isn't installed.
        // packageInfo then stays null and the method returns false.
        try {
            packageInfo = (context
                .packageManager)
                .getPackageInfo(pkgName, 0)

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return packageInfo != null
    }

    /**
     * 签约免密支付
     */
    private fun cloudNonSecretSigning() {
        // The flag is set before launching so that onActivityResult sends the returned auth code
        // to openCloudPayContract instead of openCloudPayAuth.
        mCLoudAuthContract = false
        UPAuthStart.nonSecertSigning(
            this,
            "YOUR_UNIONPAY_APP_ID",
            mScopeNoSign,
            "YOUR_UNIONPAY_MERCHANT_ID"
        )
    }

    /**
     * 接收云闪付返回的参数
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result passes through here whatever the requestCode is. A null map is ignored
        // without any message.
        val intentParams = UPAuthStart.UPAuthActivityResult(data)
        logE("map$intentParams", "cloud_pay_map")
        if (intentParams != null) {
            val code = intentParams[mStatusCode]
            if (code == mCancel) {
                resources.getString(R.string.cancel).showToast(this)
            } else if (code == mSu) {
                val authCode = intentParams[mAuthCode]
                // A code is forwarded only when the map contains one.
                if (mCLoudAuthContract) {
                    authCode?.apply {
                        mViewModel?.openCloudPayAuth(this)
                    }
                } else {
                    authCode?.apply {
                        mViewModel?.openCloudPayContract(this)
                    }
                }
            } else if (code == mError) {
                val error = intentParams["errormsg"]
                error.toString().showToast(this)
            } else {
                "未知错误".showToast(this)
            }
        }
    }

    override fun setHomeAsUpEnabled(): Boolean = true

    /**
     * first throws NoSuchElementException when no account has this code. A null list puts null
     * into the bundle.
     */
    private fun jumpToDetails(payMethod: String) {
        val bundle = Bundle().apply {
            val payMethodObj =
                UserManager.instance.payMethod?.first { payAccount -> payAccount.payMethod == payMethod }
            putSerializable("payMethod", payMethodObj)
        }
        jumpToActivity(PayMethodDetailsActivity::class.java, bundle)
    }

    /**
     * The rows are redrawn at once from cached data. Fresh user info is then requested, and its
     * observer redraws the rows again.
     */
    override fun onResume() {
        super.onResume()
        setPayMethod()
        mViewModel?.getUserInfo()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this newer intent instead of the launch
        // intent.
        setIntent(intent)
        intent ?: return
        // This scheme marks a return from Alipay signing, and any other intent is treated as a
        // WeChat return. An Alipay return without a query string shows a failure toast and skips
        // the refresh.
        if ("com.selvebex.railserviceplatform.pay.method" == intent.scheme) {
            val uri = intent.data
            if (uri == null || uri.query == null) {
                "绑定支付宝免密支付失败，您可更换支付方式绑定或重新尝试".showToast(this)
                return
            }
            logI("支付宝返回参数：$uri")
            mViewModel?.getUserInfo()
        } else {
            mViewModel?.refreshWx()
        }
    }


}
