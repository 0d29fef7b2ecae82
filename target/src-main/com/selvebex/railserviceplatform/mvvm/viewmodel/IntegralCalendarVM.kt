package com.selvebex.railserviceplatform.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.data.RecordListRep
import com.selvebex.railserviceplatform.mvvm.model.IntegralCalendarModel

class IntegralCalendarVM : BaseViewModel() {

    private val mModel = IntegralCalendarModel()

    val mSignRecords = MutableLiveData<ArrayList<String>>()

    fun getIntegralCalendar(date: String) {
        // A null response sets mSignRecords to null rather than an empty list, so observers must
        // handle null.
        request({
            mModel.getIntegralCalendar(date)
        }, { rep: RecordListRep<String>? ->
            mSignRecords.value = rep?.records
        })
    }

}
