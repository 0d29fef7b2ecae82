package com.selvebex.railserviceplatform.mvvm.view.activity

import android.content.Intent
import android.net.Uri

import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.databinding.ActivityAboutUsBinding

class AboutUsActivity : MyBaseActivity<ActivityAboutUsBinding, BaseViewModel>() {

  override fun provideBinding(): ActivityAboutUsBinding {
    return ActivityAboutUsBinding.inflate(layoutInflater)
  }

  override fun providePageTitle(): Int {
    return R.string.about_ting_jing
  }

  override fun setHomeAsUpEnabled(): Boolean {
    return true
  }

  override fun initWidget() {
    super.initWidget()
    // The version text is a fixed literal, so it does not follow the build's version and must be
    // edited by hand.
    mRoot.tvVersion.text =
      getString(R.string.about_version, "2.3.0.3")
    // 备案查询
    mRoot.tvIcpSearch.setOnClickListener {
      val intent = Intent(Intent.ACTION_VIEW).apply {
        // 隐式意图
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        data = Uri.parse("https://beian.miit.gov.cn")
      }
      // Wrapping in a chooser makes the user pick a browser each time, even when a default is set.
      startActivity(Intent.createChooser(intent, getString(R.string.select_browser)))
    }
  }


}
