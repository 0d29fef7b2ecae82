/*
 * Shows a web page in a WebView and bridges it to native features. `launch` passes the title, URL
 * and toolbar flag as extras and also sets the static `isHideStatus`. `initWidget` either shows an
 * offline layout and stops, or configures the WebView, registers the "tj" JavaScript object and
 * installs the page and chrome clients before loading the URL. A file-chooser request from the
 * page stores its callback and opens `SelectImageDialog`. The permission check,
 * `onRequestPermissionsResult` and `onActivityResult` then answer that callback with a picked Uri
 * or with null. `share` opens a dialog that copies the link or hands it to `ShareUtil`.
 */
package com.selvebex.railserviceplatform.mvvm.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.blankj.utilcode.util.KeyboardUtils
import com.torderix.base.ext.gone
import com.torderix.base.ext.logE
import com.torderix.base.ext.logI
import com.torderix.base.ext.showToast
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.Station
import com.selvebex.railserviceplatform.databinding.ActivityWebBinding
import com.selvebex.railserviceplatform.ex.isNetWorkIsConnected
import com.selvebex.railserviceplatform.liveeventbus.LiveEventBus
import com.selvebex.railserviceplatform.utils.PermissionUtils
import com.selvebex.railserviceplatform.utils.ShareUtil
import com.selvebex.railserviceplatform.utils.TjJsInteraction
import com.selvebex.railserviceplatform.widget.SelectImageDialog
import com.selvebex.railserviceplatform.widget.ShareDialog
import com.selvebex.railserviceplatform.widget.webview.TjOpenFileChooserCallBack
import com.selvebex.railserviceplatform.widget.webview.TjWebChromeClient
import com.umeng.socialize.bean.SHARE_MEDIA

class WebActivity : PhotoActivity<ActivityWebBinding, BaseViewModel>() {

    private var mTitle = ""
    private var mUrl = ""
    /**
     * Set to true only in onPageFinished, and only when the view reports progress of at least 100.
     */
    private var isPageReady = false//标记页面是否加载完成
    private var mHideToolBar = false

    /**
     * Pending callback for the array-based chooser path; it is kept until a result or a cancel
     * arrives and then cleared, so each request is answered once.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    //文件上传的参数
    private var mUploadMessage: ValueCallback<Uri>? = null

    /**
     * Request codes given to PermissionUtils; onRequestPermissionsResult matches them to resume
     * choosePhoto or takePhoto after a grant.
     */
    private val mStorageCode = 1000

    private val mCameraCode = 1001

    //权限utils
    private val mPermissionUtil: PermissionUtils by lazy { PermissionUtils() }

    //本页面专用的js交互对象
    private val mJsInteraction: TjJsInteraction by lazy { TjJsInteraction(this) }

    companion object {
        /**
         * Static, so it is shared by every instance: launch writes it before the activity starts
         * and isSetInnerLayoutFullScreen reads it, so the most recent launch decides.
         */
        var isHideStatus = false

        const val WEB_URL = "url"

        const val TITLE_TYPE = "title"

        const val HIDE_TOOL_BAR = "hideToolBar"

        const val REPAIR_RESULT_REQUEST_CODE = 201

        const val TRAVEL_PAY_RESULT_REQUEST_CODE = 202

        /**
         * Replaced in initWidget with the bridge of the instance that last set up its WebView.
         */
        var tjJsInteraction = TjJsInteraction()

        /**
         * A null title or URL becomes an empty string. hideToolBar is stored both in the static
         * flag and as an extra.
         */
        fun launch(context: Context, title: String?, url: String?, hideToolBar: Boolean = false) {
            isHideStatus = hideToolBar
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(TITLE_TYPE, title ?: "")
            intent.putExtra(WEB_URL, url ?: "")
            intent.putExtra(HIDE_TOOL_BAR, hideToolBar)
            context.startActivity(intent)
        }
    }

    /**
     * Plain suffix match on the full URL, e.g. ".../timetable" gives true but ".../timetable?id=1"
     * gives false because the query comes last.
     */
    private fun isNetworkOnly(url: String): Boolean {
        return url.endsWith("travel_records")
                || url.endsWith("timetable")
                || url.endsWith("myCardBag")
                || url.endsWith("useragreement")
                || url.endsWith("secretagreement")
    }

    /**
     * 添加web_photo的图片
     */
    private fun setWebPhotosImageData(uri: Uri) {
        // Both callback styles may be pending; each one gets the same Uri, the array form wrapped
        // as a one-element array, and is then cleared.
        val intentUris = arrayOf(uri)
        if (mUploadMessage != null) {
            mUploadMessage?.onReceiveValue(uri)
            mUploadMessage = null
        }

        if (filePathCallback != null) {
            filePathCallback?.onReceiveValue(intentUris)
            filePathCallback = null
        }

    }

