package com.selvebex.railserviceplatform.mvvm.view.fragment

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.torderix.base.ext.jumpToActivity
import com.torderix.base.ext.logE
import com.torderix.base.mvvm.view.fragment.BaseFragment
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.MApplication
import com.selvebex.railserviceplatform.db.AppDatabase
import com.selvebex.railserviceplatform.mvvm.view.activity.MainActivity
import com.selvebex.railserviceplatform.utils.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class MyBaseFragment<T : ViewBinding, VM : BaseViewModel> : BaseFragment<T, VM>() {
    /**
     * Runs when the login token has expired: removes the stored QR code seeds, clears the user and
     * returns to MainActivity.
     */
    override fun doAfterTokenOverdue() {
        logE("登录过期，doAfterTokenOverdue", this::class.java.simpleName)
        // The delete runs off the main thread and is not awaited, so the user is cleared and the
        // jump made before it finishes.
        lifecycleScope.launch(Dispatchers.IO) {
            AppDatabase.getInstance(MApplication.getInstance()).qrCodeSeedDao().deleteAll()
        }
        UserManager.getInstance().clearUser()
        activity?.jumpToActivity(MainActivity::class.java)
    }
}
