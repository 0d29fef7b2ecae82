/*
 * Bridges JavaScript in a WebActivity's page to native screens and data. Each @JavascriptInterface
 * method gets one JSON string from the page, and most pass it with a type code to
 * h5SuccessCallBack. That method reads the callback, extra and data fields, then on the UI thread
 * either answers the page by evaluating callback(extra, json) in the web view or opens an
 * activity, the dialer or a browser. Choosing a station takes two steps: chooseStation stores the
 * page's request and opens the station list, then setStationToH5 answers that stored callback with
 * the picked station. When activity is null, every action is skipped.
 */
package com.selvebex.railserviceplatform.utils

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.torderix.base.ext.jumpToActivity
import com.torderix.base.ext.logI
import com.torderix.base.ext.px2dp
import com.torderix.base.ext.statueBarHeight
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.CallPhoneData
import com.selvebex.railserviceplatform.data.Journey
import com.selvebex.railserviceplatform.data.JumpAllData
import com.selvebex.railserviceplatform.data.JumpOutBrowserData
import com.selvebex.railserviceplatform.data.Share
import com.selvebex.railserviceplatform.data.Station
import com.selvebex.railserviceplatform.data.TravelPayment
import com.selvebex.railserviceplatform.databinding.ActivityWebBinding
import com.selvebex.railserviceplatform.ex.jumpToMain
import com.selvebex.railserviceplatform.ex.routeToActivity
import com.selvebex.railserviceplatform.mvvm.tickets.view.activity.TicketBuyDetailActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.FeedbackActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.JourneyRepairActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.LoginActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.StationListActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.TravelPaymentActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.WebActivity
import com.selvebex.railserviceplatform.widget.NormalDialog
import org.json.JSONObject

/**
 *  Android和H5交互
 */
