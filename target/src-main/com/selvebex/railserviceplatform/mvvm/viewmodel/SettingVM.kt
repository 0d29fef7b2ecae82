package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.data.CheckUserCancelData
import com.selvebex.railserviceplatform.mvvm.model.SettingModel
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketSwitchList

class SettingVM : BaseViewModel(){
    private val mModel = SettingModel()
    val mCheckResult = MutableLiveData<CheckUserCancelData>()
    val mTicketSwitchList = MutableLiveData<TicketSwitchList>()

    /**
     * 注销账户前校验
     */
    fun checkUserCancel(){
        // The model call's result arrives as it in the second callback and is published for the
        // view to observe.
        request({
            mModel.checkUserCancel()
        },{
            mCheckResult.value = it
        })
    }

    /**
     * Each call replaces the previously published switch list, because value is overwritten rather
     * than merged.
     */
    fun getTicketList(){
        request({
            mModel.getTicketList()
        },{
            mTicketSwitchList.value = it
        })
    }
}
