package com.selvebex.railserviceplatform

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.selvebex.railserviceplatform.data.UserInfo
import com.selvebex.railserviceplatform.mvvm.view.activity.AboutUsActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.CertRealNameActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.ChangeNickNameActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.LoginActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.MessageActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.MessageTypeActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.MyCollectActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.PayMethodChangeActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.PayMethodDetailsActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.PayMethodManagerActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.PersonalInformationActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.ShareActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.StationInfoActivity
import com.selvebex.railserviceplatform.mvvm.view.fragment.MineFragment
import com.selvebex.railserviceplatform.utils.UserManager
import com.selvebex.railserviceplatform.widget.AddPayMethodDialog
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import local.server.MineApi
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The "mine" tab and the screens it opens: profile, real name, pay methods, favourites, messages, share, about. */
@RunWith(RobolectricTestRunner::class)
class MineTest : AppTest() {

    private fun loggedInAs(phone: String) {
        server.auth.addAccount(phone, "")
        UserManager.instance.saveUser(UserInfo(token = server.issueToken(phone), userCode = "U$phone", username = "Rider", phone = phone))
    }


    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun hostMine(): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        return host
    }

    /** Lays the list out at once (Robolectric's frames wait for its clock). */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun sure() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_sure).performClick()

    @Test
    fun mineTabAsGuestSendsToLoginAndLoggedInShowsProfileAndUnread() {
        val guest = hostMine()
        assertEquals(app.getString(R.string.to_login2), text(guest, R.id.tv_user_phone))
        click(guest, R.id.const_pay_manage)
        assertEquals(LoginActivity::class.java.name, nextStarted(guest).component!!.className)

        val phone = newPhone()
        loggedInAs(phone)
        val mine = hostMine()
        assertEquals("Rider", text(mine, R.id.tv_user_phone))
        waitFor("the unread badge") { mine.findViewById<TextView>(R.id.tv_unread).visibility == android.view.View.VISIBLE }
        click(mine, R.id.iv_user_icon)
        assertEquals(PersonalInformationActivity::class.java.name, nextStarted(mine).component!!.className)
    }

    @Test
    fun avatarFromAlbumIsCroppedAndUploaded() {
        val phone = newPhone()
        loggedInAs(phone)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val page = Robolectric.buildActivity(PersonalInformationActivity::class.java).setup().get()
        click(page, R.id.tv_user_icon)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_album).performClick()
        val pick = nextStarted(page)
        assertEquals(Intent.ACTION_PICK, pick.action)
        val picked = Uri.fromFile(File(app.cacheDir, "picked.jpg").apply { writeBytes(jpeg()) })
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        val crop = nextStarted(page)
        assertEquals(UCropActivity::class.java.name, crop.component!!.className)
        // uCrop writes the cropped picture where it was told and answers with that address
        val out = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        File(out.path!!).writeBytes(jpeg())
        shadowOf(page).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out))
        waitFor("the new avatar") { UserManager.instance.curUser?.avatar?.contains("/files/upload") == true }
        val avatar = UserManager.instance.curUser!!.avatar!!
        assertTrue(server.mine.file(avatar)!!.size > 0)
    }

    @Test
    fun nicknameIsSavedAndAnEmptyOneIsRefused() {
        val phone = newPhone()
        loggedInAs(phone)
        val page = Robolectric.buildActivity(ChangeNickNameActivity::class.java).setup().get()
        type(page, R.id.et_nickname, "   ")
        click(page, R.id.right_btn_title)
        waitForToast(app.getString(R.string.tips_all_blank))
        type(page, R.id.et_nickname, " Night owl ")
        click(page, R.id.right_btn_title)
        waitFor("the page to close") { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("Night owl", UserManager.instance.curUser!!.username)
    }

    @Test
    fun realNameIsCertifiedAndABadIdNumberIsRefused() {
        val phone = newPhone()
        loggedInAs(phone)
        val page = Robolectric.buildActivity(CertRealNameActivity::class.java).setup().get()
        sure() // agrees to the notice
        type(page, R.id.tv_nickname, "Li Ming")
        type(page, R.id.tv_idcard, "110101199003070010") // wrong check digit
        click(page, R.id.btn_next_step)
        sure()
        waitForToast("invalid ID number")
        assertFalse(page.isFinishing)
        type(page, R.id.tv_idcard, "110101199003070011")
        click(page, R.id.btn_next_step)
        sure()
        waitFor("the page to close") { page.isFinishing }
        assertArrayEquals(arrayOf("Li Ming", "110101199003070011"), server.mine.realName(phone))
        assertTrue(UserManager.instance.payInfo!!.isCertified)
    }

    @Test
    fun wechatAndAlipayContractsStayUndoneUntilTheProviderSigns() {
        val phone = newPhone()
        loggedInAs(phone)
        val ctl = Robolectric.buildActivity(PayMethodManagerActivity::class.java).setup()
        val page = ctl.get()
        waitFor("the pay methods") { text(page, R.id.state_wx_payment_manager) == app.getString(R.string.no_sign) }
        page.onSignALi()
        waitForToast(app.getString(R.string.unsupported_ali))
        // back from WeChat with nothing signed
        val refreshes = { server.requests().count { it.contains("wechatpay/contract/refresh") } }
        val before = refreshes()
        ctl.newIntent(Intent())
        waitFor("the refresh") { refreshes() > before }
        settle()
        assertEquals(MineApi.NOT_SIGNED, server.mine.status(phone, MineApi.WECHAT))
        // WeChat's notice of a signed contract, then back in the app
        server.mine.signed(phone, MineApi.WECHAT)
        ctl.newIntent(Intent())
        waitFor("WeChat signed") { text(page, R.id.state_wx_payment_manager) == app.getString(R.string.signed) }
    }

    @Test
    fun addSheetStillWorksAfterARotation() {
        loggedInAs(newPhone())
        val ctl = Robolectric.buildActivity(PayMethodManagerActivity::class.java).setup()
        click(ctl.get(), R.id.add_pay_method)
        settle()
        ctl.recreate()
        settle()
        val sheet = ctl.get().supportFragmentManager.findFragmentByTag("AddPayMethodDialog") as AddPayMethodDialog
        sheet.requireDialog().findViewById<View>(R.id.cst_cloud_add_payment).performClick()
        waitForToast(app.getString(R.string.install_cloud_pay_notice))
    }

    @Test
    fun cloudPayAuthThenContract() {
        val phone = newPhone()
        loggedInAs(phone)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.unionpay" })
        val page = Robolectric.buildActivity(PayMethodManagerActivity::class.java).setup().get()
        page.onSignCloud()
        // UnionPay's answers to the auth, then to the contract
        page.onActivityResult(0, Activity.RESULT_OK, Intent().putExtra("status_code", "00").putExtra("authcode", "auth-1"))
        waitFor("the auth") { page.mViewModel?.cloudPayOpenAuthSu?.value == true }
        page.onActivityResult(0, Activity.RESULT_OK, Intent().putExtra("status_code", "00").putExtra("authcode", "contract-1"))
        waitFor("the contract") { server.mine.status(phone, MineApi.CLOUD) == MineApi.SIGNED }
        page.onActivityResult(0, Activity.RESULT_OK, Intent().putExtra("status_code", "01"))
        waitForToast(app.getString(R.string.cancel))
    }

    @Test
    fun signedMethodIsEndedFromItsDetails() {
        val phone = newPhone()
        loggedInAs(phone)
        server.mine.signed(phone, MineApi.ALIPAY)
        val manager = Robolectric.buildActivity(PayMethodManagerActivity::class.java).setup().get()
        waitFor("Alipay signed") { text(manager, R.id.state_ali_payment_manager) == app.getString(R.string.signed) }
        click(manager, R.id.cst_ali_payment_manager)
        val details = open(nextStarted(manager))
        assertTrue(details is PayMethodDetailsActivity)
        click(details, R.id.btn_pay_method_details)
        sure()
        waitFor("the details to close") { details.isFinishing }
        assertEquals(MineApi.UNSIGNED, server.mine.status(phone, MineApi.ALIPAY))
    }

    @Test
    fun unionPayRowShowsForAUnionPayAccountOnly() {
        val phone = newPhone()
        loggedInAs(phone)
        val page = Robolectric.buildActivity(PayMethodManagerActivity::class.java).setup().get()
        waitFor("the pay methods") { text(page, R.id.state_wx_payment_manager) == app.getString(R.string.no_sign) }
        assertEquals(View.GONE, page.findViewById<View>(R.id.cst_cloud_payment_manager).visibility)
        server.mine.signed(phone, MineApi.CLOUD)
        val manager = Robolectric.buildActivity(PayMethodManagerActivity::class.java).setup().get()
        waitFor("UnionPay signed") { text(manager, R.id.state_cloud_payment_manager) == app.getString(R.string.signed) }
        assertEquals(View.VISIBLE, manager.findViewById<View>(R.id.cst_cloud_payment_manager).visibility)
        click(manager, R.id.cst_cloud_payment_manager)
        assertTrue(open(nextStarted(manager)) is PayMethodDetailsActivity)
    }

    @Test
    fun orderOfDeductionIsChanged() {
        val phone = newPhone()
        loggedInAs(phone)
        val page = Robolectric.buildActivity(PayMethodChangeActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_pay_method_change)
        waitFor("the pay methods") { list.adapter!!.itemCount == 2 && laidOut(list).findViewHolderForAdapterPosition(1) != null }
        // a drag of the first row onto the second
        val helper = list.getItemDecorationAt(0) as ItemTouchHelper
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        click(page, R.id.submit_pay_method_change)
        waitForToast(app.getString(R.string.change_success))
        assertEquals(listOf(MineApi.ALIPAY, MineApi.WECHAT), server.mine.payOrder(phone))
    }

    @Test
    fun favouritesListAndOpenAStation() {
        val phone = newPhone()
        loggedInAs(phone)
        server.mine.addFavourite(phone, "Central Square", "0105", "1")
        val page = Robolectric.buildActivity(MyCollectActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rlv_content)
        waitFor("the favourites") { laidOut(list).findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Central Square", row.findViewById<TextView>(R.id.tv_station_name).text.toString())
        row.performClick()
        val station = nextStarted(page)
        assertEquals(StationInfoActivity::class.java.name, station.component!!.className)
        assertEquals("0105", station.getStringExtra("station_no"))
    }

    @Test
    fun messagesReadAllAndOpenByType() {
        val guest = Robolectric.buildActivity(MessageTypeActivity::class.java).setup().get()
        val guestList = guest.findViewById<RecyclerView>(R.id.rv_message)
        waitFor("the announcements") { guestList.adapter!!.itemCount >= 2 }

        val phone = newPhone()
        loggedInAs(phone)
        val page = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        waitFor("the newest notice of each type") { page.findViewById<RecyclerView>(R.id.rv_message).adapter!!.itemCount == 2 }
        assertTrue(server.mine.unread(phone))
        click(page, R.id.right_btn_title)
        waitForToast(app.getString(R.string.clear_msg))
        assertFalse(server.mine.unread(phone))
        click(page, R.id.right_btn_title)
        waitForToast(app.getString(R.string.nomsg_can_clear))
        click(page, R.id.tv_announcement)
        assertEquals(MessageTypeActivity::class.java.name, nextStarted(page).component!!.className)
    }

    @Test
    fun shareShowsTheDownloadQrAndCopiesTheLink() {
        val page = Robolectric.buildActivity(ShareActivity::class.java).setup().get()
        page.onWindowFocusChanged(true)
        val bitmap = (page.findViewById<ImageView>(R.id.iv_qr_code).drawable as android.graphics.drawable.BitmapDrawable).bitmap
        assertEquals("https://h5.transit.example/#/download", decode(bitmap))
        click(page, R.id.tv_share)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.share_copy).performClick()
        val link = app.getString(R.string.url_download, "https://h5.transit.example")
        assertEquals(link, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        click(page, R.id.tv_share)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.wx_chat).performClick()
        // UMeng's stand-in hands the link to Android's share sheet
        val sheet = nextStarted(page)
        assertTrue(sheet.toString(), sheet.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(link))
    }

    @Test
    fun aboutUsShowsTheVersionAndOpensTheRecordSite() {
        val page = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.about_version, "2.3.0.3"), text(page, R.id.tv_version))
        click(page, R.id.tv_icp_search)
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(page).action)
    }

    private fun jpeg(): ByteArray {
        val b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        return java.io.ByteArrayOutputStream().also { b.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    }

    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }
}
