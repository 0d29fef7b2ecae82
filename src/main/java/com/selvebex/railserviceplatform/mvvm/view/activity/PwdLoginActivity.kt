/*
 * Drives one password screen through several flows chosen by the "start_type" intent extra: direct
 * password login (2), a first password entry for registration, change, forget or quick login (1,
 * 3, 6, 8), and a confirmation step (5). The start type sets the labels, which links are shown and
 * what the main button does. A first-entry screen does not submit anything. It opens a new
 * instance of this same activity with start type 5 and passes the typed password in the extras.
 * The confirmation instance then calls the matching LoginViewModel method. The results observed in
 * subscribeUi set the push alias and post the bus events that close the login screens. They also
 * set isExistUser, which the "mall_login_next" listener reads.
 */
package com.selvebex.railserviceplatform.mvvm.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText

import cn.jpush.android.api.JPushInterface

import com.torderix.base.ext.gone
import com.torderix.base.ext.jumpToActivity
import com.torderix.base.ext.logI
import com.torderix.base.ext.showToast
import com.torderix.base.ext.verifyPassword
import com.torderix.base.ext.visible
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.databinding.ActivityPwdLoginBinding
import com.selvebex.railserviceplatform.liveeventbus.LiveEventBus
import com.selvebex.railserviceplatform.mvvm.viewmodel.LoginViewModel
import com.selvebex.railserviceplatform.utils.UserManager

/**
 * The base class receives its binding and ViewModel class from provideBinding and
 * provideViewModel, and fills mRoot and mViewModel from them.
 */
class PwdLoginActivity : MyBaseActivity<ActivityPwdLoginBinding, LoginViewModel>() {

    /**
     * Becomes true only after a password login result or a quick-login result whose exist flag is
     * true. The "mall_login_next" handler ignores the event until then.
     */
    private var isExistUser = false      // 是否已经注册过并且登录成功
    private var mPwdVisible = false  // 密码是否可见
    /**
     * Falls back to 2 (plain password login) when the extra is missing, so a bare launch shows the
     * login layout.
     */
    private var mStartType = 0   // 启动方式，用于判断显示何种界面
    /**
     * Read from the intent only when a start-type 5 screen submits. The value -1 means the extra
     * is absent and sends the submit to register.
     */
    private var changeOrForgetPwd = -1   // 用来判断是修改密码还是忘记密码

    private fun finishAllLoginActivity() {
        // 结束所有有关登录的页面
        LiveEventBus.get().with("finish_activity").postValue(true)
    }

    /**
     * Sets the alias from the stored user's userCode with sequence 0. It does nothing when no user
     * is stored yet.
     */
    private fun setJPushAlias() {
        val userInfo = UserManager.getInstance().getUser()
        if (userInfo != null)
            JPushInterface.setAlias(this, 0, userInfo.userCode)
    }

    private fun showOrHiddenPwd(editText: EditText, show: Boolean) {
        // 设置密码文本可见与不可见
        editText.transformationMethod = if (show)
            HideReturnsTransformationMethod.getInstance()
        else
            PasswordTransformationMethod.getInstance()
        // 切换后光标置尾
        editText.setSelection(editText.text.toString().length)
    }

