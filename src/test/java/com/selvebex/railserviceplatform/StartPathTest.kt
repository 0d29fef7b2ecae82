/*
 * Drives the app's start path through Robolectric against the local server inherited from AppTest.
 * The path runs from the splash screen's agreement dialog, server config and mourning-mode lookup,
 * through the cached splash ad, to tourist mode or the main page. It also covers the web page that
 * the agreement links open. Each test builds an activity, acts on its views, and reads the next
 * started intent with nextStarted. The tests share SpHelper, UserManager, the ad database and the
 * server, so a test that changes server state puts it back in a finally block.
 */
package com.selvebex.railserviceplatform

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.selvebex.railserviceplatform.data.Ads
import com.selvebex.railserviceplatform.db.AppDatabase
import com.selvebex.railserviceplatform.data.UserInfo
import com.selvebex.railserviceplatform.mvvm.view.activity.AdActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.LoginActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.MainActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.SplashActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.TouristModeActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.WebActivity
import com.selvebex.railserviceplatform.utils.SpHelper
import com.selvebex.railserviceplatform.utils.UserManager
import com.selvebex.railserviceplatform.widget.AgreementDialog
import com.torderix.base.mvvm.view.activity.BaseActivity
import local.server.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The program's start: launcher → Splash (agreement, config, mourning mode, cached ad) → Ad →
 * tourist mode / main, and the web page the agreement links open; against the local server.
 */
@RunWith(RobolectricTestRunner::class)
class StartPathTest : AppTest() {

    /**
     * Builds an Ads row where only the image path, link type, link and countdown seconds vary. The
     * test with type 1 and no link expects the detail button hidden, and the test with type 2 and
     * a link expects it shown.
     */
    private fun ad(localPath: String?, linkType: Int, linkUrl: String?, openSecond: Int) =
        Ads(0, localPath, null, null, null, null, linkType, linkUrl, openSecond, "ad", 1)

    @Test
    fun firstRunShowsAgreement_acceptLoadsConfigAndMourningMode_thenTouristMode() {
        // Sets the server's lament flag so the dictionary lookup later turns on
        // BaseActivity.GRAY_SKIN.
        server.setLament(1)
        // Counts earlier requests so the asserts below only look at what this splash sends.
        val before = server.requests().size
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is AgreementDialog && dialog.isShowing)
        // No request may leave before the agreement is accepted, so the count must not have moved.
        assertEquals(before, server.requests().size)

        // Accepting must store the agreement flag and continue to tourist mode, because no user is
        // logged in.
        dialog.findViewById<View>(R.id.tv_sure).performClick()

        assertEquals(TouristModeActivity::class.java.name, nextStarted(splash).component!!.className)
        assertTrue(SpHelper.instance.getIsAgreement())
        // the config is stored on a background thread and the mourning mode asked for beside it:
        // tourist mode starts without waiting for either
        waitFor("the server's config") { SpHelper.instance.getAppConfig()?.contains(server.baseUrl() + "h5/") == true }
        waitFor("mourning mode") { BaseActivity.GRAY_SKIN }
        // The two lookups arrive in either order, so they are checked by membership, not position.
        val sent = server.requests().drop(before)
        assertTrue(sent.contains("GET /manage/config/app"))
        assertTrue(sent.contains("GET /admin/dict/item/label/LAMENT_OPEN/lament"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun declineExitsTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Makes System.exit throw a SecurityException carrying its status so the test survives it.
        // checkPermission is left empty so installing this manager and every other check still
        // pass.
        val exits = object : SecurityManager() {
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
            override fun checkPermission(perm: java.security.Permission) {}
        }
        System.setSecurityManager(exits)
        try {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
            fail("the app did not exit")
        } catch (e: SecurityException) {
            // The decline button must exit with status 0.
            assertEquals("exit 0", e.message)
        } finally {
            // Removes the manager even if the assert fails, so later code can exit normally.
            System.setSecurityManager(null)
        }
        assertTrue(splash.isFinishing)
        // Declining must leave the agreement unsaved, so the next start shows the dialog again.
        assertFalse(SpHelper.instance.getIsAgreement())
    }

    @Test
    fun noConfigFromServerStoresTheBundledConfig() {
        // Skips the agreement dialog so the splash goes straight to loading config.
        SpHelper.instance.saveIsAgreement()
        val config = server.config()
        // A null config makes the server send no config, which drives the splash to fall back on
        // the bundled asset.
        server.setConfig(null)
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // Lets the splash move on before waiting, because the config is stored on a background
            // thread.
            nextStarted(splash)
            val bundled = app.assets.open("AppConfigData.json").reader().readText()
            waitFor("the bundled config") { SpHelper.instance.getAppConfig() == bundled }
        } finally {
            // Puts the server's config back even if the test fails.
            server.setConfig(config)
        }
    }

