package com.ui.uid.webview.util;

import app.logging.Logger;

/**
 * Debug log of the app's web views (UniFIWebChromeClient): page events and the details of file
 * choosing.
 */
public final class WebLogger {

    private WebLogger() {
    }

    public static void logEvent(String message) {
        Logger.log("web: " + message);
    }

    public static void logDetail(String message) {
        Logger.log("web detail: " + message);
    }
}