    override fun initWidget() {
        super.initWidget()

        // Every screen that observes this event closes, and this one both observes and posts it.
        // Calling finishAllLoginActivity therefore also finishes this activity.
        LiveEventBus.get().with("finish_activity", Boolean::class.java).observe(this) {
            finish()
        }
        LiveEventBus.get().with("mall_login_next", Boolean::class.java).observe(this) {
            if (isExistUser) {
                LiveEventBus.get().with("need_finish").postValue(true)
                finishAllLoginActivity()
            }
        }

        // The password extra is set only when a first-entry screen launches a confirmation screen.
        // There it holds the first entry that is compared or submitted.
        mStartType = intent?.getIntExtra("start_type", 2) ?: 2
        val phone = intent?.getStringExtra("phone") ?: ""
        val loginToken = intent?.getStringExtra("quick_token") ?: ""
        val code = intent?.getStringExtra("code") ?: ""
        val password = intent?.getStringExtra("password") ?: ""
        // Assigned only in the start-type 5 branch and read only there.
        val descriptionId: Int

        logI("mStartType = $mStartType ; phone  = $phone ; code = $code")
        when (mStartType) {
            2 -> {
                // 一进到页面就是登录
                mRoot.tvPwdLogin.text = getString(R.string.page_input_pwd)
                mRoot.btnLogin.text = getString(R.string.login)
                visible(mRoot.tvCodeLogin)
                visible(mRoot.tvForgetPwd)
            }
            1 -> {
                // 走注册流程
                mRoot.tvPwdLogin.text = getString(R.string.set_pwd)
                mRoot.btnLogin.text = getString(R.string.next_step)
                gone(mRoot.tvCodeLogin)
                gone(mRoot.tvForgetPwd)
            }
            5 -> {
                // 走注册流程中第二个步骤，重复输入密码
                descriptionId = R.string.re_input_pwd
                mRoot.etPwd.setHint(descriptionId)
                mRoot.tvPwdLogin.text = getString(R.string.confirm_pwd)
                mRoot.btnLogin.text = getString(R.string.done)
                gone(mRoot.tvCodeLogin)
                gone(mRoot.tvForgetPwd)
            }
            // These types show the same layout as type 1. They differ only when the button is
            // pressed, where the type is forwarded as "change_or_forget".
            3, 6, 8 -> {
                // 修改密码、忘记密码流程中第一个步骤，设置新密码
                // 第二种情况，是快捷登录的用户首先是注册，第一个步骤也是设置密码
                mRoot.tvPwdLogin.text = getString(R.string.set_pwd)
                mRoot.btnLogin.text = getString(R.string.next_step)
                gone(mRoot.tvCodeLogin)
                gone(mRoot.tvForgetPwd)
            }
            else -> {}
        }

        mRoot.ivBack.setOnClickListener {
            finish()
        }
        // 设置点击事件
        with(mRoot) {
            // A single handler serves all five views and chooses the branch by comparing the
            // clicked view with each binding field.
            setOnClickListener(tvCodeLogin, tvForgetPwd, btnLogin, ivClearPhone, ivGonePwd) {
                when(it) {
                    // Clearing the password field fires afterTextChanged, which disables the
                    // button and hides this icon again.
                    mRoot.ivClearPhone -> mRoot.etPwd.text = null
                    mRoot.ivGonePwd -> {
                        // 切换密码是否可见
                        mPwdVisible = if (mPwdVisible){
                            mRoot.ivGonePwd.setImageResource(R.drawable.icon_gone_pwd)
                            showOrHiddenPwd(mRoot.etPwd, false)
                            false
                        } else {
                            mRoot.ivGonePwd.setImageResource(R.drawable.icon_visible_pwd)
                            showOrHiddenPwd(mRoot.etPwd, true)
                            true
                        }
                    }
                    mRoot.tvForgetPwd -> {
                        // 忘记密码
                        val bundle = Bundle()
                        bundle.putInt("start_type", 6)
                        bundle.putString("phone", phone)
                        this@PwdLoginActivity.jumpToActivity(VerificationCodeActivity::class.java, bundle)
                    }
                    mRoot.tvCodeLogin -> {
                        // 去验证码登录
                        val bundle = Bundle()
                        bundle.putString("phone", phone)
                        bundle.putInt("start_type", 2)
                        this@PwdLoginActivity.jumpToActivity(VerificationCodeActivity::class.java, bundle)
                    }
                    mRoot.btnLogin -> {
                        when (mStartType) {
                            // Example: with start type 6 and a valid entry, a new screen opens
                            // with start_type 5, change_or_forget 6 and the entered password. Its
                            // submit then calls forgetPassword. Only type 8 also forwards
                            // quick_token.
                            1,
                            3,
                            6,
                            8 -> {
                                // 首次设置密码界面，先验证密码，验证通过传递到重复输入界面
                                val password = mRoot.etPwd.text.toString()
                                // An entry that fails verifyPassword stays on this screen with a
                                // toast and launches nothing.
                                if (!password.verifyPassword()){
                                    showToast(getString(R.string.error_pwd), this@PwdLoginActivity)
                                } else {
                                    val bundle = Bundle()
                                    bundle.putString("phone", phone)
                                    bundle.putString("code", code)
                                    bundle.putString("password", password)
                                    if (mStartType == 3
                                        || mStartType == 6
                                        || mStartType == 8) {
                                        bundle.putInt("change_or_forget", mStartType)
                                        if (mStartType == 8) {
                                            bundle.putString("quick_token", loginToken)
                                        }
                                    }
                                    bundle.putInt("start_type", 5)
                                    this@PwdLoginActivity.jumpToActivity(PwdLoginActivity::class.java, bundle)
                                }
                            }
                            5 -> {
                                // 重复输入密码，校验通过才进行提交
                                val rePassword = mRoot.etPwd.text.toString()
                                if (!rePassword.verifyPassword()){
                                    showToast(getString(R.string.error_pwd), this@PwdLoginActivity)
                                } else {
                                    // This is the intent of the confirmation instance, which the
                                    // first-entry screen built at the putInt calls above.
                                    changeOrForgetPwd = intent?.getIntExtra("change_or_forget", -1) ?: -1
                                    when (changeOrForgetPwd) {
                                        // Only case 8 compares the two entries here. Cases 3, 6
                                        // and the register default pass both values to the
                                        // ViewModel unchecked.
                                        3 -> mViewModel?.setPassword(phone, password, rePassword, code)
                                        6 -> mViewModel?.forgetPassword(phone, password, rePassword, code)
                                        8 -> if (rePassword != password) {
                                            showToast(getString(R.string.pwd_error), this@PwdLoginActivity)
                                        } else {
                                            mViewModel?.quickLogin(loginToken, rePassword)
                                        }
                                        else -> mViewModel?.register(phone, password, rePassword, code)
                                    }
                                }
                            }
                            2 -> {
                                // 用户直接就是输入密码登录
                                mViewModel?.loginWithPwd(phone, mRoot.etPwd.text.toString())
                            }
                        }
                    }
                }
            }
        }

        mRoot.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The button becomes enabled and opaque at six characters or more. Example: "abc12"
            // (5) gives alpha 0.4 and disabled, while "abc123" (6) gives alpha 1 and enabled. The
            // clear icon follows the same threshold.
            override fun afterTextChanged(s: Editable?) {
                val value = mRoot.etPwd.text.toString()
                if (value.isNotEmpty() && value.length >= 6) {
                    mRoot.btnLogin.alpha = 1f
                    mRoot.btnLogin.isEnabled = true
                    visible(mRoot.ivClearPhone)
                } else {
                    mRoot.btnLogin.alpha = 0.4f
                    mRoot.btnLogin.isEnabled = false
                    gone(mRoot.ivClearPhone)
                }
            }

        })

    }

    override fun subscribeUi() {
        super.subscribeUi()

        mViewModel?.apply {
            // Opens LoginActivity whatever the pair holds. This screen stays open.
            resultForgetPassword.observe(this@PwdLoginActivity) { pair ->
                // 忘记密码，修改完成之后跳转到登录界面
                this@PwdLoginActivity.jumpToActivity(LoginActivity::class.java)
            }
            // Runs for every emitted value, isSuccess included. It marks the user as existing, so
            // a later "mall_login_next" event also closes the login screens.
            resultPwd.observe(this@PwdLoginActivity) { isSuccess ->
                // 登录成功
                isExistUser = true
                setJPushAlias()
                LiveEventBus.get().with("need_finish").postValue(true)
            }
            // Ignores the pair and closes every screen that observes "finish_activity", this one
            // included.
            resultSetPassword.observe(this@PwdLoginActivity) { pair ->
                // 设置密码成功，结束所有登录相关页面
                finishAllLoginActivity()
            }
            // Only sets the alias. Navigation after registering is left to other listeners.
            resultRegister.observe(this@PwdLoginActivity) {
                setJPushAlias()
            }
            // A null or false exist flag leaves isExistUser unchanged, so "mall_login_next" stays
            // ignored.
            mQuickLoginUserInfo.observe(this@PwdLoginActivity) {
                if (it.exist == true) {
                    isExistUser = true
                    setJPushAlias()
                }
            }
        }
    }

    /**
     * Inflated through layoutInflater and handed to the base class, which exposes it as mRoot.
     */
    override fun provideBinding() = ActivityPwdLoginBinding.inflate(layoutInflater)

    override fun provideViewModel() = LoginViewModel::class.java
    override fun setHomeAsUpEnabled() = true
    override fun isSetInnerLayoutFullScreen() = true
}
