package com.selvebex.railserviceplatform.data

data class PrepaidCardInfo(
    val id: String = "",
    val principal: Float = 0f,
    val discount: Float = 0f,
    val balance: Float = 0f,
    val status: String = "",
    val selected: Int = 0,
) {

    /**
     * Only the exact, case-sensitive status "NORMAL" counts, so the empty default is never
     * available.
     */
    fun isAvailable(): Boolean {
        return status == "NORMAL"
    }
}
