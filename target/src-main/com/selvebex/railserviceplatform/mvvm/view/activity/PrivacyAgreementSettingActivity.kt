package com.selvebex.railserviceplatform.mvvm.view.activity

import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.databinding.ActivityUserPrivacySettingBinding

class PrivacyAgreementSettingActivity: MyBaseActivity<ActivityUserPrivacySettingBinding, BaseViewModel>() {

    override fun providePageTitle(): Int = R.string.privacy_agreement

    override fun setHomeAsUpEnabled(): Boolean = true

    override fun provideBinding(): ActivityUserPrivacySettingBinding =
        ActivityUserPrivacySettingBinding.inflate(layoutInflater)

    override fun initWidget() {
        super.initWidget()
        setOnClickListener(mRoot.tvUserAgreement){
            if (it == mRoot.tvUserAgreement){
                // The policy address comes from formatting the URL string resource with the base
                // host, so editing either one changes the page that opens.
                WebActivity.launch(this, getString(R.string.lzdt_about_privacy_policy),
                    getString(R.string.url_secretagreement, "https://oms-h5.metro.example"))
            }
        }
    }
}
