package com.selvebex.railserviceplatform.mvvm.tickets.model.data

/**
 * remark may be null; every other field is declared non-null.
 */
data class TicketRecord(
        val id: String,
        val cardName: String,
        val cardPrice: Int,
        val imgUrl: String,
        val sellEndTime: String,
        val remark: String?,
        val stock:Int
)
