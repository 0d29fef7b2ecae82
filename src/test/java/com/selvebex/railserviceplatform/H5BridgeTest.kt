package com.selvebex.railserviceplatform

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Message
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import com.hjhrq1991.library.BridgeWebView
import com.hjhrq1991.library.DefaultHandler
import com.luck.picture.lib.entity.LocalMedia
import com.obrefen.utilslib.utils.SharedpreferenceUtils
import com.selvebex.h5mix.down.PictureUtils
import com.selvebex.h5mix.js.JsMethod
import com.selvebex.h5mix.map.MapUtils
import com.selvebex.h5mix.share.ShareUtils
import com.selvebex.railserviceplatform.base.http.HttpH5Utils
import com.selvebex.railserviceplatform.base.http.WebViewUtils
import com.selvebex.railserviceplatform.databean.Longin
import com.selvebex.railserviceplatform.home.ui.HomeWebViewActivity
import com.selvebex.railserviceplatform.home.ui.SattionActivity
import com.selvebex.railserviceplatform.home.ui.WebAppInterface
import com.selvebex.railserviceplatform.life.ui.LifeFragment
import com.selvebex.railserviceplatform.life.ui.LifeListFragment
import com.selvebex.railserviceplatform.main.MainActivity
import com.selvebex.railserviceplatform.railutils.wedgit.TitleBarView
import com.selvebex.railserviceplatform.recycleview.SuperRecyclerView
import com.selvebex.railserviceplatform.serve.ui.NotifyDetialsActivity
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.URLEncoder

/** The older version's H5 bridge: a page's call reaches the handler the app registered and its answer goes back. */
@RunWith(RobolectricTestRunner::class)
class H5BridgeTest : AppTest() {

    private val phone = "13800000000"
    private var calls = 0

    @Before
    fun signedOut() = SharedpreferenceUtils.clear(app, "loginModleFile")

