package com.selvebex.railserviceplatform.mvvm.view.activity

import com.selvebex.railserviceplatform.databinding.ActivityLoginBinding
import com.torderix.base.mvvm.viewmodel.BaseViewModel

/**
 * The login page: phone number, then one-tap or SMS-code login.
 */
class LoginActivity : MyBaseActivity<ActivityLoginBinding, BaseViewModel>() {

    override fun provideBinding(): ActivityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)
}
