package com.selvebex.railserviceplatform.mvvm.tickets.model.data

/**
 * Request body carrying only the ID of the ticket card to switch into.
 */
data class TicketSwitchReq(
    /**
     * 要转入车票的ID
     */
    val toTicketCardId: String
)
