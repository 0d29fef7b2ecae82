package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.mvvm.model.IntegralRuleModel

class IntegralRuleVM : BaseViewModel() {

    private val mModel = IntegralRuleModel()

    val mIntegralRule = MutableLiveData<String>()

    fun getIntegralRule() {
        request({ mModel.getIntegralRule() }, { result ->
            result?.run {
                mIntegralRule.value = result["content"]
            }
        }, { code, msg ->
            showToast(-1, R.string.sign_in_failure)
        })
    }
}
