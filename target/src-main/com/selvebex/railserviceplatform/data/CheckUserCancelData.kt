package com.selvebex.railserviceplatform.data

/**
 * Neither flag has a default, so both must always be supplied.
 */
data class CheckUserCancelData(
        val existPayMethod: Boolean,
        val existSchedule: Boolean

)
