/*
 * Tests the station, fare, lost-property, more-services, trip-repair, travel-payment and feedback
 * screens against the local server. Logged-in users are made by adding an account on the server
 * and saving its token in UserManager. The api helper talks to the server directly, as an H5 page
 * would, to set up or check state beside the UI. Station pickers are answered by opening the
 * picker from the caller's next started intent and feeding its result back with receiveResult.
 * RecyclerView rows only exist after a measure and layout, so every row click goes through the
 * list helper first.
 */
package com.selvebex.railserviceplatform

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selvebex.railserviceplatform.data.UserInfo
import com.selvebex.railserviceplatform.mvvm.view.activity.AdviceDetailActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.AdviceRecordActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.FeedbackActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.JourneyRepairActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.JourneyRepairResultActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.LostFoundActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.MoreServiceActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.QueryPriceActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.StationInfoActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.StationListActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.TravelPaymentActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.WebActivity
import com.selvebex.railserviceplatform.utils.SpHelper
import com.selvebex.railserviceplatform.utils.UserManager
import com.torderix.base.mvvm.view.activity.BaseActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Stations, fares, lost property, more services, trip repair, travel payment and feedback. */
@RunWith(RobolectricTestRunner::class)
class StationsTest : AppTest() {


    /**
     * Each phone gets its own account with an empty password and a fresh token, so server state
     * from one test does not leak into another. The user code is "U" plus the phone.
     */
    private fun loggedInAs(phone: String): String {
        server.auth.addAccount(phone, "")
        val token = server.issueToken(phone)
        UserManager.instance.saveUser(UserInfo(token = token, userCode = "U$phone", phone = phone))
        return token
    }

