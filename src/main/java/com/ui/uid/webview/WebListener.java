package com.ui.uid.webview;

/**
 * What a page's chrome client reports to its screen (UniFIWebChromeClient): the title, the loading
 * progress, that the content is ready to show, and an error code (1002: the page could not be
 * opened). Every callback does nothing unless overridden.
 */
public abstract class WebListener {

    public void onTitle(String title) {
    }

    public void onProgress(int newProgress) {
    }

    public void onShowContent() {
    }

    public void onError(int code) {
    }
}