    @Test
    fun cachedSplashAdOpensAdPage_andAnAdWithoutItsImageIsSkipped() {
        SpHelper.instance.saveIsAgreement()
        // Three bytes are enough, because only the file's existence is checked here, not that it
        // decodes.
        val image = File(app.filesDir, "ad.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Inserts the ad through background, off the main thread.
        background { AppDatabase.getInstance(app).adsDao().insert(listOf(ad(image.path, 2, null, 3))) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = nextStarted(splash)
        assertEquals(AdActivity::class.java.name, intent.component!!.className)
        // The ad travels to the ad page as a Parcelable under "ad".
        assertEquals(image.path, intent.getParcelableExtra<Ads>("ad")!!.localPath)

        // With its image file gone, the same cached row no longer counts as showable, so the
        // second splash skips the ad page.
        image.delete()
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(TouristModeActivity::class.java.name, nextStarted(again).component!!.className)
    }

    @Test
    fun loggedInUserWithoutAdGoesToMain() {
        SpHelper.instance.saveIsAgreement()
        // A saved token makes the splash choose the main page over tourist mode.
        UserManager.instance.saveUser(UserInfo(token = "t", userCode = "u1"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextStarted(splash).component!!.className)
    }

    @Test
    fun adPageCountsDownAndLeavesForTouristMode() {
        val intent = Intent(app, AdActivity::class.java).putExtra("ad", ad(null, 1, null, 1))
        val page = Robolectric.buildActivity(AdActivity::class.java, intent).setup().get()
        // The skip label starts at the ad's openSecond, here 1.
        assertEquals("Skip 1", page.findViewById<TextView>(R.id.tv_skip).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.cs_see_detail).visibility)
        // nextStarted returns only after the one-second countdown has run out and tourist mode has
        // started.
        assertEquals(TouristModeActivity::class.java.name, nextStarted(page).component!!.className)
        assertTrue(page.isFinishing)
    }

    @Test
    fun adPageSkipAndSeeDetails() {
        // The ad's link is an app URL whose url parameter holds the encoded page. The web page
        // must get it decoded, with the title taken from the inner title parameter.
        val link = "http://app.local/web?url=" + java.net.URLEncoder.encode(server.baseUrl() + "h5/news.html?title=News", "UTF-8")
        val intent = Intent(app, AdActivity::class.java).putExtra("ad", ad(null, 2, link, 30))
        val page = Robolectric.buildActivity(AdActivity::class.java, intent).setup().get()
        val detail = page.findViewById<View>(R.id.cs_see_detail)
        assertEquals(View.VISIBLE, detail.visibility)
        detail.performClick()
        // Seeing details starts two activities, so both are taken and compared as a set, because
        // their order is not fixed.
        val started = listOf(nextStarted(page), shadowOf(app).nextStartedActivity)
        assertEquals(setOf(TouristModeActivity::class.java.name, WebActivity::class.java.name), started.map { it.component!!.className }.toSet())
        val web = started.first { it.component!!.className == WebActivity::class.java.name }
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals(server.baseUrl() + "h5/news.html?title=News", web.getStringExtra(WebActivity.WEB_URL))
        assertEquals("News", web.getStringExtra(WebActivity.TITLE_TYPE))

        // A second page built from the same intent checks that skip alone leads to tourist mode.
        val other = Robolectric.buildActivity(AdActivity::class.java, intent).setup().get()
        other.findViewById<View>(R.id.tv_skip).performClick()
        assertEquals(TouristModeActivity::class.java.name, nextStarted(other).component!!.className)
    }

    @Test
    fun touristModeLogsInOrBrowsesAsGuest() {
        val page = Robolectric.buildActivity(TouristModeActivity::class.java).setup().get()
        page.findViewById<View>(R.id.btn_login).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(page).component!!.className)
        // Going to log in keeps tourist mode open so the user can come back to it.
        assertFalse(page.isFinishing)
        page.findViewById<View>(R.id.btn_tourist).performClick()
        val main = nextStarted(page)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Browsing as a guest finishes tourist mode.
        assertTrue(page.isFinishing)
        // Main, started from that intent with no logged-in user, must not close itself.
        assertFalse(Robolectric.buildActivity(MainActivity::class.java, main).setup().get().isFinishing)
    }

    @Test
    fun agreementLinksOpenTheirWebPages() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The agreement text holds its links as ClickableSpans, and the test expects exactly two.
        val links = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_user_agreement)
        val spans = (links.text as Spanned).getSpans(0, links.text.length, ClickableSpan::class.java)
        assertEquals(2, spans.size)
        // The second span is the user agreement.
        spans[1].onClick(links)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(app.getString(R.string.url_useragreement), intent.getStringExtra(WebActivity.WEB_URL))
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        // Idles the main looper so the WebView's load, posted after setup, has run.
        shadowOf(Looper.getMainLooper()).idle()
        val view = web.findViewById<WebView>(R.id.wb_content)
        assertEquals(app.getString(R.string.url_useragreement), shadowOf(view).lastLoadedUrl)
        // Opening a link leaves the splash and its dialog in place.
        assertFalse(splash.isFinishing)
    }
}
