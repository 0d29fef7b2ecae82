package com.selvebex.railserviceplatform

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvebex.railserviceplatform.databean.Longin
import com.selvebex.railserviceplatform.home.ui.FailurePayActivity
import com.selvebex.railserviceplatform.home.ui.MyPointsActivity
import com.selvebex.railserviceplatform.home.ui.MyTicketsActivity
import com.selvebex.railserviceplatform.home.ui.OrderConfimActivity
import com.selvebex.railserviceplatform.home.ui.RecordingActivity
import com.selvebex.railserviceplatform.home.ui.SattionBuyTicketsActivity
import com.selvebex.railserviceplatform.invoice.InVoiceActivity
import com.selvebex.railserviceplatform.invoice.InvoiceHeadListActivity
import com.selvebex.railserviceplatform.mine.ui.MessageBoardActivity
import com.selvebex.railserviceplatform.mine.ui.MyMessageActivity
import com.selvebex.railserviceplatform.mine.ui.PdfViewPagerActivity
import com.selvebex.railserviceplatform.recycleview.SuperRecyclerView
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The older version's ticket, ride, points, invoice and message screens against OldApi. */
@RunWith(RobolectricTestRunner::class)
class OldScreensTest : AppTest() {

    private lateinit var member: Longin.DataBean

    @Before
    fun signIn() {
        member = oldSignIn()
    }

    private inline fun <reified T : Activity> start(intent: Intent = Intent()): T = Robolectric.buildActivity(T::class.java, intent).setup().get()

    private fun rows(page: Activity, id: Int) = page.findViewById<RecyclerView>(id).adapter?.itemCount ?: -1

    /** Line 1's stations, as the server lists them. */
    @Suppress("UNCHECKED_CAST")
    private fun stations() = (oldPost("user-service/station/getLineStation", mapOf<String, Any>())["subwayLine_1"] as Map<*, *>)["stations"] as List<Map<*, *>>

