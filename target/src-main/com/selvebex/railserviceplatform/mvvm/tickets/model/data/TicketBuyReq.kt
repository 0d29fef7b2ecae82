package com.selvebex.railserviceplatform.mvvm.tickets.model.data

data class TicketBuyReq(
    val ticketCardId: String,
    val payMethod: String,
    val phoneNo: String,
    val payType: String = "APP"
)
