package com.selvebex.railserviceplatform.data

/**
 * Both fields are var and can change after creation. sort defaults to 0.
 */
data class PayMethodData(
    var payMethod: String,
    var sort: Int = 0

)