    @Test
    fun ticketsAndRides() {
        val tickets = start<MyTicketsActivity>()
        waitFor("the unused tickets") { rows(tickets, R.id.life_recycler_List) == 2 }
        val rides = start<RecordingActivity>()
        waitFor("the paid rides") { rows(rides, R.id.life_recycler_List) == 5 }
        // the first ride, of the 1st 18:42 this month, 14 minutes long: its row opens its detail
        val list = rides.findViewById<RecyclerView>(R.id.life_recycler_List)
        waitFor("the rows on screen") { list.findViewHolderForAdapterPosition(0) != null }
        val month = java.time.YearMonth.now().toString()
        assertEquals("$month-01 18:42:00", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.recordDesc).text.toString())
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = open(nextScreen(rides))
        val items = detail.findViewById<android.widget.ListView>(R.id.rideListView)
        waitFor("the ride detail") { items.adapter != null }
        val shown = (0 until items.adapter.count).map { (items.adapter.getView(it, null, items).findViewById<TextView>(R.id.tv_ride_item_data)).text.toString() }
        assertTrue(shown.toString(), shown.containsAll(listOf("$month-01 18:28:00", "$month-01 18:42:00")))
        // the last row, the order number, is the ride's trip number
        assertEquals(detail.intent.getStringExtra("tripNo"), shown.last())
    }

    @Test
    fun pointsAndAPagePastTheEnd() {
        val page = start<MyPointsActivity>()
        waitFor("the balance") { page.findViewById<TextView>(R.id.tv_points_counts).text.toString() == "126" }
        waitFor("the first page") { rows(page, R.id.my_point) == 10 }
        page.onLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor("the second page") { rows(page, R.id.my_point) == 12 }
        page.onLoadMore()
        val list = page.findViewById<SuperRecyclerView>(R.id.my_point)
        assertTrue(SuperRecyclerView::class.java.getDeclaredField("noMore").apply { isAccessible = true }.getBoolean(list))
        assertEquals(12, rows(page, R.id.my_point))
    }

    @Test
    fun invoiceTitleEmptyThenSaved() {
        val edit = start<InVoiceActivity>()
        click(edit, R.id.tv_right_save)
        waitForToast("名称不能为空！")
        edit.findViewById<View>(R.id.invoice_headName).findViewById<EditText>(R.id.edit_invoice).setText("兰州某某公司")
        edit.findViewById<View>(R.id.invoice_duty).findViewById<EditText>(R.id.edit_invoice).setText("91620100MA71234567")
        shadowOf(Looper.getMainLooper()).idle()
        click(edit, R.id.tv_right_save)
        waitForToast("发票抬头新增成功！")
        val list = start<InvoiceHeadListActivity>()
        waitFor("the saved title") { rows(list, R.id.recyclerView) == 1 }
        // and deleted from its detail
        val titles = list.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the title's row") { titles.findViewHolderForAdapterPosition(0) != null }
        titles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = open(nextScreen(list))
        shadowOf(Looper.getMainLooper()).idle()
        click(detail, R.id.delete_btn)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.selvebex.railserviceplatform.railutils.wedgit.CreateUserDialog).btn_confirm_pop.performClick()
        waitForToast("发票抬头删除成功")
        assertEquals(0, (oldPost("ticket/invoiceApp/findInvoiceHeadList", mapOf("accountToken" to member.accountToken))["list"] as List<*>?)?.size ?: 0)
    }

    @Test
    fun messagesAndAComment() {
        val page = start<MyMessageActivity>()
        val list = page.findViewById<RecyclerView>(R.id.messageList)
        waitFor("the notices on screen") { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals("扣款成功", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.message_title).text.toString())
        val board = start<MessageBoardActivity>()
        board.findViewById<EditText>(R.id.message_editText).setText("站内指示牌不清楚")
        click(board, R.id.Submission_button)
        waitForToast("提交成功，感谢您的反馈！")
    }

    @Test
    fun invoicePdfIsDownloadedAndPaged() {
        System.setProperty("pdf_base_url", server.baseUrl())
        val token = member.accountToken
        oldPost("ticket/invoiceApp/generateInvoices", mapOf("headerName" to "张三", "isEnterPrise" to "000", "accountToken" to token))
        val title = ((oldPost("ticket/invoiceApp/findInvoiceHeadList", mapOf("accountToken" to token))["list"] as List<*>)[0] as Map<*, *>)["invoiceHeaderId"]
        oldPost("ticket/invoiceApp/createInvoice", mapOf("invoiceHeaderId" to title, "carRecordIds" to "R0", "totalAmount" to "2.00", "accountToken" to token))
        val id = ((oldPost("ticket/invoiceApp/findInvoiceList", mapOf("accountToken" to token))["list"] as List<*>)[0] as Map<*, *>)["invoiceId"]
        // the issued invoice's detail previews its page on this server
        val detail = start<com.selvebex.railserviceplatform.invoice.InvoiceDetailActivity>(Intent().putExtra("invoiceId", id as String))
        waitFor("the invoice's details") { detail.findViewById<android.widget.ListView>(R.id.rideListView).adapter != null }
        click(detail, R.id.preview_btn)
        assertEquals(server.baseUrl() + "files/invoice-$id.pdf", nextScreen(detail).getStringExtra("url"))
        val path = oldPost("ticket/invoiceApp/previewInvoice", mapOf("invoiceId" to id, "accountToken" to token))["path"] as String
        val page = start<PdfViewPagerActivity>(Intent().putExtra("url", path))
        waitFor("the PDF pager") { page.findViewById<View>(R.id.pdfViewPager) is RemotePDFViewPager }
        assertTrue(File(page.cacheDir, "invoice-$id.pdf").readText(Charsets.ISO_8859_1).startsWith("%PDF"))
        System.clearProperty("pdf_base_url")
    }

    @Test
    fun singleJourneyOrderPricedByItsStops() {
        val buy = start<SattionBuyTicketsActivity>()
        shadowOf(Looper.getMainLooper()).idle()
        click(buy, R.id.buy_tickets)
        waitForToast("请选择站点")
        val stations = stations()
        for ((id, index, first) in listOf(Triple(R.id.editSationStart, 0, true), Triple(R.id.editSationEnd, 5, false))) {
            shadowOf(Looper.getMainLooper()).idle()
            click(buy, id)
            val pick = nextScreenForResult(buy)
            shadowOf(buy).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("flag", first)
                .putExtra("title", stations[index]["stationName"].toString()).putExtra("stationId", stations[index]["stationId"].toString()))
        }
        shadowOf(Looper.getMainLooper()).idle()
        click(buy, R.id.buy_tickets)
        val order = open(nextScreen(buy))
        // five stops: the fare table's second step, 3 yuan
        waitFor("the order") { order.findViewById<TextView>(R.id.order_price).text.toString() == "3元/张" }
        assertEquals(stations[5]["stationName"], order.findViewById<TextView>(R.id.order_end).text.toString())
    }

    @Test
    fun nearestStationIsTheStartOfTheOrder() {
        val buy = start<SattionBuyTicketsActivity>()
        shadowOf(Looper.getMainLooper()).idle()
        val stations = stations()
        // the location fix (AMap gives none here) at the first station
        SattionBuyTicketsActivity::class.java.getDeclaredMethod("getData", String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(buy, stations[0]["longitude"].toString(), stations[0]["latitude"].toString())
        waitFor("the nearest station") { buy.findViewById<EditText>(R.id.editSationStart).text.toString() == stations[0]["stationName"] }
        click(buy, R.id.editSationEnd)
        shadowOf(buy).receiveResult(nextScreenForResult(buy).intent, Activity.RESULT_OK, Intent().putExtra("flag", false)
            .putExtra("title", stations[5]["stationName"].toString()).putExtra("stationId", stations[5]["stationId"].toString()))
        shadowOf(Looper.getMainLooper()).idle()
        click(buy, R.id.buy_tickets)
        val order = open(nextScreen(buy))
        waitFor("the order") { order.findViewById<TextView>(R.id.order_price).text.toString() == "3元/张" }
    }

    @Test
    fun failedPaymentOpensTheOrderPage() {
        val failed = start<FailurePayActivity>()
        click(failed, R.id.buy_manager)
        assertEquals(OrderConfimActivity::class.java.name, nextStarted(failed).component!!.className)
    }
}
