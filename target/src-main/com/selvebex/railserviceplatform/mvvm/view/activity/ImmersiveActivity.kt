package com.selvebex.railserviceplatform.mvvm.view.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.torderix.base.mvvm.viewmodel.BaseViewModel

/**
 * 描述: 所有沉浸式页面基类（默认都为沉浸式）
 */
abstract class ImmersiveActivity<T : ViewBinding, V : BaseViewModel> : MyBaseActivity<T, V>() {

    /**
     * Window flags are set before super.onCreate, so they already apply to any content set there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //获取 到 window
        val window = window
        //清空win的透明 状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        //window设置全屏布局属性
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        super.onCreate(savedInstanceState)
    }

}
