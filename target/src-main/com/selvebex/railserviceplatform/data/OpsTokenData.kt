package com.selvebex.railserviceplatform.data

/**
 * Holds only the token string, which is declared non-null and has no default.
 */
data class OpsTokenData(
        val token: String

)
