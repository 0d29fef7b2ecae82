package com.selvebex.railserviceplatform.mvvm.tickets.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketBuyResult
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketRecord
import com.selvebex.railserviceplatform.mvvm.tickets.model.http.TicketBuyModel

class TicketBuyVM : BaseViewModel() {

    private val mModel = TicketBuyModel()

    val mTicketDetail = MutableLiveData<TicketRecord>()
    val mBuyResult = MutableLiveData<TicketBuyResult>()
    val mPayResult = MutableLiveData<Pair<Boolean, String>>()

    /**
     * Only a successful purchase updates mBuyResult. On failure, the earlier result stays.
     */
    fun buyTicket(id: String, payment: String) {
        request(
            block = { mModel.buyTicket(id, payment) },
            onSuccess = { result ->
                mBuyResult.value = result
            }
        )
    }

    fun checkOrderStatus(orderNo: String) {
        // Any status other than "2", including a null map, yields false. A missing msg becomes an
        // empty string, so a successful call always posts a non-null pair.
        request(
            block = { mModel.checkOrderStatus(orderNo) },
            onSuccess = { map ->
                // status "2" means the order has been paid
                mPayResult.value = Pair(map?.get("status") == "2", map?.get("msg") ?: "")
            }
        )
    }

    fun getTicketDetailById(id: String) {
        request(
            block = { mModel.getTicketDetailById(id) },
            onSuccess = { record ->
                mTicketDetail.value = record
            }
        )
    }

}
