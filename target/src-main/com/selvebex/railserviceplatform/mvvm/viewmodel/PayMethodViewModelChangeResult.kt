package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

//修改：是否成功
object PayMethodViewModelChangeResult : () -> MutableLiveData<Boolean>{
    /**
     * Each call returns a new LiveData with no value set.
     */
    override fun invoke() = MutableLiveData<Boolean>()
}
