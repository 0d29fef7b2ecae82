package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

//云闪付开通签约结果
object PayMethodViewModelCloudPayOpenContractSu : () -> MutableLiveData<Boolean> {
    /**
     * Each call returns a new LiveData with no value set.
     */
    override fun invoke() = MutableLiveData<Boolean>()
}
