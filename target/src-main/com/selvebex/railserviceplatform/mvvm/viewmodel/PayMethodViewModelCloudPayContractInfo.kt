package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

//获取云闪付签约信息
object PayMethodViewModelCloudPayContractInfo : () -> MutableLiveData<Int> {
    /**
     * Each call returns a new LiveData with no value set.
     */
    override fun invoke() = MutableLiveData<Int>()
}
