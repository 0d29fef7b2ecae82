package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.IntegralInfo
import com.selvebex.railserviceplatform.mvvm.model.IntegralModel

class VipCenterVM : BaseViewModel() {
    private val mModel = IntegralModel()

    val mIntegralInfo = MutableLiveData<IntegralInfo>()
    val mSignResult = MutableLiveData<Boolean>()

    fun getIntegral() {
        request({ mModel.getIntegral() }, {
            mIntegralInfo.value = it
        })
    }

    fun signIn() {
        request({ mModel.signIn() }, {
            // A null body or status 0 counts as a failed sign-in. Only a successful result
            // replaces mIntegralInfo, so observers keep the previous points otherwise.
            if (it == null || it.status == 0) {
                mSignResult.value = false
            } else {
                mSignResult.value = true
                mIntegralInfo.value = it
            }
        }, { _, _ ->
            showToast(-1, R.string.sign_in_failure)
        })
    }

}
