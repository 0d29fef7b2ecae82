package com.selvebex.railserviceplatform.mvvm.view.activity

import android.os.Bundle
import android.webkit.WebStorage
import androidx.lifecycle.lifecycleScope
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.torderix.base.ext.gone
import com.torderix.base.ext.jumpToActivity
import com.torderix.base.ext.logI
import com.torderix.base.ext.showToast
import com.torderix.base.ext.visible
import com.torderix.base.utils.GlideCacheUtil
import com.selvebex.railserviceplatform.MApplication
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.databinding.ActivitySettingBinding
import com.selvebex.railserviceplatform.db.AppDatabase
import com.selvebex.railserviceplatform.liveeventbus.LiveEventBus
import com.selvebex.railserviceplatform.mvvm.viewmodel.SettingVM
import com.selvebex.railserviceplatform.utils.SpHelper
import com.selvebex.railserviceplatform.utils.UserManager
import com.selvebex.railserviceplatform.widget.NormalDialog
import kotlinx.coroutines.launch

@Route(path = "/module_all/settingactivity")
class SettingActivity : MyBaseActivity<ActivitySettingBinding, SettingVM>() {
    //用户是否登录
    private var login: Boolean = false

    //推送开关
    private var isHasOpenPush: Boolean = false
    private val mGlideCacheUtil by lazy {
        GlideCacheUtil()
    }

    /**
     * Built lazily on first logout tap and reused afterwards. The second lambda makes cancel do
     * nothing.
     */
    private val mLogoutDialog by lazy {
        NormalDialog(
            this@SettingActivity,
            R.string.tips_title,
            R.string.tips_sure_logout,
            {
                // Deleting the stored QR code seeds runs in a coroutine. The user is cleared and
                // the page closed without waiting for it to finish.
                lifecycleScope.launch {
                    AppDatabase.getInstance(MApplication.getInstance()).qrCodeSeedDao().deleteAll()
                }
                UserManager.getInstance().clearUser()
                jumpToActivity(MainActivity::class.java)
                finish()
            },
            {}
        )
    }

    override fun provideViewModel(): Class<SettingVM> {
        return SettingVM::class.java
    }

    override fun provideBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }


    override fun providePageTitle(): Int {
        return R.string.page_set
    }

    override fun setHomeAsUpEnabled(): Boolean {
        return true
    }


    private fun setPushLayout() {
        if (isHasOpenPush) {
            mRoot.tvPush.setRightDrawableResource(R.drawable.svg_ic_push_open)
        } else {
            mRoot.tvPush.setRightDrawableResource(R.drawable.svg_ic_push_close)
        }
    }

    override fun initWidget() {
        super.initWidget()
        // Any "need_finish" event closes this page; the posted Boolean value is ignored.
        LiveEventBus.get().with("need_finish", Boolean::class.java).observe(this) {
            finish()
        }
        // The push switch shows the saved flag from SpHelper, not a state read back from JPush.
        isHasOpenPush = SpHelper.getInstance().pushAliasStatus
        isHasOpenPush.logI("isHasOpenPush")
        setPushLayout()
        mRoot.tvClearCache.setRightText(mGlideCacheUtil.getCacheSize(this))
        setOnClickListener(
            arrayOf(
                mRoot.tvChangePwd,
                mRoot.tvUserAgreement,
                mRoot.tvPrivacyPolicy,
                mRoot.tvLogout,
                mRoot.tvPush,
                mRoot.tvCancelUser,
                mRoot.tvClearCache,
                mRoot.tvAuthManage
            )
        ) {
            when (it) {
                mRoot.tvChangePwd -> {
                    if (login) {
                        "已经登录".logI()
                        val bundle = Bundle().apply {
                            putInt("start_type", 3)
                        }
                        jumpToActivity(VerificationCodeActivity::class.java, bundle)
                    } else {
                        jumpToActivity(LoginActivity::class.java)
                    }
                }
                mRoot.tvUserAgreement -> {
                    jumpToActivity(UserAgreementSettingActivity::class.java)
                }
                mRoot.tvPrivacyPolicy -> {
                    jumpToActivity(PrivacyAgreementSettingActivity::class.java)
                }
                mRoot.tvAuthManage -> {
                    jumpToActivity(PermissionsActivity::class.java)
                }
                mRoot.tvCancelUser -> {
                    if (login) {
                        mViewModel?.checkUserCancel()
                    } else {
                        jumpToActivity(LoginActivity::class.java)
                    }
                }
                // Toggles push by binding or removing the JPush alias, with the user code as the
                // alias and 0 as the sequence. With no user, the flag still flips but no alias is
                // set.
                mRoot.tvPush -> {
                    if (isHasOpenPush) {
                        isHasOpenPush = false
                        JPushInterface.deleteAlias(MApplication.getInstance(), 0)
                    } else {
                        isHasOpenPush = true
                        //以用户code为极光别名
                        val user = UserManager.getInstance().user
                        user?.let {
                            JPushInterface.setAlias(this, 0, it.userCode)
                        }
                    }
                    // The new state is saved so the switch shows it when the page is opened again.
                    SpHelper.getInstance().savePushAliasStatus(isHasOpenPush)
                    setPushLayout()
                }
                mRoot.tvLogout -> {
                    mLogoutDialog.show()
                }
                mRoot.tvClearCache -> {
                    //清空缓存
                    WebStorage.getInstance().deleteAllData()
                    mGlideCacheUtil.clearImageAllCache(this)
                    // The label is set to "0MB" directly instead of being measured again after
                    // clearing.
                    mRoot.tvClearCache.setRightText("0MB")
                    "缓存已清空".showToast(this)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The login state is re-read on every resume, so returning from LoginActivity updates the
        // logout button. The password and cancel-account taps read this flag.
        login = UserManager.getInstance().isLogin
        if (login) {
            mRoot.tvLogout.visible()
        } else {
            mRoot.tvLogout.gone()
        }
    }

    override fun subscribeUi() {
        super.subscribeUi()
        // Only a non-null check result opens CancelUserActivity, which receives both flags in the
        // bundle.
        mViewModel?.mCheckResult?.observe(this) { data ->
            if (data != null) {
                val bundle = Bundle().apply {
                    putBoolean("existPayMethod", data.existPayMethod)
                    putBoolean("existSchedule", data.existSchedule)
                }
                jumpToActivity(CancelUserActivity::class.java, bundle)
            }
        }
    }
}
