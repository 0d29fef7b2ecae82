@file:JvmName("TicketSwitchListKt")

package com.selvebex.railserviceplatform.mvvm.tickets.model.data

/**
 *  des:票券
 */

const val TYPE_TICKET_DAY = "30"//包期
/**
 * Type codes are strings; TicketItem compares ticketTypeId against them exactly.
 */
const val TYPE_TICKET_COUNT = "20"//计次
const val TYPE_TICKET_PREPAID = "40"//储值卡
