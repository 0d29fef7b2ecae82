package com.selvebex.railserviceplatform

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import com.selvebex.railserviceplatform.data.Journey
import com.selvebex.railserviceplatform.data.Station
import com.selvebex.railserviceplatform.data.TravelPayment
import com.selvebex.railserviceplatform.data.UserInfo
import com.selvebex.railserviceplatform.mvvm.tickets.view.activity.TicketBuyDetailActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.FeedbackActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.JourneyRepairActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.LoginActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.MainActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.MessageActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.StationListActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.TravelPaymentActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.WebActivity
import com.selvebex.railserviceplatform.receiver.PushMessageReceiver
import com.selvebex.railserviceplatform.utils.EditTextMonitor
import com.selvebex.railserviceplatform.utils.ImageUtil
import com.selvebex.railserviceplatform.utils.PermissionUtils
import com.selvebex.railserviceplatform.utils.SpHelper
import com.selvebex.railserviceplatform.utils.UserManager
import com.selvebex.railserviceplatform.utils.setStrSize
import com.selvebex.railserviceplatform.widget.DialogPermissionHint
import com.selvebex.railserviceplatform.widget.NormalDialog
import com.selvebex.railserviceplatform.widget.SelectImageDialog
import com.selvebex.railserviceplatform.widget.ShareDialog
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Web pages, the page's bridge `tj` (called as the page would; Robolectric's WebView runs no script), shared dialogs and helpers. */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTest : AppTest() {

    private var controller: ActivityController<WebActivity>? = null

    private fun page(title: String = "Travel", hideToolBar: Boolean = false): WebActivity {
        val intent = Intent(app, WebActivity::class.java).putExtra(WebActivity.TITLE_TYPE, title)
            .putExtra(WebActivity.WEB_URL, server.baseUrl() + "h5/agreement.html").putExtra(WebActivity.HIDE_TOOL_BAR, hideToolBar)
        return Robolectric.buildActivity(WebActivity::class.java, intent).also { controller = it }.setup().get()
    }

    private val tj get() = WebActivity.tjJsInteraction

    private fun WebActivity.web() = findViewById<WebView>(R.id.wb_content)

    private fun WebActivity.lastScript(): String? = shadowOf(web()).lastEvaluatedJavascript

    private fun loggedInAs(phone: String) {
        server.auth.addAccount(phone, "")
        UserManager.instance.saveUser(UserInfo(token = server.issueToken(phone), userCode = "U$phone", phone = phone, username = "Rider"))
    }

    private fun Intent.target() = component!!.className

    @Test
    fun titleAndToolbarComeFromTheExtras() {
        val web = page("A title longer than fifteen letters")
        assertEquals("A title longer ", web.findViewById<TextView>(R.id.top_title).text.toString())
        assertEquals(server.baseUrl() + "h5/agreement.html", shadowOf(web.web()).lastLoadedUrl)
        assertEquals(View.GONE, page(hideToolBar = true).findViewById<View>(R.id.top_toolbar).visibility)
        // the tj bridge is open to the page's scripts: no file:// reads, no plain-http scripts in an https page
        assertFalse(web.web().settings.allowFileAccess)
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.web().settings.mixedContentMode)
    }

    @Test
    fun fileChooserExplainsTheStoragePermissionAsksThenHandsThePictureToThePage() {
        val web = page()
        var chosen: Array<Uri>? = emptyArray()
        web.web().webChromeClient!!.onShowFileChooser(web.web(), ValueCallback { chosen = it }, null)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_album).performClick()
        val hint = ShadowDialog.getLatestDialog() as DialogPermissionHint
        assertEquals("Storage permission", hint.findViewById<TextView>(R.id.tv_tips_title).text.toString())
        hint.findViewById<View>(R.id.tv_sure).performClick()
        val asked = shadowOf(web).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), asked.requestedPermissions)
        web.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        val pick = shadowOf(web).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        val picture = Uri.parse("content://media/external/images/media/7")
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picture))
        assertArrayEquals(arrayOf(picture), chosen)
    }

    @Test
    fun fileChooserTakesAPhotoWithTheCamera_andCancelTellsThePageNothingWasChosen() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val web = page()
        var chosen: Array<Uri>? = emptyArray()
        web.web().webChromeClient!!.onShowFileChooser(web.web(), ValueCallback { chosen = it }, null)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_take_picture).performClick()
        val camera = shadowOf(web).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("railapp.my.provider", output.authority)
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, null)
        assertArrayEquals(arrayOf(output), chosen)

        web.web().webChromeClient!!.onShowFileChooser(web.web(), ValueCallback { chosen = it }, null)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        assertNull(chosen)
    }

    @Test
    fun fullScreenVideoTurnsTheScreenAndComesBack() {
        val web = page()
        val video = View(web)
        web.web().webChromeClient!!.onShowCustomView(video, null)
        val box = web.findViewById<android.view.ViewGroup>(R.id.flVideoContainer)
        assertEquals(View.VISIBLE, box.visibility)
        assertSame(video, box.getChildAt(0))
        assertEquals(View.GONE, web.web().visibility)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, web.requestedOrientation)
        controller!!.configurationChange(Configuration(web.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertTrue(web.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)

        web.web().webChromeClient!!.onHideCustomView()
        assertEquals(View.GONE, box.visibility)
        assertEquals(0, box.childCount)
        assertEquals(View.VISIBLE, web.web().visibility)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, web.requestedOrientation)
    }

    @Test
    fun invokeShareViewCopiesTheLinkOrSharesIt() {
        val web = page()
        tj.invokeShareView("""{"data":{"title":"Line 1","url":"http://h5.local/line1","descripe":"Opening","icon":""}}""")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.share_copy).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("http://h5.local/line1", clip.getItemAt(0).text.toString())
        waitForToast(app.getString(R.string.copy_link_success))

        tj.invokeShareView("""{"data":{"title":"Line 1","url":"http://h5.local/line1","descripe":"Opening","icon":""}}""")
        val dialog = ShadowDialog.getLatestDialog() as ShareDialog
        dialog.findViewById<View>(R.id.wx_chat).performClick()
        assertFalse(dialog.isShowing)
        val sheet = nextStarted(web)
        assertEquals(Intent.ACTION_CHOOSER, sheet.action)
        assertTrue(sheet.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("http://h5.local/line1"))
    }

    @Test
    fun isLoginGetUserInfoAndStatusHeightAnswerThePageCallback() {
        val web = page()
        tj.isLogin("""{"callback":"onLogin","extra":{"n":1}}""")
        assertEquals("""onLogin({"n":1},{"code":"1","msg":"","data":{"isLogin":"0"}})""", web.lastScript())
        loggedInAs("13811110001")
        tj.isLogin("""{"callback":"onLogin","extra":{"n":2}}""")
        assertEquals("""onLogin({"n":2},{"code":"1","msg":"","data":{"isLogin":"1"}})""", web.lastScript())

        tj.getUserInfo("""{"callback":"onUser","extra":"u"}""")
        val token = UserManager.instance.getToken()
        assertEquals("""onUser(u,{"code":"1","msg":"","data":{"token":"$token","userID":"U13811110001","userName":"Rider","opsToken":""}})""", web.lastScript())

        tj.statusHeight("""{"callback":"onHeight","extra":"h"}""")
        assertTrue(web.lastScript()!!.matches(Regex("""onHeight\(h,\{"code":"1","msg":"","data":\{"height":"\d+"\}\}\)""")))
    }

    @Test
    fun loginFeedBackGoRidingAndBackOpenTheirScreens() {
        val web = page()
        tj.login("{}")
        assertEquals(LoginActivity::class.java.name, nextStarted(web).target())
        tj.feedBack("{}")
        assertEquals(FeedbackActivity::class.java.name, nextStarted(web).target())
        tj.goRiding("{}")
        val main = nextStarted(web)
        assertEquals(MainActivity::class.java.name, main.target())
        assertEquals(2, main.getIntExtra("index", -1))
        tj.back("{}")
        assertTrue(web.isFinishing)
    }

    @Test
    fun fillLoginAndRepairPaymentOpenTheirScreensWithThePageData_andTheirResultClosesThePage() {
        val web = page()
        tj.fillLogin("""{"data":{"inStationNo":"0101","inStationName":"East","orderNo":"J1"}}""")
        val repair = shadowOf(web).nextStartedActivityForResult
        assertEquals(JourneyRepairActivity::class.java.name, repair.intent.target())
        assertEquals(201, repair.requestCode)
        val journey = repair.intent.getSerializableExtra("journey") as Journey
        assertEquals(listOf("0101", "East", "J1"), listOf(journey.inStationNo, journey.inStationName, journey.orderNo))

        tj.repairPayment("""{"data":{"payMethod":"002","advanceLink":"http://pay.local/j1"}}""")
        val pay = shadowOf(web).nextStartedActivityForResult
        assertEquals(TravelPaymentActivity::class.java.name, pay.intent.target())
        assertEquals(TravelPayment("002", "http://pay.local/j1"), pay.intent.getSerializableExtra("payment"))
        shadowOf(web).receiveResult(pay.intent, Activity.RESULT_OK, null)
        assertTrue(web.isFinishing)
    }

    @Test
    fun jumpToAnswerTicketDetailOpensTheOrderAndClosesThePage() {
        val web = page()
        tj.jumpToAnswerTicketDetail("{}")
        val detail = nextStarted(web)
        assertEquals(TicketBuyDetailActivity::class.java.name, detail.target())
        assertEquals("1829", detail.getStringExtra("id"))
        assertTrue(web.isFinishing)
    }

    @Test
    fun chooseStationOpensTheListAndSendsTheChosenStationBack() {
        val web = page()
        tj.chooseStation("""{"callback":"onStation","extra":"s"}""")
        val list = shadowOf(web).nextStartedActivityForResult
        assertEquals(StationListActivity::class.java.name, list.intent.target())
        assertEquals(4, list.intent.getIntExtra("start_type", 0))
        shadowOf(web).receiveResult(list.intent, Activity.RESULT_OK, Intent().putExtra("station", Station(1, "01", "West Gate", "0107")))
        assertEquals("""onStation(s,{"code":"1","msg":"","data":{"stationNo":"0107","stationName":"West Gate"}})""", web.lastScript())
    }

    @Test
    fun callHotLineAsksFirstThenDials_callServicePhoneDials() {
        SpHelper.instance.saveAppConfig("""{"ticketPhone":"0931-5550100"}""")
        waitFor("the saved config") { SpHelper.instance.getAppConfig() != null }
        val web = page()
        tj.callHotLine("{}")
        val ask = ShadowDialog.getLatestDialog() as NormalDialog
        assertEquals("Call the service hotline 0931-5550100?", ask.findViewById<TextView>(R.id.tv_tips_content).text.toString())
        assertEquals(app.getString(R.string.call_phone), ask.findViewById<TextView>(R.id.tv_sure).text.toString())
        ask.findViewById<View>(R.id.tv_sure).performClick()
        val dial = nextStarted(web)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0931-5550100", dial.dataString)
        assertFalse(ask.isShowing)

        tj.callServicePhone("""{"data":{"phone":"0931-5550199"}}""")
        assertEquals("tel:0931-5550199", nextStarted(web).dataString)
    }

    @Test
    fun jumpAppPageWithRouteURLOpensTheTab_browserOpenURLOpensTheBrowser() {
        val web = page()
        tj.browserOpenURL("""{"data":{"urlString":"https://www.example.com/news"}}""")
        val browser = nextStarted(web)
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.example.com/news", browser.dataString)

        tj.jumpAppPageWithRouteURL("""{"data":{"path":"http://app.local/tabbar?index=mine"}}""")
        val main = nextStarted(web)
        assertEquals(MainActivity::class.java.name, main.target())
        assertEquals(4, main.getIntExtra("index", -1))
        assertTrue(web.isFinishing)
    }

    @Test
    fun permissionDeniedForGoodExplainsAgainAndOpensTheSettings() {
        val web = page()
        val utils = PermissionUtils()
        var denied: List<String>? = null
        utils.onPermissionResult(web, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED), {}, { denied = it })
        assertEquals(listOf(Manifest.permission.CAMERA), denied)
        var cancelled = false
        utils.checkPermissions(web, Manifest.permission.CAMERA, 7, {}, { cancelled = true })
        val hint = ShadowDialog.getLatestDialog() as DialogPermissionHint
        assertEquals(app.getString(R.string.permission_content_camera_forever), hint.findViewById<TextView>(R.id.tv_tips_content).text.toString())
        hint.findViewById<View>(R.id.tv_sure).performClick()
        val settings = nextStarted(web)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        assertNull(shadowOf(web).lastRequestedPermission)

        utils.checkPermissions(web, Manifest.permission.CAMERA, 7, {}, { cancelled = true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(cancelled)
    }

    @Test
    fun editTextMonitorPublishesWhatIsTyped() {
        val typed = PublishSubject.create<String>()
        val seen = typed.test()
        val field = EditText(app).apply { addTextChangedListener(EditTextMonitor(typed)) }
        field.setText("Lanzhou")
        field.append(" West")
        seen.assertValues("Lanzhou", "Lanzhou West")
    }

    @Test
    fun setStrSizeSizesThePart_andBadIndexesLeaveThePlainText() {
        val price = setStrSize("¥12.50", 1, 3, 20)
        val span = price.getSpans(0, price.length, AbsoluteSizeSpan::class.java).single()
        assertEquals(listOf(1, 3, 20, true), listOf(price.getSpanStart(span), price.getSpanEnd(span), span.size, span.dip))
        val plain = setStrSize("¥1", 1, 9, 20)
        assertEquals(0, plain.getSpans(0, plain.length, Any::class.java).size)
        assertEquals(1, setStrSize(SpannableString("¥3.00"), 1, 2, 18).getSpans(0, 5, AbsoluteSizeSpan::class.java).size)
    }

    @Test
    fun compressImageScalesALargePictureDown() {
        val file = File(app.cacheDir, "big.png")
        ImageIO.write(BufferedImage(1440, 2560, BufferedImage.TYPE_INT_RGB), "png", file)
        val bitmap = ImageUtil().compressImage(file.path)!!
        assertEquals(720 to 1280, bitmap.width to bitmap.height)
    }

    private fun opened(extras: String?): Intent {
        PushMessageReceiver().onNotifyMessageOpened(app, NotificationMessage().apply {
            notificationTitle = "Line 2"; notificationContent = "Trains run late"; notificationExtras = extras
        })
        return shadowOf(app).nextStartedActivity
    }

    private fun pushType(type: String) = JSONObject().put("extra", JSONObject().put("pushType", type).toString()).toString()

    @Test
    fun openedNotificationOpensTheScreenItsTypeNames_orLoginWhenLoggedOut() {
        val login = opened(pushType("1"))
        assertEquals(LoginActivity::class.java.name, login.target())
        assertEquals("Line 2", login.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE))
        assertEquals("Trains run late", login.getStringExtra(JPushInterface.EXTRA_ALERT))
        loggedInAs("13811110002")
        assertEquals(MainActivity::class.java.name, opened(pushType("2")).target())
        assertEquals(MessageActivity::class.java.name, opened(pushType("7")).target())
        val running = opened(pushType("3"))
        assertEquals(WebActivity::class.java.name, running.target())
        assertEquals(app.getString(R.string.url_travel_records) + "?active=1", running.getStringExtra(WebActivity.WEB_URL))
        assertTrue(running.getBooleanExtra(WebActivity.HIDE_TOOL_BAR, false))
        assertTrue(running.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals(app.getString(R.string.url_travel_records), opened(pushType("4")).getStringExtra(WebActivity.WEB_URL))
    }

    @Test
    fun pushWithNoExtrasOpensTheMessages() {
        loggedInAs("13811110003")
        val messages = opened(null)
        assertEquals(MessageActivity::class.java.name, messages.target())
        assertEquals("Trains run late", messages.getStringExtra(JPushInterface.EXTRA_ALERT))
        assertEquals(MessageActivity::class.java.name, opened("{}").target())
    }

    @Test
    fun failedAliasIsSetAgainTenTimesAtMost_failedTagsAgain_successIsRemembered() {
        loggedInAs("13811110004")
        val receiver = PushMessageReceiver()
        val retried = (1..11).map {
            JPushInterface.deleteAlias(app, PushMessageReceiver.PUSH_SEQUENCE_SET_ALIAS)
            receiver.onAliasOperatorResult(app, JPushMessage(PushMessageReceiver.PUSH_SEQUENCE_SET_ALIAS, 6002, null, null))
            JPushInterface.getAlias() == "U13811110004"
        }
        assertEquals(List(10) { true } + false, retried)
        assertEquals(10, app.mFailCount)

        receiver.onConnected(app, true)
        assertEquals(setOf("lz_metro_production"), JPushInterface.getTags())
        receiver.onAliasOperatorResult(app, JPushMessage(PushMessageReceiver.PUSH_SEQUENCE_SET_TAGS, 6002, null, setOf("line_2")))
        assertEquals(setOf("line_2"), JPushInterface.getTags())
        assertFalse(SpHelper.instance.pushAliasStatus)
        receiver.onAliasOperatorResult(app, JPushMessage(PushMessageReceiver.PUSH_SEQUENCE_SET_ALIAS, 0, "U13811110004", null))
        assertTrue(SpHelper.instance.pushAliasStatus)
    }
}
