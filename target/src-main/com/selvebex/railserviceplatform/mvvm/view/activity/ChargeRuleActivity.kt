package com.selvebex.railserviceplatform.mvvm.view.activity

import android.text.method.ScrollingMovementMethod
import androidx.lifecycle.Observer
import com.torderix.base.ext.jumpToActivity
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.databinding.ActivityChargeRuleBinding
import com.selvebex.railserviceplatform.mvvm.viewmodel.ChargeVM

class ChargeRuleActivity : BaseActivity<ActivityChargeRuleBinding, ChargeVM>() {

    override fun setHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun provideBinding() = ActivityChargeRuleBinding.inflate(layoutInflater)

    override fun providePageTitle() = R.string.charge_rule

    override fun provideViewModel() = ChargeVM::class.java

    override fun initData() {
        super.initData()
        mViewModel?.getChargeRule()
    }

    override fun initWidget() {
        super.initWidget()
        mRoot.btnCharge.setOnClickListener {
            jumpToActivity(ChargeActivity::class.java)
        }
    }

    override fun subscribeUi() {
        super.subscribeUi()
        // Observer is bound to this activity's lifecycle, so rule text arrives only while the page
        // is active and the observer is removed on destroy.
        mViewModel?.mRules?.observe(this@ChargeRuleActivity, Observer {
            // Lets long rule text scroll inside the TextView itself.
            mRoot.tvRuleContent.movementMethod = ScrollingMovementMethod.getInstance()
            mRoot.tvRuleContent.text = it
        })
    }

}
