package com.selvebex.railserviceplatform

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.aldatra.lznfc.R
import com.aldatra.lznfc.activity.AgainPayActivity
import com.aldatra.lznfc.activity.CardRechargeAllActivity
import com.aldatra.lznfc.activity.NfchomeActivity
import com.aldatra.lznfc.activity.OrderInfoActivity
import com.aldatra.lznfc.activity.OrderListActivity
import com.aldatra.lznfc.activity.ResultActivity
import com.aldatra.lznfc.base.basedialog.BaseDialog
import com.alipay.sdk.app.PayTask
import com.selvebex.railserviceplatform.data.UserInfo
import com.selvebex.railserviceplatform.mvvm.view.fragment.CardFragment
import com.selvebex.railserviceplatform.utils.UserManager
import local.host.ShadowTransitIsoDep
import local.host.TransitCard
import local.server.TicketsApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTransitIsoDep::class])
class NfcTest : AppTest() {
    companion object {
        private var next = 0
    }

    // the server outlives a test: each test has its own member and card
    private val phone = "1390000%04d".format(++next)
    private val cardNo = "31040000$phone"

    @Before
    fun phone() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
    }

    @After
    fun noCard() {
        TransitCard.remove()
        PayTask.setWallet(null)
    }

    private fun card(fen: Long) = TransitCard(cardNo, fen, server.nfc.cardKey(cardNo))

    /** The Alipay wallet pays: the payment notice to the NFC service, then Alipay's success answer. */
    private fun walletPays() = PayTask.setWallet { info ->
        val body = """{"out_trade_no":"${TicketsApi.field(info, "out_trade_no")}","total_amount":"${TicketsApi.field(info, "total_amount")}","trade_status":"TRADE_SUCCESS"}"""
        (URL(server.baseUrl() + "nfc/alipay/notify").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write(body.toByteArray()) }
            inputStream.reader().readText()
        }
        mapOf("resultStatus" to "9000", "result" to """{"alipay_trade_app_pay_response":{"code":"10000"}}""", "memo" to "")
    }

    private fun homePage(mobile: String = phone) = Robolectric.buildActivity(NfchomeActivity::class.java,
        Intent(app, NfchomeActivity::class.java).putExtra("mobilephone", mobile).putExtra("userid", "U$mobile")).setup()

    private fun home(mobile: String = phone): NfchomeActivity = homePage(mobile).get()

    /** Logs in to the NFC service through its home page. */
    private fun member(): NfchomeActivity = home().also { h ->
        waitFor("the NFC login") { h.getSharedPreferences("lznfc", 0).getString("nfc_memberno", "") == "M$phone" }
    }

    private fun recharge(type: String, extras: Intent.() -> Unit = {}): CardRechargeAllActivity =
        Robolectric.buildActivity(CardRechargeAllActivity::class.java,
            Intent(app, CardRechargeAllActivity::class.java).putExtra("type", type).apply(extras)).setup().get()

    private fun dialog(a: FragmentActivity): View {
        waitFor("a dialog") { a.supportFragmentManager.fragments.any { it is BaseDialog && it.view != null } }
        return a.supportFragmentManager.fragments.filterIsInstance<BaseDialog>().last { it.view != null }.requireView()
    }

    /** Waits with the clock running (the payment query waits 3 s between tries). */
    private fun waitTicking(what: String, condition: () -> Boolean) = waitFor(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); condition()
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun row(rv: RecyclerView, position: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Picks 20 yuan, has the wallet pay, confirms, and waits for the result page. */
    private fun payTwentyYuan(a: CardRechargeAllActivity) {
        a.findViewById<View>(R.id.rbt2).performClick()
        walletPays()
        a.findViewById<View>(R.id.tv_submit).performClick()
        dialog(a).findViewById<View>(R.id.tv_ascertain).performClick()
        waitTicking("the result page") { shadowOf(a).peekNextStartedActivity()?.component?.className == ResultActivity::class.java.name }
    }

    @Test
    fun homeLogsInAndOpensRechargeAndOrders() {
        val h = member()
        h.findViewById<View>(R.id.ll_btn1).performClick()
        assertEquals(CardRechargeAllActivity::class.java.name, nextStarted(h).component!!.className)
        h.findViewById<View>(R.id.ll_btn3).performClick()
        assertEquals(OrderListActivity::class.java.name, nextStarted(h).component!!.className)
        // NFC switched off: no recharge page
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(false)
        h.findViewById<View>(R.id.ll_btn2).performClick()
        waitForToast("设备暂不支持NFC功能，或NFC未打开")
    }

    @Test
    fun homeWithoutAPhoneCannotLogIn() {
        val ctl = homePage("")
        assertEquals("获取登录信息失败，请稍后重试", text(dialog(ctl.get()), R.id.txt_msg))
        // rotated: the rebuilt dialog, whose layout lived only in the old screen's Builder, closes
        ctl.recreate()
        settle()
        assertTrue(ctl.get().supportFragmentManager.fragments.filterIsInstance<BaseDialog>().all { it.view != null })
    }

    @Test
    fun balanceQueryReadsTheCard() {
        member()
        val a = recharge("query")
        a.onNewIntent(card(1234).tap())
        assertEquals("12.34元", text(dialog(a), R.id.tv_balance))
    }

    @Test
    fun rechargePaysAndLoadsTheCard() {
        member()
        val c = card(500)
        val a = recharge("recharge")
        a.onNewIntent(c.tap())
        waitFor("the card") { text(a.window.decorView, R.id.tv_cardno) == cardNo }
        assertEquals("余额：5.00元", text(a.window.decorView, R.id.tv_balance))
        payTwentyYuan(a)
        assertEquals(2500L, c.balance())
        assertEquals("04/99", server.nfc.orders(phone).values.single())
    }

    @Test
    fun declinedMakeUpStillLoadsTheNewRecharge() {
        member()
        val old = server.nfc.addOrder(phone, cardNo, 3000, true)
        val before = server.nfc.orders(phone)[old]
        val c = card(500)
        val a = recharge("recharge")
        a.onNewIntent(c.tap())
        waitFor("the card") { text(a.window.decorView, R.id.tv_cardno) == cardNo }
        waitFor("the make-up offer") { dialog(a).findViewById<TextView?>(R.id.tv_context)?.text == "确定要对您当前卡片未完成的充值进行补登吗？" }
        dialog(a).findViewById<View>(R.id.tv_close).performClick()
        waitFor("the offer to close") { a.supportFragmentManager.fragments.none { it is BaseDialog && it.view != null } }
        payTwentyYuan(a)
        assertEquals(2500L, c.balance())
        assertEquals("04/99", server.nfc.orders(phone).filterKeys { it != old }.values.single())
        assertEquals(before, server.nfc.orders(phone)[old])
    }

    @Test
    fun unpaidRechargeLeavesTheCard() {
        member()
        val c = card(500)
        val a = recharge("recharge")
        a.onNewIntent(c.tap())
        waitFor("the card") { text(a.window.decorView, R.id.tv_cardno) == cardNo }
        a.findViewById<View>(R.id.rbt1).performClick()
        a.findViewById<View>(R.id.tv_submit).performClick()
        dialog(a).findViewById<View>(R.id.tv_ascertain).performClick()
        waitTicking("the payment to fail") { ShadowToast.getTextOfLatestToast()?.toString() == "支付失败，请稍后再试" }
        assertEquals(500L, c.balance())
        assertEquals("01/01", server.nfc.orders(phone).values.single())
    }

    @Test
    fun paidOrderIsLoadedLaterFromTheOrderList() {
        member()
        val id = server.nfc.addOrder(phone, cardNo, 3000, true)
        val list = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_list)
        waitTicking("the order") { (rv.adapter?.itemCount ?: 0) == 1 }
        assertEquals("待充值", text(row(rv, 0), R.id.tv_state))
        row(rv, 0).findViewById<View>(R.id.t_bl).performClick()
        val next = nextStarted(list)
        assertEquals(id, next.getStringExtra("orderid"))
        val c = card(100)
        val a = Robolectric.buildActivity(CardRechargeAllActivity::class.java, next).setup().get()
        a.onNewIntent(c.tap())
        waitFor("the result page") { shadowOf(a).peekNextStartedActivity()?.component?.className == ResultActivity::class.java.name }
        assertEquals(3100L, c.balance())
        assertEquals("04/99", server.nfc.orders(phone)[id])
    }

    @Test
    fun ordersCancelRefundAndPayAgain() {
        member()
        val paid = server.nfc.addOrder(phone, cardNo, 2000, true)
        val unpaid = server.nfc.addOrder(phone, cardNo, 1000, false)
        val list = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_list)
        waitTicking("two orders") { (rv.adapter?.itemCount ?: 0) == 2 }
        // newest first: the unpaid one; pay it again with the wallet
        row(rv, 0).findViewById<View>(R.id.t_gotopay).performClick()
        val pay = open(nextStarted(list))
        walletPays()
        pay.findViewById<View>(R.id.tv_submit).performClick()
        waitTicking("the payment") { server.nfc.orders(phone)[unpaid] == "04/01" }
        // the paid one: its details page refunds it
        row(rv, 1).findViewById<View>(R.id.v_info).performClick()
        val info = open(nextStarted(list)) as OrderInfoActivity
        info.findViewById<View>(R.id.t_tk).performClick()
        dialog(info).findViewById<View>(R.id.btn_pos).performClick()
        waitFor("the refund") { server.nfc.orders(phone)[paid] == "07/01" }
        // a new unpaid order is cancelled from the list
        val third = server.nfc.addOrder(phone, cardNo, 5000, false)
        list.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        waitTicking("three orders") { (rv.adapter?.itemCount ?: 0) == 3 && text(row(rv, 0), R.id.tv_orderid).endsWith(third) }
        row(rv, 0).findViewById<View>(R.id.t_qxorder).performClick()
        dialog(list).findViewById<View>(R.id.btn_pos).performClick()
        waitFor("the cancel") { server.nfc.orders(phone)[third] == "02/01" }
    }

    @Test
    fun cardTabOpensNfcHome() {
        server.auth.addAccount(phone, "")
        UserManager.instance.saveUser(UserInfo(token = server.issueToken(phone), userCode = "U$phone", phone = phone))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val f = CardFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        f.requireView().findViewById<View>(com.selvebex.railserviceplatform.R.id.view_card_nfc).performClick()
        val next = nextStarted(host)
        assertEquals(NfchomeActivity::class.java.name, next.component!!.className)
        assertEquals(phone, next.getStringExtra("mobilephone"))
    }
}
