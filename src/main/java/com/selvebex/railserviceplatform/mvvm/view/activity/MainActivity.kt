package com.selvebex.railserviceplatform.mvvm.view.activity

import com.selvebex.railserviceplatform.databinding.ActivityMainBinding
import com.torderix.base.mvvm.viewmodel.BaseViewModel

/**
 * The main page with its bottom tabs (home, navigation, ride code, mall, mine).
 */
class MainActivity : MyBaseActivity<ActivityMainBinding, BaseViewModel>() {

    override fun provideBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)
}
