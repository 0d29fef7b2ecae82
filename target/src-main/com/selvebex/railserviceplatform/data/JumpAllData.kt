package com.selvebex.railserviceplatform.data

import java.io.Serializable

/**
 * Serializable holder for one path; equality compares only that string.
 */
data class JumpAllData(val path: String) : Serializable
