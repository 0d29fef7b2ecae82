package com.selvebex.railserviceplatform.mvvm.view.activity

import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.databinding.ActivityUserAgreementSettingBinding

/**
 * Settings page that links to the user agreement.
 */
class UserAgreementSettingActivity : MyBaseActivity<ActivityUserAgreementSettingBinding, BaseViewModel>() {
    override fun provideBinding() = ActivityUserAgreementSettingBinding.inflate(layoutInflater)

    override fun providePageTitle() = R.string.user_agreement

    override fun provideViewModel() = BaseViewModel::class.java

    override fun setHomeAsUpEnabled() = true

    override fun initWidget() {
        super.initWidget()
        setOnClickListener(
            mRoot.tvUserAgreement
        ) {
            when (it) {
                mRoot.tvUserAgreement -> {
                    // The agreement URL comes from a string resource formatted with the base host,
                    // and the page opens in WebActivity.
                    WebActivity.launch(
                        this,
                        getString(R.string.user_agreement),
                        getString(R.string.url_useragreement, "https://h5.agreement.example")
                    )
                }
            }
        }
    }
}
