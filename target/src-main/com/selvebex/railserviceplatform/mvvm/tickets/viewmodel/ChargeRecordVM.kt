package com.selvebex.railserviceplatform.mvvm.tickets.viewmodel

import com.selvebex.railserviceplatform.data.ChargeRecord
import com.selvebex.railserviceplatform.mvvm.tickets.model.http.ChargeRecordModel
import com.selvebex.railserviceplatform.mvvm.viewmodel.BaseListVM

class ChargeRecordVM : BaseListVM<ChargeRecord>() {

    /**
     * Returns a new ChargeRecordModel on every call; no instance is cached here.
     */
    override fun getModel(): ChargeRecordModel {
        return ChargeRecordModel()
    }

}
