package com.selvebex.railserviceplatform.mvvm.view.activity

import android.text.Html
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.databinding.ActivityIntegralRuleBinding
import com.selvebex.railserviceplatform.mvvm.viewmodel.IntegralRuleVM

/**
 * 积分规则
 */
class IntegralRuleActivity : BaseActivity<ActivityIntegralRuleBinding, IntegralRuleVM>() {
    override fun provideViewModel() = IntegralRuleVM::class.java

    override fun provideBinding() = ActivityIntegralRuleBinding.inflate(layoutInflater)

    override fun providePageTitle() = R.string.integral_rule

    override fun setHomeAsUpEnabled() = true

    override fun initData() {
        // 获取积分规则
        mViewModel?.getIntegralRule()
    }

    override fun subscribeUi() {
        super.subscribeUi()
        mViewModel?.mIntegralRule?.observe(this) {
            // Null or empty text leaves the current rule text in place instead of clearing it.
            if (it.isNullOrEmpty()) return@observe
            // The rule arrives as HTML. fromHtml renders the tags as styling instead of showing
            // them literally.
            mRoot.tvIntegralRule.text = Html.fromHtml(it)
        }
    }
}