    /** Signs in to the old API and keeps the member as the old login page does. */
    private fun signIn(): Longin.DataBean {
        var member: Longin.DataBean? = null
        background {
            val body = FormBody.Builder().add("jsonStr", JSONObject().put("account", phone).put("password", "abc12345").toString()).build()
            val text = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "user/memberInfoApp/login").post(body).build()).execute().body!!.string()
            member = Gson().fromJson(JSONObject(text).getJSONObject("data").toString(), Longin.DataBean::class.java)
        }
        SharedpreferenceUtils.instance().setDataList("loginModleFile", listOf(member!!), app)
        return member!!
    }

    /** What the page's script does for callHandler(name, data, callback); the answer the page gets back. */
    private fun call(web: BridgeWebView, name: String, data: String): String {
        val id = "cb_${++calls}"
        val queue = JSONArray().put(JSONObject().put("handlerName", name).put("data", data).put("callbackId", id))
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, BridgeWebView.QUEUE + URLEncoder.encode(queue.toString(), "UTF-8")))
        var answer: JSONObject? = null
        waitFor("the answer to $name") {
            val url = shadowOf(web).lastLoadedUrl ?: ""
            val prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative("
            if (url.startsWith(prefix)) answer = JSONObject(JSONTokener(url.substring(prefix.length, url.length - 2)).nextValue() as String)
            answer?.getString("responseId") == id
        }
        return answer!!.getString("responseData")
    }

    private fun host(): Pair<Activity, BridgeWebView> {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return page to BridgeWebView(page).apply { setDefaultHandler(DefaultHandler()) }
    }

    @Test
    fun stationPageAndUnregisteredHandler() {
        val page = Robolectric.buildActivity(SattionActivity::class.java, Intent().putExtra("flag", true).putExtra("route", "station")).setup().get()
        val web = page.findViewById<BridgeWebView>(R.id.bridgeWebView)
        assertEquals("file:///android_asset/index.html#station", shadowOf(web).lastLoadedUrl)
        assertTrue(app.assets.open("index.html").reader().readText().contains("mapNavigation"))
        assertEquals("""["qq","qzone","wechat","wechatFriends","sinaWeibo"]""", call(web, "shareList", "{}"))
        assertEquals(404, JSONObject(call(web, "noSuchHandler", "{}")).getInt("code"))
        // no share.impl class for this type: the page hears it failed
        assertEquals(201, JSONObject(call(web, "shareUtils", """{"type":"qq","title":"t","desc":"d","imgUrl":"","link":"x"}""")).getInt("code"))
    }

    @Test
    fun pagePostsThroughTheApp() {
        signIn()
        val (page, web) = host()
        HttpH5Utils(web, page)
        val answer = JSONObject(call(web, "LogMessage", """{"method":"post","url":"http://h5.example:8302/user/memberInfoApp/getMemberInfoById","timeout":"1","params":"{}"}"""))
        assertEquals("0000", answer.getString("code"))
        assertEquals(phone, answer.getJSONObject("data").getString("mobile"))
        assertEquals(600, JSONObject(call(web, "LogMessage", """{"method":"put"}""")).getInt("code"))
    }

    @Test
    fun logMessageRegisteredLastWinsWithLoginAndPlace() {
        val member = signIn()
        val (page, web) = host()
        WebViewUtils().initWebView(web, page)
        // HttpH5Utils registers "LogMessage" first, LogMessageUtils last: the page gets the login data and place
        val answer = JSONObject(call(web, "LogMessage", "{}"))
        assertEquals(member.memberId, answer.getJSONObject("data").getString("memberId"))
        assertTrue(answer.has("lat") && answer.has("lng"))
    }

    @Test
    fun mapPlugins() {
        val (page, web) = host()
        MapUtils(web, page)
        assertEquals("[]", call(web, "mapList", "{}"))
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, BridgeWebView.QUEUE + URLEncoder.encode(JSONArray().put(JSONObject().put("handlerName", "mapNavigation").put("data", """{"type":"baidu","lat":36.06,"lng":103.83}""")).toString(), "UTF-8"))
        assertEquals("baidumap://map/geocoder?coord_type=gcj02&location=36.06,103.83", nextStarted(page).data.toString())
        val moved = JSONObject(call(web, "covent2Baidu", """{"lat":36.06,"lng":103.83}""")).getJSONObject("data")
        assertTrue(Math.abs(moved.getDouble("lat") - 36.06) in 1e-4..1e-2 && Math.abs(moved.getDouble("lng") - 103.83) in 1e-4..1e-2)
    }

    @Test
    @Config(shadows = [FileAsStream::class])
    fun pickAndUploadImages() {
        val (page, web) = host()
        PictureUtils(web, page)
        JsMethod().NoParams(web, "")
        assertEquals("""{"order":"1"}""", call(web, "initSignNetPay", """{"order":"1"}"""))
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, BridgeWebView.QUEUE + URLEncoder.encode(JSONArray().put(JSONObject().put("handlerName", "openImage").put("data", """{"max":2}""").put("callbackId", "pick")).toString(), "UTF-8"))
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", nextStarted(page).component!!.className)
        val file = File(app.cacheDir, "p1.png").apply { outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } }
        PictureUtils.myHandler.sendMessage(Message.obtain(PictureUtils.myHandler, 0, listOf(LocalMedia().apply { path = file.path; mimeType = "image/png" })))
        waitFor("the picked images") { shadowOf(web).lastLoadedUrl!!.contains("p1.png") }
        val sent = JSONObject().put("url", server.baseUrl() + "h5/image/upload").put("data", JSONArray().put(JSONObject().put("src", file.path)))
        val answer = JSONObject(call(web, "uploadImage", sent.toString()))
        assertTrue(answer.getBoolean("succ"))
        assertTrue(answer.getString("id").contains("/files/h5image"))
    }

    @Test
    fun lifeTabOpensLinksInANewPage() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = LifeFragment()
        page.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val web = page.findViewById<BridgeWebView>(R.id.bridgeWebView)
        assertEquals(server.baseUrl() + "dist/index.html", shadowOf(web).lastLoadedUrl)
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "http://203.0.113.10/dist/a.html"))
        val next = nextStarted(page)
        assertEquals(HomeWebViewActivity::class.java.name, next.component!!.className)
        assertEquals("homePage", next.getStringExtra("type"))
    }

    @Test
    fun lifeListLoadsAColumnAndOpensAnArticle() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = LifeListFragment().apply { arguments = android.os.Bundle().apply { putString("titlesId", "food") } }
        page.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        list.netWorkChange(2)
        val rows = page.findViewById<SuperRecyclerView>(R.id.life_recycler_List)
        waitFor("the column's articles") { rows.adapter!!.itemCount == 2 }
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        waitFor("the rows") { page.findViewById<android.view.View>(R.id.life_recycler_linear) != null }
        page.findViewById<android.view.View>(R.id.life_recycler_linear).performClick()
        val next = nextStarted(page)
        assertEquals(NotifyDetialsActivity::class.java.name, next.component!!.className)
        assertEquals("L1001", next.getStringExtra("contId"))
    }

    @Test
    fun webAppInterfaceGivesTheMember() {
        val member = signIn()
        assertEquals(member.memberId, JSONObject(WebAppInterface(app).LogMessage("")).getString("memberId"))
    }

    @Test
    fun homeWebPageShareAndCall() {
        val page = Robolectric.buildActivity(HomeWebViewActivity::class.java, Intent().putExtra("url", "http://203.0.113.10/dist/news.html").putExtra("type", "homePage")).setup().get()
        val web = page.findViewById<BridgeWebView>(R.id.bridgeWebView)
        assertEquals(server.baseUrl() + "dist/news.html", shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, BridgeWebView.QUEUE + URLEncoder.encode(JSONArray().put(JSONObject().put("handlerName", "getShare").put("data", """{"isShare":"true","title":"Metro news"}""")).toString(), "UTF-8"))
        assertEquals("true", page.isShare)
        assertEquals("Metro news", page.shareTitle)
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "tel:/96000")
        val dial = nextStarted(page)
        assertEquals(Intent.ACTION_CALL, dial.action)
        assertEquals("96000", dial.data.toString())
    }

    @Test
    fun adPageKeepsOtherKeysAndOpensHomeOnlyWhenClosed() {
        val ctl = Robolectric.buildActivity(HomeWebViewActivity::class.java, Intent().putExtra("url", "http://203.0.113.10/dist/news.html")
            .putExtra("type", "homePage").putExtra("isAdvertisingDetails", "isAdvertisingDetails")).setup()
        val page = ctl.get()
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        assertFalse(page.isFinishing)
        // to the background and back: the page stays and nothing opens over it
        ctl.pause().stop().restart().start().resume()
        assertNull(shadowOf(page).peekNextStartedActivity())
        page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        ctl.pause().stop()
        assertEquals(MainActivity::class.java.name, nextStarted(page).component!!.className)
    }
}
