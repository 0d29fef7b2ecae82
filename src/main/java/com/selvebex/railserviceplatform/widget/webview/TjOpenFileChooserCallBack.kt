package com.selvebex.railserviceplatform.widget.webview

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * What a page's WebChromeClient hands on: full-screen video, file choosing, title and progress.
 */
abstract class TjOpenFileChooserCallBack {
    open fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {}

    open fun onHideCustomView() {}

    /** A file input on Android 5 and later. */
    open fun openFileChooser5CallBack(
        webView: WebView?,
        valueCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?,
    ) {}

    /** A file input on older WebViews. */
    open fun openFileChooserCallBack(uploadMsg: ValueCallback<Uri>?, acceptType: String?) {}

    open fun onReceivedTitle(view: WebView?, title: String?) {}

    open fun onProgressChanged(view: WebView, newProgress: Int) {}
}