    /**
     * 取消web_photo  该回调必须有  否则无法继续回掉
     */
    internal fun setWebPhotosImageDataNull() {
        // Delivering null tells the WebView the choice was cancelled. Nulling the fields keeps a
        // later result from being delivered to a callback that was already answered.
        if (mUploadMessage != null) {
            mUploadMessage?.onReceiveValue(null)
            mUploadMessage = null
        }

        if (filePathCallback != null) {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    /**
     * Flips to the opposite of the current orientation, so the calls made on entering and on
     * leaving fullscreen video return the screen to where it started.
     */
    private fun switchOrientation() {
        requestedOrientation =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun initWidget() {
        // The network check comes before the extras are read. When offline, the early return
        // leaves the WebView unconfigured and no URL is loaded.
        super.initWidget()

        //没有网络 布局
        if (!isNetWorkIsConnected()) {
            mRootBar.topToolbar.visibility = View.GONE
            mRoot.consErroNetwork.visibility = View.VISIBLE

            mRoot.ivNoNetworkBack.setOnClickListener { finish() }
            return
        }


        mTitle = intent?.getStringExtra(TITLE_TYPE) ?: ""
        mUrl = intent?.getStringExtra(WEB_URL) ?: ""
        mHideToolBar = intent?.getBooleanExtra(HIDE_TOOL_BAR, false) ?: false

        if (mHideToolBar) mRootBar.topToolbar.gone()

        // Long titles are cut to their first 15 characters, e.g. a 20-character title keeps
        // characters 0 to 14.
        if (mTitle.length > 15) {
            mTitle = mTitle.substring(0, 15)
        }
        mRootBar.topTitle.text = mTitle

        //收到事件后刷新页面
        LiveEventBus.get().with("finish_activity", Boolean::class.java).observe(this, {
            // Any "finish_activity" event reloads the page, whatever its Boolean value. Observing
            // with `this` ties the subscription to this activity's lifecycle.
            mRoot.wbContent.reload()
        })

        try {
            KeyboardUtils.fixAndroidBug5497(this)
        } catch (e: Exception) {
        }

        //WebView 运行支持JavaScript 脚本
        val webSettings = mRoot.wbContent.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.builtInZoomControls = true
        webSettings.setSupportZoom(true)
        webSettings.displayZoomControls = false//隐藏缩放按钮
        // Adds a marker to the default user agent so the page can tell it is running inside the
        // app.
        webSettings.userAgentString += ";sg_app"
        webSettings.cacheMode = when {
            isNetworkOnly(mUrl) -> {
                WebSettings.LOAD_NO_CACHE //不使用缓存，只从网络获取数据
            }
            else -> {
                /*默认缓存策略*/
                WebSettings.LOAD_DEFAULT
            }
        }
        // Local file access stays off while DOM storage is on, which pages need for localStorage.
        webSettings.allowFileAccess = false
        webSettings.domStorageEnabled = true
        webSettings.mixedContentMode =
            WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE//https 页面可加载 http 图片等资源，但不加载 http 脚本（脚本可调用 tj 接口）

        // Third-party cookies are accepted for this WebView only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(mRoot.wbContent, true)

        //设置js交互对象 及专用的调原生根据类型区分
        tjJsInteraction = mJsInteraction
        mRoot.wbContent.addJavascriptInterface(mJsInteraction, "tj")

        //关闭 Web 页面调试功能
        WebView.setWebContentsDebuggingEnabled(false)

        //不使用系统的浏览器
        mRoot.wbContent.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                // Elvis binds tighter than >=, so this reads (progress ?: 0) >= 100. A null view
                // counts as 0 and leaves isPageReady unchanged.
                if (view?.progress ?: 0 >= 100) {
                    isPageReady = true
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Always returns true, so the WebView never navigates on its own. http and https URLs
            // are reloaded into this view, other schemes go to an ACTION_VIEW intent, and a
            // failure to open one is only logged.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                //如果是http或者https 则加载 否则调起其他app
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    // webview
                    view?.loadUrl(url)
                } else {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        logE("未安装相应app，$url${e.message}")
                    }
                }
                return true
            }
        }
        logI("加载网页 $mUrl")
        mRoot.wbContent.webChromeClient = TjWebChromeClient(object :
            TjOpenFileChooserCallBack() {

            // Holds the callback the WebView passed with its fullscreen view.
            var mCallback: WebChromeClient.CustomViewCallback? = null

            // For fullscreen video, the screen rotates, the WebView is hidden and the player view
            // goes into the visible container.
            override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
                switchOrientation()

                mRoot.wbContent.visibility = View.GONE
                mRoot.flVideoContainer.visibility = View.VISIBLE
                mRoot.flVideoContainer.addView(view)

                this.mCallback = callback
            }

            // Reverses onShowCustomView: it rotates back, shows the WebView and empties the
            // container.
            override fun onHideCustomView() {
                switchOrientation()

                mRoot.wbContent.visibility = View.VISIBLE
                mRoot.flVideoContainer.visibility = View.GONE
                mRoot.flVideoContainer.removeAllViews()
            }

            override fun openFileChooser5CallBack(
                webView: WebView?,
                valueCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?,
            ) {
                // The callback is stored before the dialog opens, because the dialog's outcome
                // reaches it only through setWebPhotosImageData or setWebPhotosImageDataNull.
                filePathCallback = valueCallback

                //相册
                mSelectImageDialog.show()
            }

            //上传图片
            override fun openFileChooserCallBack(
                uploadMsg: ValueCallback<Uri>?,
                acceptType: String?,
            ) {
                //处理上传图片的逻辑
                mUploadMessage = uploadMsg
                mSelectImageDialog.show()

            }

            // The page title replaces the toolbar title only when the launch title contains "行程".
            override fun onReceivedTitle(view: WebView?, title: String?) {
                //如果动态设置title
                if (mTitle.contains("行程")) {
                    mRootBar.topTitle.text = title
                }
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {

            }
        })

        mRoot.wbContent.loadUrl(mUrl)

    }

