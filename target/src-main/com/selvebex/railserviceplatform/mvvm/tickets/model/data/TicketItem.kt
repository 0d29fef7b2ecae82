package com.selvebex.railserviceplatform.mvvm.tickets.model.data

data class TicketItem(
        val ticketTypeId: String,
        val ticketCardId: String,
        val cardNo: String,
        val cardName: String,
        val surplusNum: Int,
        val endTime: String,
        val storedCardCode: Int = 0,//储值卡状态 0正常，非0异常
        val storedCardBalance: Float = 0.0f
) {
    fun isPrepaidTicket(): Boolean {
        return TYPE_TICKET_PREPAID  == ticketTypeId
    }

    fun isCountTicket(): Boolean {
        return TYPE_TICKET_COUNT == ticketTypeId
    }

    fun isDayTicket(): Boolean {
        return TYPE_TICKET_DAY == ticketTypeId
    }

    /**
     * A prepaid type alone is not enough: storedCardCode must be 0, because any non-zero code
     * marks the stored-value card abnormal.
     */
    fun isAvailablePrepaidTicket(): Boolean{
        return TYPE_TICKET_PREPAID == ticketTypeId && storedCardCode == 0
    }
}
