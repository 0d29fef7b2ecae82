package com.selvebex.railserviceplatform.mvvm.view.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.jpush.android.api.JPushInterface
import com.torderix.base.ext.getHidePhone
import com.torderix.base.ext.gone
import com.torderix.base.ext.invisible
import com.torderix.base.ext.jumpToActivity
import com.torderix.base.ext.showToast
import com.torderix.base.ext.visible
import com.selvebex.railserviceplatform.MApplication
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.databinding.ActivityVerificationCodeBinding
import com.selvebex.railserviceplatform.db.AppDatabase
import com.selvebex.railserviceplatform.liveeventbus.LiveEventBus
import com.selvebex.railserviceplatform.mvvm.viewmodel.VerificationCodeViewModel
import com.selvebex.railserviceplatform.utils.UserManager
import com.selvebex.railserviceplatform.widget.CodeView
import com.selvebex.railserviceplatform.widget.NormalDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VerificationCodeActivity :
    MyBaseActivity<ActivityVerificationCodeBinding, VerificationCodeViewModel>() {

    private var mPhone = ""

    //请求类型，为注册还是登录
    private var mStartType = -1
    //确认电话号码弹框
    private val mPhoneTipsDialog by lazy {
        // Accepting sends the code; dismissing leaves the user a manual resend option instead.
        NormalDialog(this, R.string.tips_title, getString(R.string.change_pwd_confirm_phone, mPhone),{
            mViewModel?.sendVerificationCode(mPhone)
        },{
            mRoot.tvCodeAgain.visible()
            mRoot.tvCodeAgain.text = getString(R.string.get_sms_code)
        })
    }

    private fun finishAllLoginActivity() {
        LiveEventBus.get().with("finish_activity")
            .postValue(true)
    }



    private fun getClickableString(): SpannableString {
        val spanStr = SpannableString(getString(R.string.user_protocol))

        // Offsets 6 to 10 and 11 to 15 (end exclusive) must match where the two link texts sit
        // inside user_protocol; changing that string means changing these numbers.
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.launch(this@VerificationCodeActivity,
                    getString(R.string.user_agreement),getString(R.string.url_useragreement, "https://h5.example"))
            }
        }, 6, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        //设置文字的点击事件
        spanStr.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //处理点击事件
                WebActivity.launch(this@VerificationCodeActivity,
                    getString(R.string.about_privacy_policy),
                getString(R.string.url_secretagreement, "https://h5.example"))
            }

        }, 11, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spanStr
    }


    override fun initData() {
        super.initData()
        //进行网络操作
        when (mStartType) {
            7 -> {
                mViewModel?.sendCancelUserVerificationCode()
            }
            4 ->{
                mViewModel?.modifyPhoneNumCode(mPhone)
            }
            // For type 3 nothing is sent here; the code goes out only when the confirm-phone
            // dialog is accepted.
            3 ->{
                //确认手机号弹框点击确定后再发送验证码
            }
            else -> {
                mViewModel?.sendVerificationCode(mPhone)
            }
        }
    }



    override fun initWidget() {
        super.initWidget()
        val bundle = intent.extras
        // This activity also receives its own finish_activity post, so finishAllLoginActivity
        // closes it together with the other login screens.
        LiveEventBus.get().with("finish_activity", Boolean::class.java).observe(this, {
            finish()
        })

        LiveEventBus.get().with("mall_login_next",Boolean::class.java).observe(
            this,{
                // need_finish is posted before the login screens are told to close.
                LiveEventBus.get().with("need_finish").postValue(true)
                finishAllLoginActivity()
            }
        )

        //获取请求类型
        mStartType = bundle?.getInt("start_type") ?: 2
        // The placeholder is only used when there are no extras; a missing key in a present bundle
        // gives an empty string.
        mPhone = bundle?.getString("phone", "") ?: getString(R.string.placeholder)
        mRoot.ivBack.setOnClickListener {
            finish()
        }
        mRoot.btnRegisterOrLogin.text = when (mStartType) {
            1 -> {
                // Without LinkMovementMethod the ClickableSpans show but do not react to taps.
                mRoot.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
                mRoot.tvProtocol.text = getClickableString()
                getString(R.string.register)
            }
            2 -> {
                getString(R.string.login)
            }
            3 ->{
                //从已登录界面跳转过来的逻辑
                val user = UserManager.getInstance().curUser
                // mPhone must be set before the next line, because the lazy dialog is built on
                // first access and formats its message from mPhone at that moment; building it
                // earlier would show the intent's number instead.
                mPhone = user?.phone.toString()
                mPhoneTipsDialog.setCancelable(false)
                mPhoneTipsDialog.show()
                getString(R.string.next_step)
            }
            4 ->{
                getString(R.string.submit_modify)
            }
            6 ->{
                getString(R.string.next_step)
            }
            7 ->{
                changeToolbarTitle(R.string.apply_cancel_user)
                val user = UserManager.getInstance().curUser
                mPhone = user?.phone.toString()
                getString(R.string.enter_cancel_user)
            }

            else -> ""
        }
        // Types 7 and 4 show a masked number (type 7 always the current user's); every other type
        // shows mPhone in full.
        if(mStartType == 7 || mStartType == 4){
            val phone =  if(mStartType == 7) UserManager.getInstance().curUser?.phone ?: "" else mPhone
            mRoot.tvTipsSendPhone.text = getString(R.string.tip_send_phone, getHidePhone(phone))
        }else{
            mRoot.tvTipsSendPhone.text = getString(R.string.tip_send_phone, mPhone)
        }

        setOnClickListener(mRoot.tvCodeAgain, mRoot.btnRegisterOrLogin,mRoot.tvNoReceiveCode) {
            when (it) {
                mRoot.tvNoReceiveCode -> {
                    //没有收到验证码
                    jumpToActivity(NoReceiveCodeActivity::class.java)
                }
                mRoot.tvCodeAgain -> {
                    //更新提示的可见性并重新发送验证码
                    mRoot.tvTipsCode.visible()
                    mRoot.tvCodeAgain.gone()
                    when(mStartType){
                        4 ->{
                            mViewModel?.modifyPhoneNumCode(mPhone)
                        }
                        7 -> {
                            mViewModel?.sendCancelUserVerificationCode()
                        }
                        else ->{
                            mViewModel?.sendVerificationCode(mPhone)
                        }
                    }
                }
                mRoot.btnRegisterOrLogin -> {
                    when (mStartType) {
                        1 -> {
                            mViewModel?.checkSmsCode(
                                mPhone,
                                mRoot.codeViewLogin.code,
                            )

                        }
                        2 -> {
                            //登录
                            mViewModel?.loginCode(mPhone, mRoot.codeViewLogin.code)
                        }
                        3 -> {
                            //登录状态，进行操作
                            mViewModel?.checkSmsCode(
                                mPhone,
                                mRoot.codeViewLogin.code,
                            )
                        }
                        4 ->{
                            mViewModel?.modifyPhoneNum(mPhone,mRoot.codeViewLogin.code)
                        }
                        6 ->{
                            mViewModel?.checkSmsCode(
                                mPhone,
                                mRoot.codeViewLogin.code,
                            )
                        }
                        7 -> {
                            mViewModel?.cancelUser(mRoot.codeViewLogin.code)
                        }
                    }
                }
            }
        }

        //设置验证码监听
        mRoot.codeViewLogin.setOnFinishListener(object : CodeView.OnFinishListener {
            // The submit button is enabled only once the code view reports a complete code;
            // otherwise it stays dimmed at 0.4 and disabled.
            override fun onFinish(text: String) {
                mRoot.btnRegisterOrLogin.alpha = 1F
                mRoot.btnRegisterOrLogin.isEnabled = true
            }

            override fun onNoFinish() {
                mRoot.btnRegisterOrLogin.alpha = 0.4f
                mRoot.btnRegisterOrLogin.isEnabled = false
            }

        })
    }

    override fun subscribeUi() {
        super.subscribeUi()
        mViewModel?.run {
            resultSendCode.observe(this@VerificationCodeActivity,{

                if (it) {
                    timer()
                    mRoot.tvCodeAgain.gone()
                    mRoot.tvTipsCode.visible()
                    showToast(getString(R.string.tip_send_phone,mPhone),this@VerificationCodeActivity)
                }
            })
            resultCheckSmsCode.observe(this@VerificationCodeActivity,{
                //验证码校验通过后跳转到PwdLoginActivity
                val bundle = Bundle()
                bundle.putString("phone", mPhone)
                bundle.putString("code", mRoot.codeViewLogin.code)
                // The start type is forwarded so PwdLoginActivity knows which flow the checked
                // code belongs to.
                bundle.putInt("start_type", mStartType)
                jumpToActivity(PwdLoginActivity::class.java, bundle)
            })
            resultLoginCode.observe(this@VerificationCodeActivity,{
                val user = UserManager.getInstance().user
                user?.let { it1 ->
                    JPushInterface.setAlias(
                        this@VerificationCodeActivity,
                        0,
                        it1.userCode
                    )
                }
            })
            resultCancelUser.observe(this@VerificationCodeActivity,{
                showToast(getString(R.string.cancel_user_sucess), this@VerificationCodeActivity)
                //清空Room数据
                lifecycleScope.launch {
                    val dao = AppDatabase.getInstance(MApplication.getInstance()).qrCodeSeedDao()
                    dao.deleteAll()
                }
                UserManager.getInstance().clearUser()
                LiveEventBus.get().with("need_finish").postValue(true)
                //关闭登录相关页面
                finishAllLoginActivity()
            })
            resultModifyPhone.observe(this@VerificationCodeActivity,{
                showToast(
                    getString(R.string.please_re_login),
                    this@VerificationCodeActivity
                )
                //清空Room数据
                lifecycleScope.launch {
                    val dao = AppDatabase.getInstance(MApplication.getInstance()).qrCodeSeedDao()
                    dao.deleteAll()
                }
                // The user is cleared before the login screens close and LoginActivity opens, so
                // the new login starts with no current user.
                UserManager.getInstance().clearUser()
                //跳转到登录页面
                finishAllLoginActivity()
                jumpToActivity(LoginActivity::class.java)
            })
            resultSendCancelUserCode.observe(this@VerificationCodeActivity,{
                if (it) {
                    timer()
                    //验证码发送成功
                    mRoot.tvCodeAgain.gone()
                    mRoot.tvTipsCode.visible()
                    showToast(getString(R.string.tip_is_send), this@VerificationCodeActivity)
                }
            })
            resultSendModifyPhoneCode.observe(this@VerificationCodeActivity,{
                if (it) {
                    timer()
                    //验证码发送成功
                    mRoot.tvCodeAgain.gone()
                    mRoot.tvTipsCode.visible()
                    showToast(getString(R.string.tip_is_send), this@VerificationCodeActivity)
                }

            })
        }
    }


    private fun timer(){
        // The countdown only runs while the screen is resumed, so it pauses in the background and
        // continues on return.
        lifecycleScope.launchWhenResumed {
            val channel = Channel<Int>()
            launch(Dispatchers.Main) {
                // Each value is sent after a one-second delay, so 60 arrives after 1 s and 1
                // arrives after 60 s; the channel has no buffer, so each send waits until the loop
                // below takes it.
                for (index in 60 downTo 1) {
                    //每秒发送一次数据
                    delay(1000)
                    channel.send(index)
                }
                channel.close() // 发送完成后，关闭channel
            }

            launch(Dispatchers.Main) {
                for (number in channel) {
                    runOnUiThread {
                        //刷新ui操作
                        if (number == 1) {
                            mRoot.tvTipsCode.invisible()
                            mRoot.tvCodeAgain.visible()
                            mRoot.tvCodeAgain.text = getString(R.string.tips_code_again)
                            mRoot.tvNoReceiveCode.visible()
                            mRoot.tvTipsCode.text = getString(R.string.tips_verification_code)
                        } else {
                            mRoot.tvTipsCode.text =
                                getString(R.string.tips_verification_code_s, number)
                        }
                    }
                }
            }
        }
    }


    override fun provideBinding(): ActivityVerificationCodeBinding
    = ActivityVerificationCodeBinding.inflate(layoutInflater)

    override fun isSetInnerLayoutFullScreen(): Boolean = true

    override fun provideViewModel(): Class<VerificationCodeViewModel>
    = VerificationCodeViewModel::class.java

    override fun setHomeAsUpEnabled(): Boolean = true

}
