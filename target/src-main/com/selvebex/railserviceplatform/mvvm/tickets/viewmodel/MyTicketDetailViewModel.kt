package com.selvebex.railserviceplatform.mvvm.tickets.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.MyTicket
import com.selvebex.railserviceplatform.mvvm.tickets.model.http.MyTicketDetailModel

class MyTicketDetailViewModel : BaseViewModel() {

    private val mModel = MyTicketDetailModel()

    val mTicketDetail = MutableLiveData<MyTicket>()

    /**
     * Only success updates mTicketDetail. With no failure handler passed, an error leaves the
     * previously posted ticket in place.
     */
    fun getTicketsDetail(userCardId: String) {
        request(
            block = { mModel.getTicketsDetail(userCardId) },
            onSuccess = { ticket ->
                mTicketDetail.value = ticket
            }
        )
    }

}
