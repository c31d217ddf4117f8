/*
 * Unchecked exception whose constructor takes a numeric code and a message.
 */
package com.ui.uid.webview.exceptions;

public class WebViewException extends RuntimeException {

    public WebViewException(int code, String message) {
        super(message);
    }

}
