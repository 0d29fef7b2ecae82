package com.selvebex.railserviceplatform.data

/**
 * Nothing here has a default; status is the only numeric field.
 */
data class Header(
    val message_id: String,
    val name: String,
    val namespace: String,
    val status: Int,
    val status_text: String,
    val task_id: String
)
