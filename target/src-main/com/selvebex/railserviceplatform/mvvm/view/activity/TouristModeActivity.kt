package com.selvebex.railserviceplatform.mvvm.view.activity

import com.torderix.base.ext.jumpToActivity
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.databinding.ActicityTouristModeBinding
import com.selvebex.railserviceplatform.liveeventbus.LiveEventBus

/**
 * desc   : 游客模式
 */
class TouristModeActivity :
    MyBaseActivity<ActicityTouristModeBinding, BaseViewModel>() {

    override fun initWidget() {
        super.initWidget()
        with(mRoot){
            setOnClickListener(btnLogin, btnTourist){
                when (it) {
                    btnLogin -> {
                        // This screen stays open under login, so backing out of login comes back
                        // here.
                        jumpToActivity(LoginActivity::class.java)
                    }
                    btnTourist -> {
                        jumpToActivity(MainActivity::class.java)
                        // Finishing stops back navigation from the main screen from reopening this
                        // choice.
                        finish()
                    }
                    else -> {
                    }
                }
            }
        }
        // A "finish_activity" event leaves this screen for the main screen, the same exit as
        // choosing tourist mode.
        LiveEventBus.get().with("finish_activity", Boolean::class.java).observe(this){
            jumpToActivity(MainActivity::class.java)
            finish()
        }
    }

    override fun provideBinding(): ActicityTouristModeBinding =
        ActicityTouristModeBinding.inflate(layoutInflater)

    override fun isSetInnerLayoutFullScreen(): Boolean = true

    override fun setHomeAsUpEnabled(): Boolean {
        return true
    }

}
