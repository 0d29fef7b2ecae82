/*
 * Checks the ride-code SDK against the local server through two screens that show its codes:
 * CodeActivity for a member mark passed as an extra, and CodeFragment for a member signed in
 * through the server's login endpoint. The SDK singleton is reset and initialised before every
 * test, so no test inherits another's setup. Codes are counted from what the server has issued for
 * a user, and later() moves the main looper's clock so timed refreshes run without real waiting.
 */
package com.selvebex.railserviceplatform

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.obrefen.utilslib.utils.SharedpreferenceUtils
import com.selvebex.railserviceplatform.code.ui.CodeFragment
import com.selvebex.railserviceplatform.databean.Longin
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import android.os.Looper
import android.widget.ImageView
import com.selvebex.railserviceplatform.databean.SDKConfigBean
import com.selvebex.railserviceplatform.ibom.CodeActivity
import com.torderix.sdk.qrcode.BwtRideCodeSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The ride-code SDK (com.torderix.sdk.qrcode) against the local server, and the old screens that show its codes. */
@RunWith(RobolectricTestRunner::class)
class RideCodeTest : AppTest() {

    /**
     * A getter, so each use asks the SDK for its singleton again.
     */
    private val sdk get() = BwtRideCodeSdk.getInstance()

    /** As the old MainActivity does, with this test's application. */
    @Before
    fun initSdk() {
        // resetInit clears the previous test's setup so initRideSdk runs again with this test's
        // application; the assertion fails the test when initialisation is refused.
        sdk.resetInit()
        assertTrue(sdk.initRideSdk(app, SDKConfigBean.getAppId(), SDKConfigBean.getApiKey(), SDKConfigBean.getPlatPublicKey()))
    }

    /**
     * The codes the server issued for one user, in the order the server lists them.
     */
    private fun codes(user: String) = server.ride.codes().filter { it.userId == user }

    /**
     * Advances the main looper's clock; runnables posted with delays up to that time run.
     */
    private fun later(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun codeActivityShowsACodeAndRefreshesEveryThreeSeconds() {
        // A new user per run from nanoTime, so the server has no codes for it and counts start at
        // zero.
        val user = "R" + System.nanoTime()
        val page = Robolectric.buildActivity(CodeActivity::class.java, Intent().putExtra("meberMark", user)).setup().get()
        // After the first 3 s exactly one code must have been issued.
        later(3)
        waitFor("the first code") { codes(user).size == 1 }
        val image = page.findViewById<ImageView>(R.id.ibom_image_code)
        waitFor("the code on screen") { image.drawable != null }
        // The server must now hold a secret for this app id and user.
        assertNotNull(server.ride.userSecret(SDKConfigBean.getAppId(), user))
        later(3)
        waitFor("the code refreshed") { codes(user).size == 2 }
        // The refreshed code must differ from the first, not merely be issued again.
        assertTrue(codes(user)[0].qrcodeData != codes(user)[1].qrcodeData)
        assertEquals("01", codes(user)[1].mode)
    }

    /** Signs the old member in through the old API and keeps it as the signed-in one (its cards open the ride code). */
    private fun oldMember(phone: String): Longin.DataBean {
        // doOutput makes the connection send a POST; the body is a form field jsonStr holding the
        // URL-encoded account JSON.
        val c = URL(server.baseUrl() + "user/memberInfoApp/login").openConnection() as HttpURLConnection
        c.doOutput = true
        c.outputStream.use { it.write(("jsonStr=" + URLEncoder.encode("{\"account\":\"$phone\",\"password\":\"abc12345\"}", "UTF-8")).toByteArray()) }
        val member = Gson().fromJson(c.inputStream.reader().readText(), Longin::class.java).data
        // The member is stored as a one-item list under the key loginModleFile.
        SharedpreferenceUtils.instance().setDataList("loginModleFile", listOf(member), app)
        return member
    }

    private fun codeTab(): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java, Intent().putExtra("codeType", "isCode")).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CodeFragment()).commitNow()
        return host
    }

    @Test
    fun codeTabShowsTheCodeAndPicksThePayingCard() {
        val member = oldMember("13800000000")
        // Blacklisting is cleared first so this test does not depend on what an earlier one left
        // on the server.
        server.ride.setBlacklisted("13800000000", false)
        val host = codeTab()
        // the tab draws itself again once the blacklist check answers
        waitFor("the ride code") { host.findViewById<ImageView>(R.id.image_code)?.drawable != null && codes(member.memberMark).isNotEmpty() }
        // only the usable credit cards, the first one shown
        val card = host.findViewById<TextView>(R.id.bank_card_name)
        waitFor("the paying card") { card.text.startsWith("示例银行") }
        assertEquals("示例银行  信用卡(1234)", card.text.toString())
        click(host, R.id.bank_card_Layout)
        val tab = host.supportFragmentManager.fragments.filterIsInstance<CodeFragment>().single()
        // onSelectClick is called directly with index 1 to pick the second usable card, as
        // choosing it in the list would.
        tab.onSelectClick(card, 1)
        waitForToast("默认银行卡已修改")
        assertEquals("城市银行  信用卡(5678)", card.text.toString())
        // Changing the card must lead to another code: the count is taken before and must grow
        // after the next 3 s.
        val before = codes(member.memberMark).size
        later(3)
        waitFor("the code refreshed") { codes(member.memberMark).size > before }
    }

    @Test
    fun codeTabRefusesAMemberWithAnUnpaidOrder() {
        oldMember("13800000000")
        server.ride.setBlacklisted("13800000000", true)
        // Blacklisting is undone in finally, so a failing assertion still leaves the server as the
        // other tests expect.
        try {
            val host = codeTab()
            waitFor("the unpaid-order notice") { host.findViewById<TextView>(R.id.tv_title_content)?.text?.startsWith("您有一个订单扣款失败") == true }
            // With the notice shown, the tab has no code image view at all.
            assertEquals(null, host.findViewById<ImageView>(R.id.image_code))
        } finally {
            server.ride.setBlacklisted("13800000000", false)
        }
    }
}
