package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

//关闭支付宝
object PayMethodViewModelCloseAliPay : () -> MutableLiveData<Pair<Boolean, Int>>{
    /**
     * Each call returns a new LiveData with no initial value.
     */
    override fun invoke() = MutableLiveData<Pair<Boolean, Int>>()
}
