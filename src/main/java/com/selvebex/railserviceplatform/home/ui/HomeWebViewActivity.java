/*
 * Hosts a bridge web view for home-page content and shares the current page to social platforms.
 * onCreate reads the type, contId, url, shareTitle and isAdvertisingDetails extras, and initUI
 * wires the title bar and may rebuild the URL. The first onStart then configures and loads the
 * page, attaching a client that reroutes links and a chrome client that drives the progress bar.
 * onPageFinished records the page title, which openShare later combines with the url and type
 * fields to build the shared link. Back presses walk the web history before closing, and onStop
 * may launch MainActivity.
 */
package com.selvebex.railserviceplatform.home.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.Image;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selvebex.railserviceplatform.R;
import com.selvebex.railserviceplatform.base.BasePresenter;
import com.selvebex.railserviceplatform.base.MVPBaseActivity;
import com.selvebex.railserviceplatform.base.http.GetShareUtils;
import com.selvebex.railserviceplatform.base.http.LogMessageUtils;
import com.selvebex.railserviceplatform.main.MainActivity;
import com.selvebex.railserviceplatform.railutils.wedgit.TitleBarView;
import com.hjhrq1991.library.BridgeWebView;
import com.hjhrq1991.library.BridgeWebViewClientListener;
import com.hjhrq1991.library.DefaultHandler;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class HomeWebViewActivity extends MVPBaseActivity  {

    @BindView(R.id.bridgeWebView)
    BridgeWebView bridgeWebView;
    @BindView(R.id.serve_titlebar)
    TitleBarView serveTitlebar;
    @BindView(R.id.notice_view)
    View noticeView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    Unbinder unbinder;
    String url = "";
    Image image;
    String ShareContent;
    protected Activity activity;
    /**
     * Set once the web view has been configured and loaded, so later onStart calls after returning
     * from the background do not reload the page.
     */
    boolean isLoad;
    /**
     * Title of the last finished page, written by onPageFinished and by openShare's recommend
     * case; used as the share title unless the intent's shareTitle applies. Differs from
     * shareTitle only in case.
     */
    String ShareTitle;
    String contId;
    public String type;
    public String shareTitle;
    /**
     * Compared with "true" in openShare to pick the intent's shareTitle; its initial value does
     * not match.
     */
    public String isShare = "11";
    /**
     * Holds the isAdvertisingDetails extra; onStop compares it with the literal string
     * isAdvertisingDetails.
     */
    public String isAdvertisingDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_web_view);
        ButterKnife.bind(this);
        activity = this;
        // A type extra must be supplied, because initUI and onStart call equals on it without a
        // null check.
        type = getIntent().getStringExtra("type");
        contId = getIntent().getStringExtra("contId");
        url = getIntent().getStringExtra("url");
        shareTitle = getIntent().getStringExtra("shareTitle");
        isAdvertisingDetails = getIntent().getStringExtra("isAdvertisingDetails");
        initUI();
    }

    private void initUI() {
        serveTitlebar.setLeftBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right title-bar action opens ShareDialog, and each of its callbacks passes a
        // platform key that openShare's switch recognizes.
        serveTitlebar.setRightnameClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                ShareDialog shareDialog = ShareDialog.getInstance(activity, bundle);
                shareDialog.setOnShareClickLitener(new ShareDialog.OnShareClickLitener() {
                    @Override
                    public void onShareToQQ() {
                        openShare("QQ");
                    }

                    @Override
                    public void onShareToQZone() {
                        openShare("QZone");
                    }

                    @Override
                    public void onShareToWX() {
                        openShare("WX");
                    }

                    @Override
                    public void onShareToWXCircle() {
                        openShare("WXCircle");
                    }

                    @Override
                    public void onShareToSina() {
                        openShare("Sina");
                    }
                });
                shareDialog.show(getSupportFragmentManager(), "Share");
            }
        });
        // For details, the url extra is replaced by an article page built from contId, and a share
        // action is shown. Other keeps the passed url but also gets the share action, and any
        // other type shows no right action.
        if (type.equals("details")) {
            url = "http://203.0.113.10/dist/articleDetails.html?contentId=" + contId + "&title=轨道资讯&type=2";
            serveTitlebar.setRight("分享");
        }
        if (type.equals("Other")) {
            serveTitlebar.setRight("分享");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pages whose URL contains lostCollect clear the flag so they reload on every start, for
        // example after returning from another screen; all other pages load only on the first
        // onStart.
        if (url.contains("lostCollect")) {
            isLoad = false;
        }
        if (isLoad) {
            return;
        }
        isLoad = true;
        bridgeWebView.setDefaultHandler(new DefaultHandler());

        // The URL is passed through OldHost.url before loading, while the url field stays
        // unchanged for openShare's checks.
        bridgeWebView.loadUrl(com.selvebex.railserviceplatform.base.http.OldHost.url(this, url));
        new LogMessageUtils(bridgeWebView, this);
        // Detail pages skip GetShareUtils, which receives the title bar; their share title comes
        // from the intent instead.
        if (!type.equals("details")) {
            new GetShareUtils(bridgeWebView, this, serveTitlebar);
        }

        WebSettings webSettings = bridgeWebView.getSettings();
        // Pins text zoom at 100 percent regardless of the default; JavaScript and DOM storage are
        // switched on here, after loadUrl has already been called.
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        bridgeWebView.requestFocus();
        webSettings.setBuiltInZoomControls(true);

        // Captures the activity for the listener, where this would refer to the anonymous listener
        // instead.
        HomeWebViewActivity that = this;
        bridgeWebView.setBridgeWebViewClientListener(new BridgeWebViewClientListener() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                //如果返回true 表示拦截本次跳转
                if (url.contains("aaa.html?url=1111")) {
                    finish();
                    return true;
                } else if (url.contains("2222222")) {
                    finish();
                    return true;
                } else if (url.contains("tel:")) {
                    // The number is whatever follows the last slash; for example, a URL ending in
                    // /tel:123 yields tel:123, which becomes the call URI.
                    String mobile = url.substring(url.lastIndexOf("/") + 1);
                    Log.e("mobile----------->", mobile);
                    //用intent启动拨打电话
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse(mobile);
                    intent.setData(data);
                    // Without CALL_PHONE, the permission is requested with code 1 and no call is
                    // placed; the link is consumed either way.
                    if (ActivityCompat.checkSelfPermission(that, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(that, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    } else {
                        that.startActivity(intent);
                    }
                    return true;
                } else if (url != null && url != "") {
                    Intent intent = new Intent();
                    intent.setClass(that, HomeWebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("type", "homePage");
                    that.startActivity(intent);
                    return true;

                }
                // Reached only when no branch above matched, which leaves the load to the web
                // view.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                //如果返回true 表示拦截本次跳转
                String url = null;
                // This overload mirrors the string one; the URL is read from the request on
                // Lollipop and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    url = webResourceRequest.getUrl().toString();
                }
                if (url.contains("aaa.html?url=1111")) {
                    finish();
                    return true;
                } else if (url.contains("2222222")) {
                    finish();
                    return true;
                } else if (url.contains("tel:")) {
                    String mobile = url.substring(url.lastIndexOf("/") + 1);
                    Log.e("mobile----------->", mobile);
                    //用intent启动拨打电话
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse(mobile);
                    intent.setData(data);
                    if (ActivityCompat.checkSelfPermission(that, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(that, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    } else {
                        that.startActivity(intent);
                    }
                    return true;
                } else if (url != null && url != "") {
                    Intent intent = new Intent();
                    intent.setClass(that, HomeWebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("type", "homePage");
                    that.startActivity(intent);
                    return true;

                }
                // Unlike the string overload, the fallthrough also returns true, so every branch
                // of this overload keeps the web view from loading the URL itself.
                return true;
            }

            @Override
            public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {

            }

            @Override
            public boolean onFormResubmission(WebView webView, Message message, Message message1) {
                return false;
            }

            @Override
            public void onLoadResource(WebView webView, String s) {

            }

            @Override
            public void onPageCommitVisible(WebView webView, String s) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // When present, the document title becomes both the bar title and ShareTitle, so a
                // share started before the page finishes uses whatever ShareTitle held before.
                String title = view.getTitle();
                if (title != null) {
                    serveTitlebar.setTitle(title);
                    ShareTitle = title;
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

            }

            @Override
            public boolean onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.d("debugger", "onReceivedError: ");
            }

            @Override
            public boolean onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                return false;
            }

            @Override
            public boolean onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String s, String s1) {
                return false;
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {

            }

            @Override
            public void onReceivedLoginRequest(WebView webView, String s, String s1, String s2) {

            }

            @Override
            public boolean onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                return false;
            }

            @Override
            public void onScaleChanged(WebView webView, float v, float v1) {

            }

            @Override
            public boolean onTooManyRedirects(WebView webView, Message message, Message message1) {
                return false;
            }

            @Override
            public boolean onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
                return false;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                return null;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                return null;
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
                return false;
            }
        });
        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it and sets its progress, so a
                // new navigation makes it reappear.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web history; only when no history is left does it fall
        // through to finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && bridgeWebView.canGoBack()) {
            bridgeWebView.goBack();
            return true;
        }
        // Keys other than back keep the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Back with no web history closes the screen and consumes the event.
        finish();
        return true;
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * Logs whatever HTML a script passes to showSource, wrapped in underscores, at error level; it
     * can be called from JavaScript only after it is added to a web view as an interface.
     */
    public final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            Log.e("", "______" + html + "____");
        }
    }

    /**
     * Forwards the activity result to UMShareAPI so share outcomes from the target apps reach
     * shareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 接收分享回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One callback is shared by every ShareAction in openShare; only errors get handling.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("why", "t.getMessage()=" + throwable.getMessage());
            // Whether the toast appears depends on the error message text containing 2008, not on
            // the platform that failed.
            if (throwable.getMessage().contains("2008")) {
                Toast.makeText(activity, getResources().getString(R.string.share_open_error), Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    private void openShare(String newShare) {
        // Works on a copy so the page url stays unchanged. URLs containing recommend are swapped
        // for the app download page, and ShareTitle is overwritten to match.
        String mUrl = url;
        if (mUrl.contains("recommend")){
            mUrl = "http://www.rail-app.example/appdownload/welcome.html";
            ShareTitle = "示例出行—官方APP";
        }
        UMWeb umWeb = new UMWeb(mUrl);
        // Example: a details page shares with the intent's shareTitle, while a homePage link
        // shares with the title recorded by onPageFinished.
        if (type.equals("details")||isShare.equals("true")){
            umWeb.setTitle(shareTitle);
        }else{
            umWeb.setTitle(ShareTitle);
        }
        // Every share carries the same scaled logo thumbnail and the same fixed description; only
        // the link and the title vary.
        UMImage image = new UMImage(activity, R.mipmap.logolan);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        umWeb.setThumb(image);  //缩略图
        umWeb.setDescription("示例出行—官方APP");
        // Keys come from the ShareDialog callbacks; an unknown key matches no case, and nothing is
        // shared.
        switch (newShare) {
            case "QQ":
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(umWeb)
                        .setCallback(shareListener)
                        .share();
                break;
            case "WX":
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(umWeb)
                        .setCallback(shareListener)
                        .share();
                break;
            case "WXCircle":
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(umWeb)
                        .setCallback(shareListener)
                        .share();
                break;
            case "QZone":
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .withMedia(umWeb)
                        .setCallback(shareListener)
                        .share();
                break;
            case "Sina":
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(umWeb)
                        .setCallback(shareListener)
                        .share();
                break;
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only when the ad page closes, not each time it goes to the background.
        if (isFinishing() && "isAdvertisingDetails".equals(isAdvertisingDetails)) {
            // Launches MainActivity after the ad detail page finishes, so closing the ad leads to
            // the main screen.
            startActivity(new Intent(this, MainActivity.class));
        }
    }
}