    /** waitFor that also moves the clock on, for the refresh layouts' delayed starts. */
    private fun waitTicking(what: String, condition: () -> Boolean) =
        waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); condition() }

    /** The call's "data", as an H5 page of the app gets it. */
    private fun api(method: String, path: String, token: String? = null, body: String? = null): JsonObject {
        // Reading inputStream sends the request. HttpURLConnection throws an IOException on an
        // error status, so a failing call fails the test.
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("token", it) }
        // doOutput must be set before outputStream is asked for, or HttpURLConnection refuses to
        // write a body.
        body?.let { c.doOutput = true; c.setRequestProperty("Content-Type", "application/json"); c.outputStream.write(it.toByteArray()) }
        return Gson().fromJson(c.inputStream.reader().readText(), JsonObject::class.java)
    }

    /**
     * Measures and lays the list out at a fixed 1080×4000 so its view holders are bound.
     * findViewHolderForAdapterPosition returns null for rows that were never laid out.
     */
    private fun list(a: Activity, id: Int): RecyclerView = a.findViewById<RecyclerView>(id).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /**
     * Reads the adapter's count without laying out, so it also works while polling.
     */
    private fun count(a: Activity, id: Int) = a.findViewById<RecyclerView>(id).adapter!!.itemCount

    private fun clickItem(a: Activity, id: Int, position: Int, child: Int = 0) {
        // scrollToPosition only takes effect on the next layout, which the second list call below
        // performs before the holder is looked up.
        list(a, id).scrollToPosition(position)
        val item = list(a, id).findViewHolderForAdapterPosition(position)!!.itemView
        (if (child == 0) item else item.findViewById(child)).performClick()
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Answers the station picker the caller just opened with the named station. */
    private fun pick(caller: Activity, name: String, startType: Int) {
        // The caller must already have asked for the picker, with the start type this caller uses,
        // for example 2 for fares and 3 for lost property.
        val request = nextStarted(caller)
        assertEquals(startType, request.getIntExtra(StationListActivity.START_TYPE, -1))
        val picker = open(request)
        // The picker's full list must load before the name filter is typed.
        waitFor("stations") { count(picker, R.id.rv_station_station_list) == 10 }
        type(picker, R.id.edt_station_list, name)
        // After filtering, the wanted station is the first row.
        clickItem(picker, R.id.rv_station_station_list, 0)
        assertTrue(picker.isFinishing)
        // Passes the picker's result into the caller's onActivityResult, because Robolectric does
        // not return results between activities on its own.
        shadowOf(caller).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun stationListShowsLinesAndStations_aLineNarrowsIt_andAStationOpensItsPage() {
        val list = Robolectric.buildActivity(StationListActivity::class.java).setup().get()
        // The full list holds 3 lines and 10 stations. The test then expects the line row at
        // position 2 to narrow it to 5.
        waitFor("lines and stations") { count(list, R.id.rv_lines_station_list) == 3 && count(list, R.id.rv_station_station_list) == 10 }
        clickItem(list, R.id.rv_lines_station_list, 2)
        waitFor("line 2's stations") { count(list, R.id.rv_station_station_list) == 5 }
        // The search box is hidden once a line is chosen.
        assertEquals(View.GONE, list.findViewById<View>(R.id.cst_input_station_list).visibility)
        clickItem(list, R.id.rv_station_station_list, 1)
        val info = nextStarted(list)
        assertEquals(StationInfoActivity::class.java.name, info.component!!.className)
        // The second row of that line opens station 0202, Museum.
        assertEquals("0202", info.getStringExtra(StationInfoActivity.STATION_NO))
        assertEquals("Museum", info.getStringExtra(StationInfoActivity.STATION_NAME))
    }

    @Test
    fun stationPageShowsTimesAndTabs_andAddsAndRemovesAFavourite() {
        val token = loggedInAs(newPhone())
        // Passes the station number and name under the keys StationInfoActivity reads.
        val intent = Intent(app, StationInfoActivity::class.java).putExtra("station_no", "0103").putExtra("station_name", "Central")
        val page = Robolectric.buildActivity(StationInfoActivity::class.java, intent).setup().get()
        waitFor("the station") { text(page, R.id.tv_station_name) == "Central" }
        assertEquals("Line 1", text(page, R.id.tv_line_name))
        assertEquals("To Airport", text(page, R.id.tv_go_in).trim())
        assertEquals("06:06", text(page, R.id.tv_go_in_start_time))
        assertEquals("22:36", text(page, R.id.tv_go_in_last_time))
        assertEquals("To Harbour", text(page, R.id.tv_go_out).trim())
        // Reaches the view model to see when its loading flag has dropped, meaning the favourite
        // call has returned.
        val vm = (page as BaseActivity<*, *>).mViewModel!!
        click(page, R.id.ll_left)
        // The favourite is checked on the server, not in the view, by asking for the user's
        // collection page.
        waitFor("the favourite") { vm.showLoadingDialogWithMsg.value?.first == false && api("GET", "manage/manage_station_collection/page?current=1&size=10", token)["data"].asJsonObject["total"].asInt == 1 }
        click(page, R.id.ll_left)
        waitFor("the favourite removed") { api("GET", "manage/manage_station_collection/page?current=1&size=10", token)["data"].asJsonObject["total"].asInt == 0 }
    }

    @Test
    fun fareBetweenTwoPickedStations_acrossAChangeOfLine() {
        val fare = Robolectric.buildActivity(QueryPriceActivity::class.java).setup().get()
        click(fare, R.id.tv_select_start)
        pick(fare, "Harbour", 2)
        click(fare, R.id.tv_select_end)
        pick(fare, "South Gate", 2)
        waitFor("the fare") { text(fare, R.id.tv_price) == "¥3.00" }
        // Harbour and South Gate are on different lines, and the fare request must carry their
        // numbers 0101 and 0205.
        assertTrue(server.requests().contains("GET /manage/ticket_price/new?inStationNo=0101&outStationNo=0205"))
    }

    @Test
    fun sameStationPickedTwiceForAFare_isRefused() {
        val fare = Robolectric.buildActivity(QueryPriceActivity::class.java).setup().get()
        click(fare, R.id.tv_select_start)
        pick(fare, "Old Town", 2)
        click(fare, R.id.tv_select_end)
        pick(fare, "Old Town", 2)
        // Picking the same station twice must toast instead of asking the server, so the price
        // stays at its default text.
        waitForToast("entry and exit are the same station")
        assertEquals(fare.getString(R.string.price_default), text(fare, R.id.tv_price))
    }

    @Test
    fun lostPropertyBySearchStationTimeAndType_andTheHotline() {
        // Fetches the server's lost-property types and builds a config from them and a hotline
        // number, because the page reads both from SpHelper's config.
        val types = api("GET", "manage/manage_lost_property/type_list")["data"]
        SpHelper.instance.saveAppConfig("{\"ticketPhone\":\"4000000000\",\"lostPropertyTypeList\":$types}")
        // saveAppConfig is read back until it is stored.
        waitFor("the config") { !SpHelper.instance.getAppConfig().isNullOrEmpty() }
        val lost = Robolectric.buildActivity(LostFoundActivity::class.java).setup().get()
        // The first load starts after a delay in a refresh layout, so the clock must be moved on
        // while waiting.
        waitTicking("found items") { count(lost, R.id.rv_lost_list) == 5 }
        click(lost, R.id.tv_time_oneweek)
        // Each filter narrows the previous result: 5 items, then 3 this week, then 2 at Central,
        // then 1 umbrella.
        waitFor("this week's items") { count(lost, R.id.rv_lost_list) == 3 }
        click(lost, R.id.tv_station_select)
        pick(lost, "Central", 3)
        waitFor("items at Central") { count(lost, R.id.rv_lost_list) == 2 }
        click(lost, R.id.cons_select_type)
        clickItem(lost, R.id.rec_type, 1)
        waitFor("umbrellas at Central") { count(lost, R.id.rv_lost_list) == 1 }
        assertEquals("Black umbrella", (list(lost, R.id.rv_lost_list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_idcard)).text)
        type(lost, R.id.edt_lost_list, "phone")
        // A search with no match shows the empty view, and clearing it brings the umbrella back.
        waitFor("no umbrella named phone") { lost.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }
        type(lost, R.id.edt_lost_list, "")
        waitFor("the umbrella again") { lost.findViewById<View>(R.id.tv_empty).visibility == View.GONE }
        // The row's phone icon asks for confirmation, then dials the ticketPhone from the config.
        clickItem(lost, R.id.rv_lost_list, 0, R.id.iv_call_phone)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        assertEquals(Uri.parse("tel:4000000000"), nextStarted(lost).data)
    }

    @Test
    fun moreServicesRouteALinkOrAMiniProgram() {
        val more = Robolectric.buildActivity(MoreServiceActivity::class.java).setup().get()
        // The services load into two lists, with 4 operating rows and 2 life rows.
        waitFor("the services") { count(more, R.id.rv_service_op) == 4 && count(more, R.id.rv_service_life) == 2 }
        clickItem(more, R.id.rv_service_op, 3)
        val web = nextStarted(more)
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The fourth operating service is a link and opens in WebActivity.
        assertEquals(server.baseUrl() + "h5/notice.html", web.getStringExtra(WebActivity.WEB_URL))
        clickItem(more, R.id.rv_service_life, 1)
        // The second life service is a mini program. The test expects the not-installed toast,
        // because Robolectric has no WeChat app.
        waitForToast(more.getString(R.string.wx_error_install))
    }

    @Test
    fun h5TripRepair_addsTheMissingExit() {
        val phone = newPhone()
        loggedInAs(phone)
        // Adds a trip with an entry at 0101 and an empty exit, which is the case that needs
        // repair.
        server.stations.addTrip(phone, "R$phone", "0101", "")
        val web = Robolectric.buildActivity(WebActivity::class.java, Intent(app, WebActivity::class.java).putExtra("url", server.baseUrl() + "h5/trips.html")).setup().get()
        // Calls the static JS bridge directly with the JSON an H5 page would pass. Its data names
        // the order and the entry station.
        WebActivity.tjJsInteraction.fillLogin("{\"callback\":\"cb\",\"data\":{\"orderNo\":\"R$phone\",\"inStationNo\":\"0101\",\"inStationName\":\"Harbour\",\"outStationName\":\"\"}}")
        val repair = open(nextStarted(web))
        assertEquals(JourneyRepairActivity::class.java, repair.javaClass)
        click(repair, R.id.repair)
        // Repairing before an exit is picked must be refused with a toast.
        waitForToast(repair.getString(R.string.select_station))
        click(repair, R.id.end_station)
        // Start type 1 marks the picker as answering the repair's exit.
        pick(repair, "Airport", 1)
        assertEquals("Airport", text(repair, R.id.end_station))
        click(repair, R.id.repair)
        val result = nextStarted(repair)
        assertEquals(JourneyRepairResultActivity::class.java.name, result.component!!.className)
        assertTrue(result.getBooleanExtra(JourneyRepairActivity.REPAIR_RESULT, false))
        // The server's trip now ends at the picked exit station.
        assertEquals(listOf("0101", "0105"), server.stations.trip(phone, "R$phone").toList())
        val done = open(result)
        assertEquals(done.getString(R.string.repair_success), text(done, R.id.repair_status))
        click(done, R.id.i_know)
        assertEquals(Activity.RESULT_OK, shadowOf(done).resultCode)
    }

    @Test
    fun h5TravelPayment_staysUnpaidUntilThePaymentNotice() {
        val phone = newPhone()
        val token = loggedInAs(phone)
        // Adds an unpaid fare of 450 for pay method 003, and the server then issues a payment link
        // for it.
        server.stations.addPayment(phone, "P$phone", 450, "003")
        val link = api("GET", "ticket/schedule_record/advance_repayment_link?payMethod=003", token)["data"].asJsonObject["link"].asString
        val web = Robolectric.buildActivity(WebActivity::class.java, Intent(app, WebActivity::class.java).putExtra("url", server.baseUrl() + "h5/trips.html")).setup().get()
        // Hands the link to the page through the JS bridge, which starts TravelPaymentActivity.
        WebActivity.tjJsInteraction.repairPayment("{\"callback\":\"cb\",\"data\":{\"payMethod\":\"003\",\"advanceLink\":\"$link\"}}")
        val controller = Robolectric.buildActivity(TravelPaymentActivity::class.java, nextStarted(web)).setup()
        val pay = controller.get()
        click(pay, R.id.cl_ali)
        // The Alipay option opens the payment link itself as the intent data.
        assertEquals(Uri.parse(link), nextStarted(pay).data)
        val before = server.requests().size
        // Pausing and resuming stands in for the user coming back from the payment app, and it
        // makes the page ask the server for the payment result.
        controller.pause().resume()
        val vm = (pay as BaseActivity<*, *>).mViewModel!!
        waitFor("the unpaid fare again") { server.requests().drop(before).contains("POST /ticket/itp/users/update-advance-pay-result") && vm.showLoadingDialogWithMsg.value?.first == false }
        // While the server still holds the fare as unpaid, the option stays and no paid notice
        // appears.
        assertEquals(View.VISIBLE, pay.findViewById<View>(R.id.cl_ali).visibility)
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.i_know) != null })
        // Sends the payment notice the server waits for, marking the order paid.
        api("POST", "pay/notify/advance", body = "{\"orderNo\":\"P$phone\"}")
        assertTrue(server.stations.paid("P$phone"))
        click(pay, R.id.cl_ali)
        controller.pause().resume()
        // This time the resume check finds the fare paid and shows the notice.
        waitFor("the paid notice") { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(R.id.i_know) != null } == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.i_know).performClick()
        // Closing the notice finishes the page with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)
        assertTrue(pay.isFinishing)
    }

    @Test
    fun feedbackWithAPhoto_thenItsRecordAndDetail_andEmptyTextIsRefused() {
        val phone = newPhone()
        loggedInAs(phone)
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // Counts earlier requests so only this page's uploads and submissions are counted.
        val before = server.requests().size
        click(feedback, R.id.tv_submit)
        // Submitting with no text must toast and send nothing.
        waitForToast(feedback.getString(R.string.feedback_min_text))

        // Granted first, so picking from the album is not stopped by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        click(feedback, R.id.iv_choose_picture)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_album).performClick()
        val photo = File(app.cacheDir, "photo.png")
        // Writes a real 40×30 PNG so the page can decode and upload it.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the album picker with the file's Uri, as a gallery app would.
        shadowOf(feedback).receiveResult(nextStarted(feedback), Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val vm = (feedback as BaseActivity<*, *>).mViewModel!!
        // The upload is done only when the picture row shows, the upload request has gone out, and
        // the loading flag is back to false.
        waitFor("the photo uploaded") { count(feedback, R.id.rlv_picture) == 1 && server.requests().drop(before).contains("POST /manage/file/upload") && vm.showLoadingDialogWithMsg.value?.first == false }
        type(feedback, R.id.et_advice, "The ticket machine at Museum takes no coins.")
        click(feedback, R.id.tv_submit)
        waitFor("the feedback sent") { feedback.isFinishing }
        // A single add request proves the earlier empty submit sent nothing.
        assertEquals(1, server.requests().drop(before).count { it == "POST /manage/help_feedback/add" })
        val sent = server.stations.feedback(phone).single()
        assertEquals("The ticket machine at Museum takes no coins.", sent["propose"])
        val url = sent["imgUrls"] as String
        // The server stores the picture under its own files/ path, and the URL must serve bytes.
        assertTrue(url.startsWith(server.baseUrl() + "files/"))
        assertTrue(URL(url).readBytes().isNotEmpty())

        // A server-side reply is what the detail page is expected to show.
        server.stations.reply((sent["id"] as Number).toLong(), "Coin slots are being added.")
        val records = Robolectric.buildActivity(AdviceRecordActivity::class.java).setup().get()
        waitFor("the record") { count(records, R.id.rv_fragment_advice) == 1 }
        clickItem(records, R.id.rv_fragment_advice, 0)
        val detail = open(nextStarted(records))
        assertEquals(AdviceDetailActivity::class.java, detail.javaClass)
        waitFor("the reply") { text(detail, R.id.tv_response) == "Coin slots are being added." }
        assertEquals("The ticket machine at Museum takes no coins.", text(detail, R.id.tv_advice))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.ll_picture).visibility)
    }
}
