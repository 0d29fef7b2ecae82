package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.MoreServiceResp
import com.selvebex.railserviceplatform.mvvm.model.MoreServiceModel

/**
 * 更多服务：运营服务与生活服务两组入口
 */
class MoreServiceVM : BaseViewModel() {

    private val mModel: MoreServiceModel by lazy { MoreServiceModel() }

    /** A failed request posts null, so the screen hides both grids. */
    val mServices by lazy { MutableLiveData<MoreServiceResp?>() }

    fun getMoreServices() {
        request({ mModel.getMoreServices() }, { mServices.value = it }, { code, msg ->
            mServices.value = null
            showToast(code, msg)
        }, loadingMsg = R.string.loading_hint)
    }
}
