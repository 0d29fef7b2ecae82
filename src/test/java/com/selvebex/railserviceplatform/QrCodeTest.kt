/*
 * Drives the ride-code fragment under Robolectric against the local server and checks that the
 * codes it draws are ones the server's gates accept. Each test builds a signed-in rider with
 * rider() and hosts a new QRCodeFragment in a bare activity with host(). It then waits on the view
 * model's qrCodeData and decodes the drawn bitmap with ZXing through nextCode(), so assertions
 * compare what the screen shows and not only what the view model holds. Stored seeds are wiped
 * before every test, so the first code always needs a seed fetched online. offline() swaps the
 * repository's Api for one whose every request fails, and restores it afterwards.
 */
package com.selvebex.railserviceplatform

import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.selvebex.railserviceplatform.data.UserInfo
import com.selvebex.railserviceplatform.db.AppDatabase
import com.selvebex.railserviceplatform.http.Api
import com.selvebex.railserviceplatform.mvvm.view.activity.PayMethodManagerActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.WebActivity
import com.selvebex.railserviceplatform.mvvm.view.fragment.QRCodeFragment
import com.selvebex.railserviceplatform.mvvm.viewmodel.QRCodeViewModel
import com.selvebex.railserviceplatform.utils.UserManager
import com.selvebex.railserviceplatform.widget.BaseBottomSheetDialog
import com.torderix.base.http.HttpRepository
import java.net.UnknownHostException
import java.time.Duration
import kotlinx.coroutines.runBlocking
import local.server.MineApi
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit

/** The ride-code tab: seed, code, refresh, offline use, seed errors, opening, tickets, pay method, banners. */
@RunWith(RobolectricTestRunner::class)
class QrCodeTest : AppTest() {

    @Before
    fun noSeeds() {
        // the phone's clock (Robolectric's, which SmUtil reads) tells the time the gates' clock does
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // Clears every stored seed, so a test's first code must come from a freshly fetched seed
        // and seeds() counts only what this test stored.
        background { runBlocking { AppDatabase.getInstance(app).qrCodeSeedDao().deleteAll() } }
    }

    /** A logged-in rider; [open] turns the ride code on, [pay] signs those pay methods. */
    private fun rider(phone: String = newPhone(), open: Boolean = true, vararg pay: String): String {
        // The account is added only when missing, so a fixed phone, as in
        // switchesToThePrepaidCard, can be reused across tests; the session comes from the token
        // issued below, not from a password login.
        if (!server.auth.hasAccount(phone)) server.auth.addAccount(phone, "")
        if (open) server.qr.open(phone)
        var user = UserInfo(phone = phone)
        // Each pay method is signed on the server in turn, and the user becomes the server's
        // answer to the last signing, mapped onto UserInfo by a Gson round trip on field names;
        // with no pay methods the user holds only the phone.
        pay.forEach { user = Gson().fromJson(Gson().toJson(server.mine.signed(phone, it)), UserInfo::class.java) }
        // Token and user code are added after the pay data so the server's answer cannot overwrite
        // them; for example, phone 13800000000 gets userCode U13800000000.
        UserManager.instance.saveUser(user.copy(token = server.issueToken(phone), userCode = "U$phone"))
        return phone
    }