    override fun isSetInnerLayoutFullScreen(): Boolean {
        return isHideStatus
    }

    /**
     * Dismissing the dialog cancels the pending callback. Album and camera each check their own
     * permission: a grant runs choosePhoto or takePhoto, a refusal cancels the callback.
     */
    val mSelectImageDialog: SelectImageDialog by lazy {
        SelectImageDialog(this, false, object : SelectImageDialog.OnSelectListener {
            override fun dismissDialog() {//弹窗取消
                setWebPhotosImageDataNull()
            }

            override fun onAlbum() {
                mPermissionUtil.checkPermissions(this@WebActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    mStorageCode,
                    {
                        //从相册选择图片
                        choosePhoto()
                    }, {
                        //取消选择
                        setWebPhotosImageDataNull()
                    })
            }

            override fun takePicture() {
                mPermissionUtil.checkPermissions(this@WebActivity,
                    Manifest.permission.CAMERA,
                    mCameraCode,
                    {
                        //拍照
                        takePhoto()
                    }, {
                        //取消选择
                        setWebPhotosImageDataNull()
                    })
            }
        })
    }


    /**
     * Any result other than RESULT_OK cancels a pending file chooser, whichever request it came
     * from. Under RESULT_OK each request code is checked on its own.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REPAIR_RESULT_REQUEST_CODE) {
                finish()
            }

            if (requestCode == TRAVEL_PAY_RESULT_REQUEST_CODE) {
                finish()
            }

            // A picked photo comes from the result's data Uri, while a taken photo uses mImageUri;
            // a null Uri leaves the callback pending.
            if (requestCode == mTypeChoosePhoto && result != null) {
                val uri = result.data
                uri?.let { setWebPhotosImageData(it) }
            }
            if (requestCode == mTypeTakePhoto) {
                mImageUri?.let {
                    setWebPhotosImageData(it)
                }
            }

            // Request 100 returns a Station extra, which is passed to the page through the bridge;
            // any other extra type is ignored.
            if (requestCode == 100) {
                val station = result?.getSerializableExtra("station")
                if (station is Station) {
                    station.let { mJsInteraction.setStationToH5(station) }
                }
            }

        } else {
            //取消
            setWebPhotosImageDataNull()
        }

    }

    override fun onBackPressed() {
        // Back first steps through the WebView history and leaves the activity only when there is
        // none.
        if (mRoot.wbContent.canGoBack()) {
            mRoot.wbContent.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Landscape, as entered for fullscreen video, hides the status bar and portrait shows it
     * again; swapping the two flags keeps them from conflicting.
     */
    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        when (config.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // 显示状态栏
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            else -> {
            }
        }
    }


    override fun setHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed after super.onDestroy.
        mRoot.wbContent.destroy()
    }

    override fun providePageTitle(): Int {
        return R.string.placeholder
    }

    override fun provideBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater);
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the grant callback is given here, so it resumes the action that matches the request
        // code; codes not listed do nothing.
        mPermissionUtil.onPermissionResult(this, permissions, grantResults, {
            when(requestCode)    {
                mStorageCode -> {
                    //打开相册
                    choosePhoto()
                }
                mCameraCode -> {
                    //直接拍照
                    takePhoto()
                }
            }
        })
    }

    /*分享*/
    private var mShareDialog: ShareDialog? = null
    /**
     * Created on first use, when a link is copied.
     */
    private val copyManger: ClipboardManager by lazy {
        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    }
    /**
     * Each call builds a new dialog. Its choice index picks the action: 3 copies the URL and shows
     * a toast, 2 shares to SHARE_MEDIA.WEIXIN_CIRCLE and 1 to SHARE_MEDIA.WEIXIN, all with the
     * same title, URL, description and icon.
     */
    fun share(title: String, url: String, descripe: String, icon: String) {
        mShareDialog = ShareDialog(this) {
            when (it) {
                3 -> {
                    copyManger.setPrimaryClip(ClipData.newPlainText(null, url))
                    showToast(getString(R.string.copy_link_success), this)
                }
                2 -> {
                    ShareUtil.getInstance().share(
                        this,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        title,
                        url,
                        descripe,
                        icon
                    )
                }
                1 -> {
                    ShareUtil.getInstance()
                        .share(this, SHARE_MEDIA.WEIXIN, title, url, descripe, icon)
                }
            }
        }
        mShareDialog?.show()
    }
}
