/*
 * Tests the card tab's jobs against the local server: buying ticket products, the order and ticket
 * lists, and the prepaid card's rules, top-ups, cancellation, balance and records. Payment goes
 * through PayTask, whose wallet walletPays replaces with one that sends the server Alipay's
 * notice. With no wallet set, the tests expect the payment to be cancelled. Each test logs in a
 * fresh phone with a payment account, so orders and balances start empty. The one exception is the
 * fixed phone 13800000000, which the tests expect to already have an opened card with records. Row
 * clicks lay the list out first so its view holders exist.
 */
package com.selvebex.railserviceplatform

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.selvebex.railserviceplatform.data.PayAccount
import com.selvebex.railserviceplatform.data.PayInfo
import com.selvebex.railserviceplatform.data.UserInfo
import com.selvebex.railserviceplatform.mvvm.tickets.view.activity.MyTicketDetailActivity
import com.selvebex.railserviceplatform.mvvm.tickets.view.activity.MyTicketsListActivity
import com.selvebex.railserviceplatform.mvvm.tickets.view.activity.TicketBuyDetailActivity
import com.selvebex.railserviceplatform.mvvm.tickets.view.activity.TicketBuySuccessActivity
import com.selvebex.railserviceplatform.mvvm.tickets.view.activity.TicketOrderDetailActivity
import com.selvebex.railserviceplatform.mvvm.tickets.view.activity.TicketOrderListActivity
import com.selvebex.railserviceplatform.mvvm.tickets.view.fragment.ChargeRecordFragment
import com.selvebex.railserviceplatform.mvvm.tickets.view.fragment.TicketOrderFragment
import com.selvebex.railserviceplatform.mvvm.tickets.view.fragment.TicketsListFragment
import com.selvebex.railserviceplatform.mvvm.view.activity.ChargeActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.ChargeRuleActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.ChargeSuccessActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.MainActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.PrepaidCancelActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.PrepaidRecordActivity
import com.selvebex.railserviceplatform.mvvm.view.fragment.CardFragment
import com.selvebex.railserviceplatform.mvvm.view.fragment.PrepaidUsageFragment
import com.selvebex.railserviceplatform.utils.UserManager
import com.selvebex.railserviceplatform.widget.NormalDialog
import local.server.TicketsApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** Card tab jobs: ticket products and purchase, orders, my tickets, the prepaid card. */
@RunWith(RobolectricTestRunner::class)
class TicketsTest : AppTest() {

    /**
     * JUnit makes a new instance for each test, so this counter restarts at 13700000000 in every
     * test.
     */
    private var phones = 13700000000L

    /**
     * A default phone adds the counter and a nanoTime part. For example, a first call at nanoTime
     * ending in 345 gives 13700000000 + 345000 = 13700345000. This keeps phones apart from those
     * left on the server by earlier tests. An account is only added when missing, so a fixed phone
     * can be reused.
     */
    private fun loggedIn(phone: String = (phones++ + (System.nanoTime() % 1000) * 1000).toString()): String {
        if (!server.auth.hasAccount(phone)) server.auth.addAccount(phone, "")
        val pay = PayInfo(false, true, null, "", "", arrayListOf(PayAccount("1", true, false, "", 0)))
        UserManager.instance.saveUser(UserInfo(token = server.issueToken(phone), userCode = "U$phone", phone = phone, payInfo = pay))
        return phone
    }

