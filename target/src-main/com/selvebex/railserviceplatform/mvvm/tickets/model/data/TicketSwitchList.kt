package com.selvebex.railserviceplatform.mvvm.tickets.model.data

import java.util.ArrayList

/**
 * list defaults to null, which is distinct from an empty list.
 */
data class TicketSwitchList(
        val canSwitch: Boolean,
        val list: ArrayList<TicketItem>? = null
)
