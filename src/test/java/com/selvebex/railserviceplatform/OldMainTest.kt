package com.selvebex.railserviceplatform

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.GridView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.obrefen.utilslib.utils.SharedpreferenceUtils
import com.selvebex.railserviceplatform.databean.Longin
import com.selvebex.railserviceplatform.home.ui.SattionBuyTicketsActivity
import com.selvebex.railserviceplatform.home.ui.SubWayNewsListActivity
import com.selvebex.railserviceplatform.main.LoginActivity
import com.selvebex.railserviceplatform.main.MainActivity
import com.selvebex.railserviceplatform.serve.ui.NotifyDetialsActivity
import com.selvebex.railserviceplatform.serve.ui.ServeFragment
import com.torderix.sdk.qrcode.BwtRideCodeSdk
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The older version's main shell (main/MainActivity) with its home, service and mine tabs. */
@RunWith(RobolectricTestRunner::class)
class OldMainTest : AppTest() {

    @Before
    fun signedOut() {
        SharedpreferenceUtils.clear(app, "loginModleFile")
        // the local broadcasts go to the application the manager was made with: this test's
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    private fun main(intent: Intent = Intent()): Activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    private fun tap(a: Activity, id: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        click(a, id)
    }

    @Test
    fun homeTabShowsTheNewsAndOpensThem() {
        val a = main()
        assertEquals(false, a.findViewById<android.view.View>(R.id.cons_bottom).isShown)
        val list = a.findViewById<RecyclerView>(R.id.list_recycle)
        waitFor("banner, menu and three news") { list.adapter!!.itemCount == 5 }
        assertEquals("2号线试运营", a.findViewById<TextView>(R.id.tv_notification).text.toString())
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // a pull down that starts on a news row reloads the news
        val reads = { server.requests().count { it.contains("cms/contentApp/indexList") } }
        val before = reads()
        val y = list.findViewHolderForAdapterPosition(3)!!.itemView.top + 10f
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 500f, y + i * 150f, 0))
        }
        waitFor("the news read again") { reads() > before }
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val article = shadowOf(a).nextStartedActivity
        assertEquals(NotifyDetialsActivity::class.java.name, article.component!!.className)
        assertEquals("C1", article.getStringExtra("contId"))
        val menu = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<GridView>(R.id.gridView)
        menu.adapter.getView(0, null, menu).performClick()
        assertEquals(SattionBuyTicketsActivity::class.java.name, nextScreen(a).component!!.className)
        // 站点查询 opens the station page
        menu.adapter.getView(3, null, menu).performClick()
        val station = nextScreen(a)
        assertEquals(com.selvebex.railserviceplatform.home.ui.SattionActivity::class.java.name, station.component!!.className)
        val page = open(station)
        assertEquals("站点信息", page.findViewById<TextView>(R.id.title_bar_title).text.toString())
    }

    @Test
    fun serviceTabOpensTheNews() {
        val a = main()
        tap(a, R.id.ll_main_service)
        assertEquals(1, a.findViewById<ViewPager>(R.id.viewpager).currentItem)
        val serve = (a as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first { it is ServeFragment }
        val grid = serve.requireView().findViewById<GridView>(R.id.gridView)
        grid.adapter.getView(0, null, grid).performClick()
        val news = open(nextScreen(a))
        assertEquals(SubWayNewsListActivity::class.java, news.javaClass)
        waitFor("the three news") { news.findViewById<RecyclerView>(R.id.recySub).adapter!!.itemCount == 3 }
    }

    @Test
    fun codeAndMineTabsAskForASignInFirst() {
        val shell = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = shell.get()
        val pager = a.findViewById<ViewPager>(R.id.viewpager)
        tap(a, R.id.ll_main_code)
        val login = nextScreenForResult(a)
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        assertEquals("code", login.intent.getStringExtra("source"))
        // the login is left: the pager stays where it was
        shadowOf(a).receiveResult(login.intent, Activity.RESULT_CANCELED, Intent().putExtra("flag", false))
        assertEquals(0, pager.currentItem)
        tap(a, R.id.ll_main_mine)
        val mine = nextScreenForResult(a)
        // the login page covers the shell while the member signs in, then hands back its result
        shell.pause().stop()
        oldSignIn()
        shell.restart()
        shadowOf(a).receiveResult(mine.intent, Activity.RESULT_OK, Intent().putExtra("flag", true))
        shell.resume()
        assertEquals(4, pager.currentItem)
        // the mine tab's rides and kilometres: the member's five finished rides
        waitFor("the ride count") { a.findViewById<TextView>(R.id.tv_count).text.toString() == "5" }
        assertEquals("57.4", a.findViewById<TextView>(R.id.tv_count_km).text.toString())
    }

    @Test
    fun staffMemberReachesIbomFromTheMineTab() {
        val data = oldPost("user/memberInfoApp/login", mapOf("account" to "13800000000", "password" to "abc12345"))
        val member = com.google.gson.Gson().fromJson(com.google.gson.Gson().toJsonTree(data), Longin.DataBean::class.java)
        SharedpreferenceUtils.instance().setDataList("loginModleFile", listOf(member), app)
        val a = main()
        tap(a, R.id.ll_main_mine)
        val ibom = a.findViewById<android.view.View>(R.id.layout_ibom)
        assertEquals(android.view.View.VISIBLE, ibom.visibility)
        tap(a, R.id.layout_ibom)
        assertEquals(com.selvebex.railserviceplatform.ibom.IbomLoginActivity::class.java.name, nextScreen(a).component!!.className)
    }

    @Test
    fun pushSignedInElsewhere() {
        oldSignIn()
        val a = main()
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(MainActivity.MESSAGE_RECEIVED_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        val again = generateSequence { shadowOf(app).nextStartedActivity }.first { it.hasExtra("source") }
        assertEquals("Jpush", again.getStringExtra("source"))
        // started anew, the shell shows the notice and forgets the member
        main(again)
        assertEquals("安全提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        val stored = SharedpreferenceUtils.instance().getDataList("loginModleFile", app, Longin.DataBean::class.java)
        assertEquals("", stored.first().accountToken.userId)
        a.finish()
    }

    @Test
    fun startInitialisesTheRideCodeSdk() {
        BwtRideCodeSdk.getInstance().resetInit()
        main()
        // the SDK keeps its state in its base class
        val init = BwtRideCodeSdk::class.java.superclass.getDeclaredField("mInit").apply { isAccessible = true }
        waitFor("the SDK to start") { init.getBoolean(null) }
    }
}
