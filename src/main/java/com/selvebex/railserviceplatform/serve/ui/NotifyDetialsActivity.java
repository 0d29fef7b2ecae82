package com.selvebex.railserviceplatform.serve.ui;

import android.os.Bundle;

import com.selvebex.railserviceplatform.base.http.HttpH5Utils;
import com.selvebex.railserviceplatform.base.http.OldHost;
import com.hjhrq1991.library.DefaultHandler;

/**
 * An old content page (news, life article or station info) shown with the H5 bridge: contId "/site/line/station"
 * is a route of the H5 app (index.html#/site/...), any other contId an article.
 */
public class NotifyDetialsActivity extends ServerDetialActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String contId = getIntent().getStringExtra("contId");
        String url = contId != null && contId.startsWith("/")
                ? "http://203.0.113.10/dist/index.html#" + contId
                : "http://203.0.113.10/dist/articleDetails.html?contentId=" + contId;
        getIntent().putExtra("url", OldHost.url(this, url));
        if (getIntent().getStringExtra("title") == null) {
            // its callers name no title
            getIntent().putExtra("title", "详情");
        }
        super.onCreate(savedInstanceState);
        webView.setDefaultHandler(new DefaultHandler());
        new HttpH5Utils(webView, this, getIntent().getStringExtra("stationId"), getIntent().getStringExtra("subwayLineId"));
    }
}
