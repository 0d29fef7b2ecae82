package com.selvebex.railserviceplatform.widget.webview

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * A WebChromeClient that passes its events to [callBack].
 */
class TjWebChromeClient(private val callBack: TjOpenFileChooserCallBack) : WebChromeClient() {

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        callBack.onShowCustomView(view, callback)
    }

    override fun onHideCustomView() {
        callBack.onHideCustomView()
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        callBack.openFileChooser5CallBack(webView, filePathCallback, fileChooserParams)
        return true
    }

    /** Called by WebViews older than Android 5 (not an override there). */
    override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
        callBack.openFileChooserCallBack(uploadMsg, acceptType)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        callBack.onReceivedTitle(view, title)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        callBack.onProgressChanged(view, newProgress)
    }
}