    /** The user's Alipay wallet: pays by sending the server Alipay's payment notice, then answers the app "9000". */
    private fun walletPays() = PayTask.setWallet { orderInfo ->
        val body = """{"out_trade_no":"${TicketsApi.field(orderInfo, "out_trade_no")}","total_amount":"${TicketsApi.field(orderInfo, "total_amount")}","trade_status":"TRADE_SUCCESS"}"""
        (URL(server.baseUrl() + "pay/alipay/notify").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write(body.toByteArray()) }
            // The server must accept the notice before the app is told the payment succeeded.
            assertTrue(inputStream.reader().readText().contains("\"code\":0"))
        }
        mapOf("resultStatus" to "9000", "result" to "", "memo" to "")
    }

    /**
     * Clears the wallet after every test, so a test that never calls walletPays sees the payment
     * cancelled.
     */
    @After
    fun noWallet() = PayTask.setWallet(null)

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun list(f: Fragment): RecyclerView = f.requireView().findViewById(R.id.rv_list)

    /**
     * Takes the first fragment of the type the activity holds, for pages whose lists live in
     * fragments.
     */
    private inline fun <reified F : Fragment> fragment(a: Activity): F =
        (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<F>().first()

    /**
     * Waits for at least n rows, not exactly n.
     */
    private fun waitForRows(rv: RecyclerView, n: Int) = waitFor("$n rows") { (rv.adapter?.itemCount ?: 0) >= n }

    private fun clickRow(rv: RecyclerView, position: Int) {
        // Laying the list out at 1080×1920 binds its view holders. Without this, the holder lookup
        // returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The product page with the product loaded; its pay button starts the purchase. */
    private fun buyPage(id: String): Activity {
        val page = Robolectric.buildActivity(TicketBuyDetailActivity::class.java, Intent(app, TicketBuyDetailActivity::class.java).putExtra("id", id)).setup().get()
        // The pay button is only waited on once the price shows and the button is enabled, so a
        // click is not lost on a page still loading.
        waitFor("the product") { text(page, R.id.tv_ticket_price).isNotEmpty() && page.findViewById<View>(R.id.tv_go_pay).isEnabled }
        return page
    }

    @Test
    fun buyingATicketPaysAndEndsOnMain() {
        val phone = loggedIn()
        walletPays()
        val page = buyPage("2")
        click(page, R.id.tv_go_pay)
        val success = open(nextStarted(page))
        assertEquals(TicketBuySuccessActivity::class.java.name, success.javaClass.name)
        // The new order's status must be the one a paid order reaches, as
        // ordersListCancelAndPayAgain also waits for.
        assertEquals("2", server.tickets.orders(phone).values.single())
        click(success, R.id.tv_known)
        assertEquals(MainActivity::class.java.name, nextStarted(success).component!!.className)
    }

    @Test
    fun cancelledPaymentLeavesTheOrderUnpaid() {
        val phone = loggedIn()
        val page = buyPage("1")
        click(page, R.id.tv_go_pay)
        // No wallet is set, so the app shows the cancel toast and the server keeps the order at
        // its unpaid status.
        waitForToast(app.getString(R.string.pay_cancel))
        assertEquals("0", server.tickets.orders(phone).values.single())
        // a second purchase is refused while an order waits for payment
        click(page, R.id.tv_go_pay)
        waitFor("the unpaid-order dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The refused second purchase must not add an order.
        assertEquals(1, server.tickets.orders(phone).size)
    }

    @Test
    fun soldOutProductCannotBeBought() {
        loggedIn()
        val page = Robolectric.buildActivity(TicketBuyDetailActivity::class.java, Intent(app, TicketBuyDetailActivity::class.java).putExtra("id", "3")).setup().get()
        waitFor("the sold-out product") { text(page, R.id.tv_ticket_price).isNotEmpty() }
        // Product 3 loads with its pay button disabled.
        assertFalse(page.findViewById<View>(R.id.tv_go_pay).isEnabled)
    }

    @Test
    fun ordersListCancelAndPayAgain() {
        val phone = loggedIn()
        // Leaves one unpaid order first, before a wallet is set.
        click(buyPage("1"), R.id.tv_go_pay)
        waitForToast(app.getString(R.string.pay_cancel))
        walletPays()
        val orders = Robolectric.buildActivity(TicketOrderListActivity::class.java).setup().get()
        // Switches the order list to its card tab before the fragment's list is read.
        click(orders, R.id.tv_order_card)
        val rv = list(fragment<TicketOrderFragment>(orders))
        waitForRows(rv, 1)
        clickRow(rv, 0)
        val detail = open(nextStarted(orders))
        assertEquals(TicketOrderDetailActivity::class.java.name, detail.javaClass.name)
        waitFor("the pay-again button") { detail.findViewById<View>(R.id.tv_go_pay).visibility == View.VISIBLE }
        click(detail, R.id.tv_go_pay)
        // Paying again from the detail page moves the same order to its paid status.
        waitFor("the order to be paid") { server.tickets.orders(phone).values.single() == "2" }

        // a new unpaid order, cancelled from its detail page
        PayTask.setWallet(null)
        click(buyPage("1"), R.id.tv_go_pay)
        waitFor("a second order") { server.tickets.orders(phone).size == 2 }
        waitForToast(app.getString(R.string.pay_cancel))
        val orders2 = Robolectric.buildActivity(TicketOrderListActivity::class.java).setup().get()
        click(orders2, R.id.tv_order_card)
        val rv2 = list(fragment<TicketOrderFragment>(orders2))
        waitForRows(rv2, 2)
        // The test expects the newest order in the first row.
        clickRow(rv2, 0)
        val detail2 = open(nextStarted(orders2))
        waitFor("the cancel button") { detail2.findViewById<View>(R.id.tv_cancel_order).visibility == View.VISIBLE }
        click(detail2, R.id.tv_cancel_order)
        // Cancelling from the detail page moves the newest order to the status the test calls
        // closed.
        waitFor("the order to close") { server.tickets.orders(phone).values.last() == "4" }
    }

    @Test
    fun myTicketsListUsableAndOpenADetail() {
        val phone = loggedIn()
        walletPays()
        click(buyPage("2"), R.id.tv_go_pay)
        waitFor("the ticket") { server.tickets.orders(phone).values.firstOrNull() == "2" }
        val tickets = Robolectric.buildActivity(MyTicketsListActivity::class.java).setup().get()
        // The first list holds usable tickets and the second holds the rest, so a fresh purchase
        // must appear only in the first.
        val fragments = (tickets as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<TicketsListFragment>()
        val usable = list(fragments[0])
        waitForRows(usable, 1)
        assertEquals(0, list(fragments[1]).adapter!!.itemCount)
        clickRow(usable, 0)
        val detail = open(nextStarted(tickets))
        assertEquals(MyTicketDetailActivity::class.java.name, detail.javaClass.name)
        waitFor("the ticket's expiry") { text(detail, R.id.tv_expire_time).isNotEmpty() }
    }

    @Test
    fun ruleOpensTheCardThenATopUpIsPaid() {
        val phone = loggedIn()
        walletPays()
        val rule = Robolectric.buildActivity(ChargeRuleActivity::class.java).setup().get()
        // Opening the rule page is what opens the user's card, and the test waits for the rule
        // text to load.
        waitFor("the rules") { text(rule, R.id.tv_rule_content).contains("300 yuan") }
        click(rule, R.id.btn_charge)
        val charge = open(nextStarted(rule))
        assertEquals(ChargeActivity::class.java.name, charge.javaClass.name)
        // The top-up buttons show once the card's balance has loaded.
        waitFor("the balance") { charge.findViewById<View>(R.id.group_charge_op).visibility == View.VISIBLE }
        click(charge, R.id.tv_charge_amount2)
        click(charge, R.id.tv_charge_confirm)
        val success = open(nextStarted(charge))
        assertEquals(ChargeSuccessActivity::class.java.name, success.javaClass.name)
        // The second amount option tops up 30, and the wallet's notice raises the server balance
        // to it.
        assertEquals(30.0, server.tickets.balance(phone), 0.001)
    }

    @Test
    fun chargeWithoutAnAmountSendsNothing() {
        val phone = loggedIn()
        val rule = Robolectric.buildActivity(ChargeRuleActivity::class.java).setup().get()
        waitFor("the rules") { text(rule, R.id.tv_rule_content).isNotEmpty() }
        val charge = Robolectric.buildActivity(ChargeActivity::class.java).setup().get()
        waitFor("the balance") { charge.findViewById<View>(R.id.group_charge_op).visibility == View.VISIBLE }
        // no amount chosen: the button takes no taps
        assertFalse(charge.findViewById<View>(R.id.tv_charge_confirm).isEnabled)
        click(charge, R.id.tv_charge_amount1)
        assertTrue(charge.findViewById<View>(R.id.tv_charge_confirm).isEnabled)
        // Choosing an amount alone must not change the balance.
        assertEquals(0.0, server.tickets.balance(phone), 0.001)
    }

    @Test
    fun applyForAndRevokeCancellation() {
        loggedIn()
        // Opens the card through the rule page, then settle lets that request's follow-up work
        // finish before the cancel page reads the card.
        Robolectric.buildActivity(ChargeRuleActivity::class.java).setup()
        waitFor("the card to open") { server.requests().any { it.endsWith("stored/rule") } }
        settle()
        val page = Robolectric.buildActivity(PrepaidCancelActivity::class.java).setup().get()
        waitFor("the card state") { text(page, R.id.btn_op) == app.getString(R.string.apply_cancel) }
        // The confirm panel stays hidden until the apply button is tapped, and hides again once
        // confirmed.
        val panel = page.findViewById<View>(R.id.tv_dialog_confirm)
        assertEquals(View.GONE, panel.visibility)
        click(page, R.id.btn_op)
        assertEquals(View.VISIBLE, panel.visibility)
        click(page, R.id.tv_dialog_confirm)
        assertEquals(View.GONE, panel.visibility)
        waitFor("the cancelling state") { text(page, R.id.btn_op) == app.getString(R.string.revoke) }
        // The apply step shows exactly one NormalDialog. It is dismissed so the button underneath
        // can be tapped to revoke.
        val done = ShadowDialog.getShownDialogs().single { it is NormalDialog && it.isShowing }
        done.dismiss()
        click(page, R.id.btn_op)
        waitFor("the normal state") { text(page, R.id.btn_op) == app.getString(R.string.apply_cancel) }
    }

    @Test
    fun cardTabShowsTheBalanceOfAnOpenedCardOnly() {
        loggedIn()
        // Counts account-state requests so the test can tell when the fragment has asked.
        val asked = { server.requests().count { it.contains("stored/account") } }
        val before = asked()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Hosts CardFragment alone in a bare FragmentActivity, with commitNow so its views exist
        // at once.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CardFragment()).commitNow()
        val balance = host.findViewById<View>(R.id.tv_card_prepaid_balance)
        waitFor("the card state") { asked() > before }
        settle()
        // A fresh phone has no opened card, so the balance stays hidden even after the answer
        // arrives.
        assertEquals(View.GONE, balance.visibility)
        // Switches to the fixed phone, which the test expects to have an opened card.
        loggedIn("13800000000")
        val host2 = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host2.supportFragmentManager.beginTransaction().add(android.R.id.content, CardFragment()).commitNow()
        waitFor("the balance") { host2.findViewById<View>(R.id.tv_card_prepaid_balance).visibility == View.VISIBLE }
        // The balance text reads the server's balance through money_format only after the show
        // toggle is tapped.
        click(host2, R.id.view_card_prepaid_show)
        assertEquals(app.getString(R.string.money_format, server.tickets.balance("13800000000")), text(host2, R.id.tv_card_prepaid_balance))
    }

    @Test
    fun prepaidRecordsShowTopUpsAndRides() {
        loggedIn("13800000000")
        val records = Robolectric.buildActivity(PrepaidRecordActivity::class.java).setup().get()
        // The fixed phone has at least one top-up, and after switching tabs, at least two rides.
        waitForRows(list(fragment<ChargeRecordFragment>(records)), 1)
        click(records, R.id.tv_record_usage)
        waitForRows(list(fragment<PrepaidUsageFragment>(records)), 2)
    }
}
