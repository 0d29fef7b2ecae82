package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

//关闭云闪付
object PayMethodViewModelCloseCloudPay : () -> MutableLiveData<Pair<Boolean, Int>>{
    /**
     * Each call returns a new LiveData with no initial value.
     */
    override fun invoke() = MutableLiveData<Pair<Boolean, Int>>()
}
