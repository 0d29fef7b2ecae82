package com.selvebex.railserviceplatform.mvvm.tickets.model.data

/**
 * There are no checks, so any orderNo or status value is accepted as given.
 */
data class OrderCancelReq(val orderNo: String, val status: Int)
