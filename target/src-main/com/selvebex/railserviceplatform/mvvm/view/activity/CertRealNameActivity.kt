package com.selvebex.railserviceplatform.mvvm.view.activity

import android.annotation.SuppressLint
import android.view.Gravity
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.databinding.ActivityCertRealNameBinding
import com.selvebex.railserviceplatform.mvvm.viewmodel.RealNameVM
import com.selvebex.railserviceplatform.utils.EditTextMonitor
import com.selvebex.railserviceplatform.widget.NormalDialog
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CertRealNameActivity :
    MyBaseActivity<ActivityCertRealNameBinding, RealNameVM>() {
    /**
     * Built on first use; choosing the negative option closes this page instead of continuing.
     */
    private val mTipsDialog: NormalDialog by lazy {
        NormalDialog(
            this,
            R.string.cert_tips_title,
            R.string.cert_tips_content,
            {
                //继续实名认证，啥都不用干
            },
            {
                //不继续实名认证，退出此界面
                finish()
            },
            mTitleAlignGravity = Gravity.START,
            positiveTextId = R.string.agree_btn,
            positiveTextColor = R.color.color00A8EA,
            negativeTextId = R.string.not_agree,
            mContentAlignGravity = Gravity.CENTER

        )
    }

    override fun provideViewModel(): Class<RealNameVM> {
        return RealNameVM::class.java
    }

    override fun providePageTitle(): Int {
        return R.string.auth_real_name
    }

    override fun setHomeAsUpEnabled(): Boolean = true

    @SuppressLint("CheckResult")
    override fun initWidget() {
        super.initWidget()
        //弹出提示框，提示继续/不继续
        mTipsDialog.show()

        //下一步校验姓名&身份证号码，数据不空、格式正确为前提
        mRoot.btnNextStep.setOnClickListener {
            showEnterDialog() //二次确认框
        }


        //对姓名和身份证号码两个输入框的监听
        val nickNameObserver: PublishSubject<String> = PublishSubject.create()
        val cardNoObserver: PublishSubject<String> = PublishSubject.create()
        mRoot.tvNickname.addTextChangedListener(EditTextMonitor(nickNameObserver))
        mRoot.tvIdcard.addTextChangedListener(EditTextMonitor(cardNoObserver))
        // combineLatest emits only after both fields have emitted at least once. The button is
        // enabled when the name is non-empty and the card number has at least 15 characters.
        Observable.combineLatest(nickNameObserver, cardNoObserver) { t1, t2 ->
            t1.isNotEmpty() && t2.length > 14
        }.subscribe {
            mRoot.btnNextStep.isEnabled = it

            // A disabled button is dimmed to 40% opacity. An enabled one is fully opaque.
            mRoot.btnNextStep.alpha = if (it) 1F else 0.4F

        }

    }

    override fun subscribeUi() {
        super.subscribeUi()
        mViewModel?.also { viewModel ->
            viewModel.mCertNameResult.observe(this) {
                mViewModel?.getUserInfo()
            }
            // The page closes only once the refreshed user info arrives.
            viewModel.mUserInfo.observe(this) {
                //认证结果成功
                finish()
            }

        }

    }

    private fun showEnterDialog() {
        // Both values are trimmed here, so the confirmation dialog shows exactly what certName
        // receives.
        val name = mRoot.tvNickname.text.trim().toString()
        val cardNo = mRoot.tvIdcard.text.trim().toString()
        val content = getString(R.string.confirm_name) + name + "\n" +
                getString(R.string.confirm_card_no) + cardNo

        NormalDialog(
            this, R.string.confirm_content, content,
            {
                // Certification is submitted only from this second confirmation.
                mViewModel?.certName(name, cardNo)
            }, {
                //取消，啥都不用干
            }, positiveTextId = R.string.confirm_commit, positiveTextColor = R.color.color00A8EA,
            negativeTextId = R.string.cancel,
            mContentAlignGravity = Gravity.START
        ).show()
    }

    override fun provideBinding(): ActivityCertRealNameBinding =
        ActivityCertRealNameBinding.inflate(layoutInflater)

}