    private fun host(fragment: QRCodeFragment = QRCodeFragment(), resumed: Boolean = true): QRCodeFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // With resumed false the fragment is capped at STARTED: its view exists, but it is not
        // resumed until a test raises the cap, as usesTheStoredSeedWithoutNetwork does. commitNow
        // has the view built before this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
            .apply { if (!resumed) setMaxLifecycle(fragment, Lifecycle.State.STARTED) }.commitNow()
        return fragment
    }

    private fun view(f: QRCodeFragment, id: Int): View = f.requireView().findViewById(id)

    private fun text(f: QRCodeFragment, id: Int) = (view(f, id) as TextView).text.toString()

    /** Waits for a code other than [old] and gives it as the gates read it off the screen. */
    private fun nextCode(f: QRCodeFragment, old: String? = null): String {
        // First waits on the view model alone: the value must be non-empty and differ from old, so
        // a refresh is never mistaken for the code already seen.
        waitFor("a ride code") { f.mViewModel!!.qrCodeData.value.let { !it.isNullOrEmpty() && it != old } }
        // the image follows the code on the main thread: wait until it shows that code
        var shown: String? = null
        // shownCode is null while no decodable image is shown, so this also waits for the image to
        // appear, not only to match.
        waitFor("the shown code") { shown = shownCode(f); shown == f.mViewModel!!.qrCodeData.value }
        return shown!!
    }

    /**
     * Reads the pixels as ARGB ints, turns them into luminance, binarises them and decodes.
     * PURE_BARCODE tells the reader the image holds only the code, and ISO-8859-1 maps each byte
     * to one character, so the payload comes back byte for byte for the server to check.
     */
    private fun shownCode(f: QRCodeFragment): String? = try {
        val bitmap = ((view(f, R.id.iv_qr_code) as ImageView).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        QRCodeReader().decode(source, mapOf(DecodeHintType.CHARACTER_SET to "ISO-8859-1", DecodeHintType.PURE_BARCODE to true)).text
    } catch (e: com.google.zxing.ReaderException) {
        // Any ZXing reader failure (not found, checksum or format) counts as no readable code yet,
        // which nextCode keeps waiting through.
        null
    }

    /**
     * Reads the seed table straight from the app database, blocking the test thread until the DAO
     * returns.
     */
    private fun seeds() = runBlocking { AppDatabase.getInstance(app).qrCodeSeedDao().getQrCodeSeed() }

    private fun dialog(f: QRCodeFragment, tag: String): View {
        // The sheet is looked up by its tag in the fragment's child manager, and its Dialog must
        // be showing before its window's decor view is returned for searching.
        waitFor("the $tag sheet") { (f.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (f.childFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
    }

    /** The row of a sheet's list whose text is [label]. */
    private fun row(sheet: View, list: Int, label: String): View {
        val rv = sheet.findViewById<RecyclerView>(list)
        // The list is measured and laid out by hand, 1080 wide and at most 1920 high, because a
        // RecyclerView creates its row views only during layout; without this childCount can stay
        // zero.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        // Searches every view inside every row and returns the first TextView with exactly this
        // text; first() throws when no row matches, which fails the test.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.flatMap { all(it) }.first { (it as? TextView)?.text?.toString() == label }
    }

    /**
     * Depth-first list of v and all its descendants, v first; a view that is not a group gives
     * just itself.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

    /** Runs [block] with the app's requests failing as with no network. */
    private fun offline(block: () -> Unit) {
        val repo = HttpRepository.instance
        fun field(name: String) = HttpRepository::class.java.getDeclaredField(name).apply { isAccessible = true }
        // The repository's private fields are reached by reflection, and the current mApi is kept
        // to put back later.
        val saved = field("mApi").get(repo)
        // A copy of the app's OkHttpClient with an interceptor that throws UnknownHostException on
        // every call, so each request fails as it would with no network.
        val client = (field("okHttpClient").get(repo) as OkHttpClient).newBuilder().addInterceptor { throw UnknownHostException("no network") }.build()
        // A new Api is built from the same bizRetrofit with only the client changed, so base URL
        // and converters stay as they were.
        field("mApi").set(repo, (field("bizRetrofit").get(repo) as Retrofit).newBuilder().client(client).build().create(Api::class.java))
        // The saved Api is restored in finally, so the rest of the test gets working requests even
        // when block throws.
        try { block() } finally { field("mApi").set(repo, saved) }
    }

    @Test
    fun showsTheCodeOfTheSeedAndTheGatesAcceptIt() {
        // One signed pay method is enough for a seed; server.qr.scan returns the phone the code
        // belongs to.
        val phone = rider(pay = arrayOf(MineApi.ALIPAY))
        val f = host()
        val code = nextCode(f)
        assertEquals(phone, server.qr.scan(code))
        // the seed is stored on the IO dispatcher after the code shows
        waitFor("the stored seed") { seeds().isNotEmpty() }
        assertEquals(1, seeds().size)
        assertEquals(3, seeds()[0].payMethod)
        assertEquals("Single journey", text(f, R.id.tv_prepaid_name))
        assertEquals("Alipay", text(f, R.id.tv_payment_name))
    }

    @Test
    fun refreshesEvery30SecondsAndOnTap() {
        val phone = rider(pay = arrayOf(MineApi.ALIPAY))
        val f = host()
        val first = nextCode(f)
        // Moves the main looper 30 s forward, the refresh interval the test name gives, so a
        // second code must follow the first.
        ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS)
        val second = nextCode(f, first)
        // Another 5 s before the tap, since a tap on a code younger than 5 s may be ignored.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
        view(f, R.id.iv_qr_code).performClick()
        val third = nextCode(f, second)
        assertEquals(phone, server.qr.scan(third))
        // each code lowers the stored count on the IO dispatcher after it shows: wait for the third write
        waitFor("the third code's count") { seeds().firstOrNull()?.offlineSeedCount.let { it != null && it <= 27 } }
        assertEquals("one seed made all three", 1, seeds().size)
        assertEquals(27, seeds()[0].offlineSeedCount)
    }

    @Test
    fun usesTheStoredSeedWithoutNetwork() {
        val phone = rider(pay = arrayOf(MineApi.ALIPAY))
        // A first, online run stores the seed that the offline fragment must use later.
        nextCode(host())
        waitFor("the stored seed") { seeds().isNotEmpty() }
        offline {
            // Capped at STARTED, so the tab is not yet resumed, while the view model reads the
            // stored ticket offline.
            val f = host(resumed = false)
            // the tab resumes when chosen; by then the view model has read the stored seed
            waitFor("the stored ticket") { f.mViewModel!!.mTicketCurrent.value != null }
            // Raising the cap resumes the tab; with every request failing, its code can only come
            // from the stored seed.
            f.parentFragmentManager.beginTransaction().setMaxLifecycle(f, Lifecycle.State.RESUMED).commitNow()
            assertEquals(phone, server.qr.scan(nextCode(f)))
        }
    }

    @Test
    fun aSeedErrorShowsItsMessage() {
        // The ride code is on but no pay method is signed, so no seed is given and the error
        // layout shows instead of a code.
        rider()
        val f = host()
        waitFor("the error") { view(f, R.id.ll_error).visibility == View.VISIBLE }
        assertEquals("Add a pay method or buy a ticket to use the ride code", text(f, R.id.tv_error))
        view(f, R.id.btn_error).performClick()
        assertEquals(PayMethodManagerActivity::class.java.name, nextStarted(f.requireActivity()).component!!.className)
    }

    @Test
    fun opensTheRideCode() {
        // open false leaves the ride code off on the server, so the error button offers to turn it
        // on; tv_sure confirms in the dialog that follows.
        val phone = rider(open = false, pay = arrayOf(MineApi.ALIPAY))
        val f = host()
        waitFor("the turn-on button") { text(f, R.id.btn_error) == "Turn on the ride code" }
        view(f, R.id.btn_error).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        assertEquals(phone, server.qr.scan(nextCode(f)))
    }

    @Test
    fun switchesToThePrepaidCard() {
        // A fixed phone: the test expects the local server to hold a prepaid card with 43.00 left
        // for it.
        val phone = rider("13800000000", pay = arrayOf(MineApi.ALIPAY))
        val f = host()
        nextCode(f)
        view(f, R.id.tv_tickets).performClick()
        row(dialog(f, "selectTicket"), R.id.rv_ticket_select, "Prepaid card").performClick()
        waitFor("the prepaid card") { text(f, R.id.tv_prepaid_name) == "Prepaid card" }
        val code = nextCode(f)
        assertEquals(phone, server.qr.scan(code))
        assertEquals("43.00", text(f, R.id.tv_ticket_remain))
        // entered with it: no switching until the rider leaves
        view(f, R.id.tv_tickets).performClick()
        waitFor("the riding toast") { ShadowToast.getTextOfLatestToast()?.toString() == "You are on a trip: switch tickets after you leave the station" }
        // The first scan entered the station; scanning the same code again leaves, so the rider is
        // no longer riding.
        server.qr.scan(code)
        assertTrue(!server.qr.riding(phone))
    }

    @Test
    fun aLockedPayMethodClearsTheCodeAndShowsWhy() {
        rider(pay = arrayOf(MineApi.ALIPAY))
        val f = host()
        nextCode(f)
        val user = UserManager.instance.curUser!!
        // Every active method becomes inactive and locked, the others stay as they are, and the
        // user is saved with that list for the next code to be made from it.
        val locked = ArrayList(user.payInfo!!.methodList!!.map { if (it.active) it.copy(active = false, locked = true) else it })
        UserManager.instance.saveUser(user.copy(payInfo = user.payInfo!!.copy(methodList = locked)))
        // a code may be refreshed 5 s after it shows
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
        // Asks for a new code directly instead of waiting for the timer, then settle() runs before
        // the checks.
        f.mViewModel!!.generateQrCode(false)
        settle()
        assertEquals(View.VISIBLE, view(f, R.id.ll_error).visibility)
        // The cleared code is an empty string, not null.
        assertEquals("", f.mViewModel!!.qrCodeData.value)
    }

    @Test
    fun changesThePayMethod() {
        // Two methods are signed; the first listed is shown at first, and choosing the other must
        // move it to the front of the server's order.
        val phone = rider(pay = arrayOf(MineApi.WECHAT, MineApi.ALIPAY))
        val f = host()
        nextCode(f)
        assertEquals("WeChat Pay", text(f, R.id.tv_payment_name))
        view(f, R.id.tv_payment_name).performClick()
        (row(dialog(f, "selectPayMethod"), R.id.rc_view, "Alipay").parent as View).performClick()
        waitFor("Alipay first") { server.mine.payOrder(phone)[0] == MineApi.ALIPAY && text(f, R.id.tv_payment_name) == "Alipay" }
        view(f, R.id.tv_payment_name).performClick()
        dialog(f, "selectPayMethod")
        // the sheet's own "add" row (each pay-method row has one by the same id)
        val sheet = (f.childFragmentManager.findFragmentByTag("selectPayMethod") as BaseBottomSheetDialog).mDialogView as android.view.ViewGroup
        (0 until sheet.childCount).map { sheet.getChildAt(it) }.first { it.id == R.id.cst_add_payment }.performClick()
        assertEquals(PayMethodManagerActivity::class.java.name, nextStarted(f.requireActivity()).component!!.className)
    }

    @Test
    fun myTripsAndSettleItOpenTheTripRecords() {
        rider(pay = arrayOf(MineApi.ALIPAY))
        val f = host()
        nextCode(f)
        view(f, R.id.tv_my_journey).performClick()
        // My trips opens WebActivity with the travel-records URL from the app's resources.
        val trips = nextScreen(f.requireActivity())
        assertEquals(WebActivity::class.java.name, trips.component!!.className)
        assertEquals("My trips", trips.getStringExtra(WebActivity.TITLE_TYPE))
        assertEquals(app.getString(R.string.url_travel_records), trips.getStringExtra(WebActivity.WEB_URL))
        // "You have an unfinished trip" → "Settle it": the same records, where the trip to pay is chosen
        f.mViewModel!!.showErrorLayout(QRCodeViewModel.ERROR_CODE_UN_COMPLETED)
        waitFor("Settle it") { text(f, R.id.btn_error) == "Settle it" }
        view(f, R.id.btn_error).performClick()
        assertEquals(app.getString(R.string.url_travel_records), nextScreen(f.requireActivity()).getStringExtra(WebActivity.WEB_URL))
    }

    @Test
    fun showsTheRideCodeBanners() {
        rider(pay = arrayOf(MineApi.ALIPAY))
        val f = host()
        // The banner box turns visible once banners load, and the pager then has to hold at least
        // one page.
        waitFor("the banners") { view(f, R.id.fl_qrcode_bottom_ad).visibility == View.VISIBLE }
        assertNotEquals(0, (view(f, R.id.banner_qr_code) as androidx.viewpager.widget.ViewPager).adapter!!.count)
    }
}
