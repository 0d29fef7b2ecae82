package com.selvebex.railserviceplatform.mvvm.view.activity

import android.Manifest
import android.view.View
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.databinding.ActivityPermssionsBinding
import com.selvebex.railserviceplatform.utils.PermissionUtils

class PermissionsActivity : MyBaseActivity<ActivityPermssionsBinding, BaseViewModel>() {
    override fun provideBinding(): ActivityPermssionsBinding {
        return ActivityPermssionsBinding.inflate(layoutInflater)
    }

    private val mPermissionUtil: PermissionUtils by lazy {
        PermissionUtils()
    }

    override fun initWidget() {
        super.initWidget()
        // Each row shows the permission state at the moment initWidget runs. Granted and missing
        // permissions get different text and colours.
        if (mPermissionUtil.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            mRoot.tvPhoto.setRightText(getString(R.string.permission_agrees))
            mRoot.tvPhoto.setRightTextColor("#B1B1B1")
        } else {
            mRoot.tvPhoto.setRightText(getString(R.string.permission_not_agree))
            mRoot.tvPhoto.setRightTextColor("#13AEEB")
        }
        if (mPermissionUtil.checkPermission(this, Manifest.permission.CAMERA)) {
            mRoot.tvCamera.setRightText(getString(R.string.permission_agrees))
            mRoot.tvCamera.setRightTextColor("#B1B1B1")
        } else {
            mRoot.tvCamera.setRightText(getString(R.string.permission_not_agree))
            mRoot.tvCamera.setRightTextColor("#13AEEB")
        }
        if (mPermissionUtil.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            mRoot.tvLocation.setRightText(getString(R.string.permission_agrees))
            mRoot.tvLocation.setRightTextColor("#B1B1B1")
        } else {
            mRoot.tvLocation.setRightText(getString(R.string.permission_not_agree))
            mRoot.tvLocation.setRightTextColor("#13AEEB")
        }

        // All five rows open the same permission settings. tvRecording and tvPhoneState get no
        // status text here.
        setOnClickListener(
            mRoot.run { arrayOf(tvLocation, tvCamera, tvPhoto, tvRecording, tvPhoneState) },
            View.OnClickListener {
                mPermissionUtil.goPermissionSetting(this)
            })
    }

    override fun providePageTitle(): Int {
        return R.string.permission_manager
    }

    override fun setHomeAsUpEnabled(): Boolean {
        return true
    }
}
