package com.selvebex.railserviceplatform.data

import java.io.Serializable

/**
 * Holds the URL as a plain string; nothing here checks its format.
 */
data class JumpOutBrowserData(val urlString: String) : Serializable
