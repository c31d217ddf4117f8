package com.ui.uid.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's web view: a WebView with JavaScript and DOM storage on.
 */
public class UniFiWebView extends WebView {

    public UniFiWebView(Context context) {
        this(context, null);
    }

    public UniFiWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