class TjJsInteraction(
    var activity: WebActivity? = null
) {
    /**
     * Type codes that pick a branch in h5SuccessCallBack. Their values matter only as distinct
     * keys. TYPE_SET_STATION is raised only by setStationToH5, never directly by the page.
     */
    companion object {
        /**
         * 是否登录
         */
        const val TYPE_IS_LOGIN = 1001

        /**
         * 获取用户信息
         */
        const val TYPE_USER_INFO = 1002

        /**
         * 行程修补
         */
        const val TYPE_FILL_LOGIN = 1003

        /**
         * 意见反馈
         */
        const val TYPE_FEED_BACK = 1004

        /**
         * 行程报销
         */
        const val TYPE_REPAIR_PAYMENT = 1005

        /**
         * 登录
         */
        const val TYPE_LOGIN = 1006

        /**
         * 分享
         */
        const val TYPE_SHARE = 1007

        /**
         * 状态栏高度
         */
        const val TYPE_STATUS_HEIGHT = 1008

        /**
         * 选择站点
         */
        const val TYPE_CHOOSE_STATION = 1009

        /**
         * 设置站点
         */
        const val TYPE_SET_STATION = 1010

        /**
         * 拨打热线电话
         */
        const val TYPE_HOT_LINE = 1011

        /**
         * 拨打服务电话
         */
        const val TYPE_CALL_SERVICE_PHONE = 1012

        /**
         * 跳转到某个页面
         */
        const val TYPE_JUMP_ALL = 1013

        /**
         * 跳转到浏览器
         */
        const val TYPE_JUMP_OUT_BROWSER = 1014

        /**
         * 检查是否设置了支付方式
         */
        const val TYPE_CHECK_PAYMENT = 1015
    }

    // 所选站点的callback参数
    private var chooseStationInfo = ""

    // 通知h5选择的站点（同步信息到h5）
    private var setInfoStation: Station? = null

    // region H5调用Android方法

    /**
     * 页面统一返回关闭接口
     */
    @JavascriptInterface
    fun back(info: String) {
        // JavascriptInterface methods run on a WebView background thread, so the back navigation
        // is posted to the UI thread. The info argument is not read.
        activity?.apply {
            runOnUiThread {
                this@apply.onBackPressed()
            }
        }
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    fun getUserInfo(info: String) {
        // Replies with the token, userID, userName and opsToken of the current user.
        h5SuccessCallBack(info, TYPE_USER_INFO)
    }

    /**
     * 是否登录
     */
    @JavascriptInterface
    fun isLogin(info: String) {
        // Replies with isLogin "1" for a logged-in user and "0" otherwise.
        logI("H5 接收 $info")
        h5SuccessCallBack(info, TYPE_IS_LOGIN)
    }

    /**
     * 跳转到登录页
     */
    @JavascriptInterface
    fun login(info: String) {
        h5SuccessCallBack(info, TYPE_LOGIN)
    }

    /**
     * 去乘车页面
     */
    @JavascriptInterface
    fun goRiding(info: String) {
        // Calls jumpToMain with index 2 and ignores info.
        activity?.apply {
            this@apply.jumpToMain(index = 2)
        }
    }

    /**
     * 行程修补
     */
    @JavascriptInterface
    fun fillLogin(info: String) {
        h5SuccessCallBack(info, TYPE_FILL_LOGIN)
    }

    /**
     * 行程报销
     */
    @JavascriptInterface
    fun repairPayment(info: String) {
        h5SuccessCallBack(info, TYPE_REPAIR_PAYMENT)
    }

    /**
     * 意见反馈
     */
    @JavascriptInterface
    fun feedBack(info: String) {
        h5SuccessCallBack(info, TYPE_FEED_BACK)
    }

    /**
     * 调用分享自定义接口
     */
    @JavascriptInterface
    fun invokeShareView(info: String) {
        h5SuccessCallBack(info, TYPE_SHARE)
    }

    /**
     * 跳转到购票详情页
     */
    @JavascriptInterface
    fun jumpToAnswerTicketDetail(info: String) {
        // Ignores info and always opens the ticket detail screen with the same fixed id under the
        // key "id". isFinish = true is passed so the web activity closes behind it.
        activity?.apply {
            val bundle = Bundle()
            bundle.putString("id", "1829")
            this@apply.jumpToActivity(TicketBuyDetailActivity::class.java, bundle, isFinish = true)
        }
    }

    /**
     * 状态栏高度
     */
    @JavascriptInterface
    fun statusHeight(info: String) {
        logI("H5 接收 $info")
        h5SuccessCallBack(info, TYPE_STATUS_HEIGHT)
    }

    /**
     * 选择站点
     */
    @JavascriptInterface
    fun chooseStation(info: String) {
        logI("H5 接收 $info")
        // Saved so that setStationToH5 can later reply to this request's callback and extra once a
        // station is picked.
        chooseStationInfo = info
        h5SuccessCallBack(info, TYPE_CHOOSE_STATION)
    }

    /**
     * 拨打热线电话
     */
    @JavascriptInterface
    fun callHotLine(info: String) {
        logI("H5 接收 $info")
        // This overwrites the same field chooseStation uses. Whichever of these three methods ran
        // last decides which callback setStationToH5 answers.
        chooseStationInfo = info
        h5SuccessCallBack(info, TYPE_HOT_LINE)
    }

    /**
     * 拨打服务电话
     */
    @JavascriptInterface
    fun callServicePhone(info: String) {
        logI("H5 接收 $info")
        // Also overwrites chooseStationInfo, just like callHotLine.
        chooseStationInfo = info
        h5SuccessCallBack(info, TYPE_CALL_SERVICE_PHONE)
    }

    /**
     * 按路由跳转到应用内页面
     */
    @JavascriptInterface
    fun jumpAppPageWithRouteURL(info: String) {
        logI(info)
        h5SuccessCallBack(info, TYPE_JUMP_ALL)
    }

    /**
     * 跳转到浏览器
     */
    @JavascriptInterface
    fun browserOpenURL(info: String) {
        logI(info)
        h5SuccessCallBack(info, TYPE_JUMP_OUT_BROWSER)
    }
    // endregion

    // region Android调用H5方法

    /**
     * 处理需要回调的方法
     */
    private fun h5SuccessCallBack(info: String, type: Int) {
        // Parsing runs on the calling thread before anything is posted. Malformed info makes the
        // JSONObject constructor throw, so no branch runs. Missing keys come back from optString
        // as empty strings.
        val jo = JSONObject(info)
        val callback = jo.optString("callback")
        val extra = jo.optString("extra")
        logI("H5解析 $callback ; $extra")
        // Every branch touches views or starts activities, so the whole switch runs on the UI
        // thread.
        activity?.apply {
            runOnUiThread {
                var json = ""
                when (type) {
                    TYPE_IS_LOGIN -> {
                        // Example: info {"callback":"onLogin","extra":"1"} for a logged-in user
                        // evaluates onLogin(1,{"code":"1","msg":"","data":{"isLogin":"1"}}). extra
                        // is inserted as raw JavaScript text, not as a quoted string.
                        val isLogin = String.format("\"%s\":\"%s\"","isLogin", if (!UserManager.instance.isLogin) "0" else "1")
                        json = String.format("{\"code\":\"1\",\"msg\":\"\",\"data\":{%s}}", isLogin,)
                        (mRoot as ActivityWebBinding).wbContent.evaluateJavascript(
                            "$callback(${extra},${json})"
                        ) {

                        }
                    }

                    TYPE_USER_INFO -> {
                        // Values are placed between quotes by String.format without escaping. A
                        // null curUser turns userID and userName into the text "null".
                        val token = String.format("\"%s\":\"%s\"","token",UserManager.instance.getToken())
                        val useId = String.format("\"%s\":\"%s\"","userID",UserManager.instance.curUser?.userCode)
                        val userName = String.format("\"%s\":\"%s\"","userName",UserManager.instance.curUser?.username)
                        val opsToken = String.format("\"%s\":\"%s\"","opsToken",UserManager.instance.getOpsToken())
                        // The four fields are joined in a fixed order inside one data object. The
                        // reply is logged before it is sent.
                        json = String.format("{\"code\":\"1\",\"msg\":\"\",\"data\":{%s,%s,%s,%s}}", token, useId, userName,opsToken)
                        logI("H5返回参数 $json")
                        (mRoot as ActivityWebBinding).wbContent.evaluateJavascript(
                            "$callback(${extra},${json})"
                        ) {

                        }
                    }

                    TYPE_CHECK_PAYMENT -> {
                        // hasPayment is "0" when payMethod is null or empty and "1" otherwise.
                        val hasPayment = String.format("\"%s\":\"%s\"","hasPayment",if (UserManager.instance.payMethod.isNullOrEmpty()) "0" else "1")
                        json = String.format("{\"code\":\"1\",\"msg\":\"\",\"data\":{%s}}", hasPayment)
                        (mRoot as ActivityWebBinding).wbContent.evaluateJavascript(
                            "$callback(${extra},${json})"
                        ) {

                        }
                    }

                    TYPE_FILL_LOGIN -> {
                        // The page's data object is turned into a Journey and passed as a
                        // Serializable under "journey". The screen is opened with request code
                        // 201.
                        val jsonData = jo.optString("data")
                        val journey = JsonUtil.instance.fromJson(jsonData, Journey::class.java)
                        logI("解析结果 = $journey")
                        val bundle = Bundle()
                        bundle.putSerializable("journey", journey)
                        this@apply.jumpToActivity(JourneyRepairActivity::class.java, bundle, requestCode = 201)
                    }

                    TYPE_REPAIR_PAYMENT -> {
                        // Same pattern as the journey repair branch, using TravelPayment under the
                        // key "payment" and request code 202.
                        val jsonData = jo.optString("data")
                        val payment = JsonUtil.instance.fromJson(jsonData, TravelPayment::class.java)
                        logI("解析结果 = $payment")
                        val bundle = Bundle()
                        bundle.putSerializable("payment", payment)
                        this@apply.jumpToActivity(TravelPaymentActivity::class.java, bundle, requestCode = 202)
                    }

                    TYPE_FEED_BACK -> {
                        this@apply.jumpToActivity(FeedbackActivity::class.java)
                    }

                    TYPE_LOGIN -> {
                        this@apply.jumpToActivity(LoginActivity::class.java)
                    }

                    TYPE_SHARE -> {
                        // The data object is parsed into Share, and its title, url, descripe and
                        // icon are handed to the activity's share method.
                        val jsonData = jo.optString("data")
                        val share = JsonUtil.instance.fromJson(jsonData, Share::class.java)
                        this@apply.share(share.title, share.url, share.descripe, share.icon)
                    }

                    // The status bar height is read in pixels and converted to dp with px2dp
                    // before it is sent back under the key "height".
                    TYPE_STATUS_HEIGHT -> {
                        // 取不到状态栏高度时按 25 处理
                        val height = px2dp(this@TjJsInteraction.activity!!,
                            this@TjJsInteraction.activity?.statueBarHeight()?.toFloat() ?: 25f
                        )
                        val statusH = String.format("\"%s\":\"%s\"","height",height)
                        json = String.format("{\"code\":\"1\",\"msg\":\"\",\"data\":{%s}}", statusH)
                        (mRoot as ActivityWebBinding).wbContent.evaluateJavascript(
                            "$callback(${extra},${json})"
                        ) {

                        }
                    }

                    TYPE_CHOOSE_STATION -> {
                        //接收站点
                        val bundle = Bundle()
                        // start_type 4 is passed to the station list. Request code 100 is used for
                        // this launch.
                        bundle.putInt("start_type", 4)
                        this@apply.jumpToActivity(StationListActivity::class.java, bundle, requestCode = 100)
                    }

                    TYPE_SET_STATION -> {
                        //回调站点
                        val stationNo = String.format("\"%s\":\"%s\"","stationNo",setInfoStation?.stationNo)
                        val stationName = String.format("\"%s\":\"%s\"","stationName",setInfoStation?.stationName)
                        json = String.format("{\"code\":\"1\",\"msg\":\"\",\"data\":{%s,%s}}", stationNo,stationName)
                        logI("H5返回参数 $json")
                        (mRoot as ActivityWebBinding).wbContent.evaluateJavascript(
                            "$callback(${extra},${json})"
                        ) {

                        }
                    }

                    TYPE_HOT_LINE -> {
                        //拨打热线电话
                        val hotLinePhone = SpHelper.instance.getCallPhone(0)
                        NormalDialog(
                            context = this@TjJsInteraction.activity as WebActivity,
                            titleName = R.string.hot_line,
                            content = this@apply.getString(R.string.notify_hot_line_content, hotLinePhone),
                            sureListener = {
                                this@apply.apply {
                                    // ACTION_DIAL opens the dialer with the number filled in. It
                                    // does not place the call itself.
                                    val intent = Intent(Intent.ACTION_DIAL)
                                    val data = Uri.parse("tel:$hotLinePhone")
                                    intent.data = data
                                    startActivity(intent)
                                }
                            },
                            cancelListener = {},
                            gravity = 3,
                            textSure = R.string.call_phone,
                            textSureColor = R.color.blue0271E5
                        ).show()
                    }

                    TYPE_CALL_SERVICE_PHONE -> {
                        //拨打服务电话
                        val data = JsonUtil.instance.fromJson(jo.optString("data"), CallPhoneData::class.java)
                        this@apply.apply {
                            val intent = Intent(Intent.ACTION_DIAL)
                            val callData = Uri.parse("tel:${data.phone}")
                            intent.data = callData
                            startActivity(intent)
                        }
                    }

                    // 所有路由
                    TYPE_JUMP_ALL -> {
                        // The page's path is handed unchanged to routeToActivity, together with
                        // the flag true.
                        val data = JsonUtil.instance.fromJson(jo.optString("data"), JumpAllData::class.java)
                        this@apply.routeToActivity(data.path, true)
                    }

                    // 浏览器打开
                    TYPE_JUMP_OUT_BROWSER -> {
                        // urlString is opened with ACTION_VIEW. If no app can handle the Uri,
                        // startActivity throws ActivityNotFoundException.
                        val data = JsonUtil.instance.fromJson(jo.optString("data"), JumpOutBrowserData::class.java)
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        val content_url = Uri.parse(data.urlString)
                        intent.data = content_url
                        this@apply.startActivity(intent)
                    }

                    else -> {

                    }
                }
            }
        }
    }
    // endregion

    // 通知H5选择的站点
    fun setStationToH5(info: Station) {
        // Called from native code rather than from the page. Precondition: chooseStation must have
        // stored a request first, because the initial empty chooseStationInfo cannot be parsed as
        // JSON.
        logI("H5 接收 $info")
        setInfoStation = info
        // Replies through the stored request's callback and extra, which ties this native answer
        // to the page's earlier chooseStation call.
        h5SuccessCallBack(chooseStationInfo, TYPE_SET_STATION)
    }

}
