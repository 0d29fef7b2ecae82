package com.selvebex.railserviceplatform.mvvm.tickets.model.data

import com.selvebex.railserviceplatform.MApplication
import com.selvebex.railserviceplatform.R
import java.io.Serializable

/**
 * Status fields hold string codes compared by exact value, so a padded or numeric form matches no
 * branch.
 */
data class OrderInfo(
    val id: String,
    val orderNo: String,
    val cardName: String,
    val oderAmount: Int,
    val payAmount: Int,
    val payStatus: String,
    val payTime: String,
    val payMethodDesc: String,
    val returnTime: String,
    val returnStatus: String,
    val userId: String
) : Serializable {

    // Refund status takes precedence over pay status when picking the label and color
    fun getContentWithColor(): Pair<String, Int> {
        // Labels are read through the application instance, so it must be set before either getter
        // runs.
        val app = MApplication.instance
        val waitColor = R.color.text666666
        return if (returnStatus == "0") {
            app.getString(R.string.order_type_refunding) to waitColor
        } else if (returnStatus == "1") {
            app.getString(R.string.order_type_refunded) to R.color.color38c388
        } else if (returnStatus == "2") {
            app.getString(R.string.order_type_refund_failed) to R.color.colorff2838
        } else if (payStatus == "0") {
            app.getString(R.string.order_type_unpaid) to R.color.colorff9d08
        } else if (payStatus == "1") {
            app.getString(R.string.order_type_paying) to waitColor
        } else if (payStatus == "2") {
            app.getString(R.string.order_type_success) to R.color.color38c388
        } else if (payStatus == "3") {
            app.getString(R.string.order_type_failed) to R.color.colorff2838
        } else if (payStatus == "4") {
            app.getString(R.string.order_type_closed) to R.color.color999999
        } else {
            // Any other pay code, including an empty one, shows as success when no refund code is
            // set.
            app.getString(R.string.order_type_success) to R.color.color38c388
        }

    }

    // Refund status takes precedence over pay status when picking the label and icon
    fun getContentWithIcon(): Pair<String, Int> {
        val app = MApplication.instance
        val waitIcon = R.drawable.ic_pay_wait
        return if (returnStatus == "0") {
            app.getString(R.string.order_type_refunding) to waitIcon
        } else if (returnStatus == "1") {
            app.getString(R.string.order_type_refunded) to R.drawable.ic_pay_success
        } else if (returnStatus == "2") {
            app.getString(R.string.order_type_refund_failed) to R.drawable.ic_pay_failed
        } else if (payStatus == "0") {
            // Unpaid shares the wait icon with paying here, while the color getter gives unpaid
            // its own color.
            app.getString(R.string.order_type_unpaid) to waitIcon
        } else if (payStatus == "1") {
            app.getString(R.string.order_type_paying) to waitIcon
        } else if (payStatus == "2") {
            app.getString(R.string.order_type_success) to R.drawable.ic_pay_success
        } else if (payStatus == "3") {
            app.getString(R.string.order_type_failed) to R.drawable.ic_pay_failed
        } else if (payStatus == "4") {
            app.getString(R.string.order_type_closed) to R.drawable.ic_pay_closed
        } else {
            app.getString(R.string.order_type_success) to R.drawable.ic_pay_success
        }

    }

    /**
     * Checks pay status only, so a refunded order still reports its pay code here.
     */
    fun isWaitForPay() = payStatus == "0"

    fun isPaySuc() = payStatus == "2"

    /**
     * True exactly when a refund branch of either getter would be chosen.
     */
    fun isRefund() = returnStatus == "0"
            || returnStatus == "1"
            || returnStatus == "2"

    fun isRefundSuccess() = returnStatus == "1"
}
