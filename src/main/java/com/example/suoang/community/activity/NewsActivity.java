/*
 * Loads the Intent's "url" extra in a WebView that fills the screen. Setting a WebViewClient keeps
 * followed links inside this WebView rather than handing them to a browser.
 */
package com.example.suoang.community.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

//在 WebView 里显示传入的 url
public class NewsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
