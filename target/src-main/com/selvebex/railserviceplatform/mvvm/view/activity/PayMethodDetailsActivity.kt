package com.selvebex.railserviceplatform.mvvm.view.activity

import android.view.View
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.PayAccount
import com.selvebex.railserviceplatform.databinding.ActivityPayMethodDetailsBinding
import com.selvebex.railserviceplatform.mvvm.viewmodel.PayMethodViewModel
import com.selvebex.railserviceplatform.widget.NormalDialog
import com.selvebex.railserviceplatform.widget.NormalTipsDialog

class PayMethodDetailsActivity : MyBaseActivity<ActivityPayMethodDetailsBinding, PayMethodViewModel>() {

    var mPayMethod: PayAccount? = null

    /**
     * Built lazily, so mPayMethod is read when the user confirms, not when the activity starts. If
     * mPayMethod or mViewModel is null, confirming does nothing.
     */
    private val mUnSingDialog: NormalDialog by lazy {
        NormalDialog(
            this, R.string.tips_title, R.string.un_sign_dialog,
            {
                mPayMethod?.let {
                    mViewModel?.run {
                        // Only these three codes start an unsign request, and they match the
                        // layouts chosen in setLayout. Any other code closes the dialog without a
                        // request.
                        when (it.payMethod) {
                            "002" -> {
                                deleteContract()
                            }
                            "003" -> {
                                closeAliPay()
                            }
                            "004" -> {
                                closeCloudPay()
                            }
                        }
                    }
                }
            },
            {}
        )
    }

    private val mUnCompleteDialog: NormalTipsDialog by lazy {
        NormalTipsDialog(
            this, getString(R.string.tips_title), getString(R.string.un_sign_un_completed_dialog)
        )
    }

    override fun subscribeUi() {
        super.subscribeUi()

        mViewModel?.run {
            closeCloudPay.observe(this@PayMethodDetailsActivity) {
                if (it.first) {
                    getUserInfo()
                } else {
                    // Only failure code 8001 shows the not-completed dialog. Other failures show
                    // nothing on this screen.
                    if (it.second == 8001) {
                        mUnCompleteDialog.show()
                    }
                }
            }
            closeAliPay.observe(this@PayMethodDetailsActivity) {
                if (it.first) {
                    getUserInfo()
                } else {
                    if (it.second == 8001) {
                        mUnCompleteDialog.show()
                    }
                }
            }

            mCloseWx.observe(this@PayMethodDetailsActivity) {
                if (it.first) {
                    getUserInfo()
                } else {
                    if (it.second == 8001) {
                        mUnCompleteDialog.show()
                    }
                }
            }

            // Any non-null user info closes the screen. The three unsign observers call
            // getUserInfo after each success, so a successful unsign ends here.
            mUserInfo.observe(this@PayMethodDetailsActivity) {
                it?.let {
                    finish()
                }
            }

        }
    }

    private fun setLayout() {
        mPayMethod?.let {
            when (it.payMethod) {
                "002" ->{
                    mRoot.bgPayMethodDetails.setImageResource(R.drawable.bg_wx_pay)
                    mRoot.ivPayMethodDetails.setImageResource(R.drawable.ic_wx_payment_manager)
                    mRoot.namePayMethodDetails.text = getString(R.string.wx_pay)
                    mRoot.unSignTips.text = getString(R.string.un_wx_sign_tips_payment_details)
                }
                "003" ->{
                    mRoot.bgPayMethodDetails.setImageResource(R.drawable.bg_ali_pay)
                    mRoot.ivPayMethodDetails.setImageResource(R.drawable.ic_ali_payment_manager)
                    mRoot.namePayMethodDetails.text = getString(R.string.ali_pay)
                    mRoot.unSignTips.text = getString(R.string.un_ali_sign_tips_payment_details)
                }
                "004" ->{
                    mRoot.bgPayMethodDetails.setImageResource(R.drawable.bg_cloud_pay)
                    mRoot.ivPayMethodDetails.setImageResource(R.drawable.ic_cloud_payment_manger)
                    mRoot.namePayMethodDetails.text= getString(R.string.cloud_pay)
                    mRoot.unSignTips.text = getString(R.string.un_cloud_sign_tips_payment_details)
                }
                // Unknown methods fall back to the WeChat images with the Alipay texts
                else ->{
                    mRoot.bgPayMethodDetails.setImageResource(R.drawable.bg_wx_pay)
                    mRoot.ivPayMethodDetails.setImageResource(R.drawable.ic_wx_payment_manager)
                    mRoot.namePayMethodDetails.text = getString(R.string.ali_pay)
                    mRoot.unSignTips.text = getString(R.string.un_ali_sign_tips_payment_details)
                }
            }
            // A locked account hides the unsign button, so a second request cannot be started from
            // here. The unlocked branch never sets visibility, so the button keeps its layout
            // default.
            if (it.locked) {
                mRoot.signTimePayMethodDetails.text = it.signTime
                mRoot.stateIvPayMethodDetails.text = getString(R.string.un_signing)
                mRoot.btnPayMethodDetails.visibility = View.GONE
            } else {
                mRoot.signTimePayMethodDetails.text = it.signTime
                mRoot.stateIvPayMethodDetails.text = getString(R.string.signed)
            }
        }
    }


    override fun initWidget() {
        super.initWidget()
        // as? gives null when the extra is missing or not a PayAccount. The page then keeps its
        // default layout and the unsign dialog has no effect.
        mPayMethod = intent.getSerializableExtra("payMethod") as? PayAccount
        mRoot.run {
            btnPayMethodDetails.setOnClickListener {
                mUnSingDialog.show()
            }
        }
        // Must run after mPayMethod is read above, because setLayout fills the views from it.
        setLayout()
    }

    override fun providePageTitle(): Int {
        return R.string.no_secret_pay
    }

    override fun setHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun provideBinding(): ActivityPayMethodDetailsBinding {
        return ActivityPayMethodDetailsBinding.inflate(layoutInflater)
    }

    override fun provideViewModel(): Class<PayMethodViewModel> {
        return PayMethodViewModel::class.java
    }
}
