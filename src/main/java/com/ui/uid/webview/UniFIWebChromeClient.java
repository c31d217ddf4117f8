/*
 * A WebChromeClient that passes page titles, load progress and an error code to an optional
 * WebListener, logs titles and console messages, answers geolocation prompts and handles file
 * uploads. An upload starts when the page opens a file chooser: the callback is kept in
 * mUploadMessage and an image picker is launched with FILE_CHOOSER_RESULT_CODE. The host activity
 * must then pass its result to uploadMessage, which delivers the chosen URIs or null and clears
 * the callback. Launching the picker and requesting location permission both require the Context
 * to be an Activity.
 */
package com.ui.uid.webview;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class UniFIWebChromeClient extends WebChromeClient {
    /**
     * Pending upload callback, set when a picker is launched and cleared once uploadMessage
     * answers it. Only one is held, so a second chooser replaces the first.
     */
    private ValueCallback<Uri[]> mUploadMessage;

    /**
     * Request code the host activity should match before handing its result to uploadMessage.
     */
    public static int FILE_CHOOSER_RESULT_CODE = 1;

    private Context context;
    private WebView webView;

    public UniFIWebChromeClient(WebView webView,Context context) {
        this.context = context;
        this.webView = webView;
    }

    public static final int REQUEST_LOCATION = 100;
    /**
     * Set after the first progress report above 95 and never reset, so onShowContent fires at most
     * once per client.
     */
    private boolean isShowContent = false;

    private WebListener webListener;

    public void setWebListener(WebListener webListener) {
        this.webListener = webListener;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if(title.contains("404") ||  title.contains("网页无法打开") ) {
            if(webListener != null){
                webListener.onError(1002);
            }
        } else {
            if(webListener != null){
                webListener.onTitle(title);
            }
        }
        com.ui.uid.webview.util.WebLogger.logEvent("-------onReceivedTitle-------"+title+"----"+view.getUrl());
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        super.getVisitedHistory(callback);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if(webListener != null){
            webListener.onProgress(newProgress);
            if(newProgress > 95 && !isShowContent){
                webListener.onShowContent();    //显示web内容
                isShowContent = true;
            }
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        String message = consoleMessage.message();
        consoleMessage.messageLevel();
        com.ui.uid.webview.util.WebLogger.logEvent("-------onConsoleMessage-------"+message+"----"+consoleMessage.sourceId());
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        com.ui.uid.webview.util.WebLogger.logEvent("-------onShowFileChooser------- "+fileChooserParams);
        openFileChooserImpl(filePathCallback,fileChooserParams);
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        // Only coarse location is requested, and only when the context is an Activity; the
        // callback is answered here without retaining the decision.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            if(context instanceof Activity){
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},REQUEST_LOCATION);
            }
        }
        callback.invoke(origin, true, false);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onRequestFocus(WebView view) {
        super.onRequestFocus(view);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        super.onPermissionRequestCanceled(request);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        super.onPermissionRequest(request);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return super.getDefaultVideoPoster();
    }

    private void openFileChooserImpl(ValueCallback<Uri[]> uploadMsg, WebChromeClient.FileChooserParams fileChooserParams) {
        com.ui.uid.webview.util.WebLogger.logDetail("openFileChooser title "+fileChooserParams.getTitle());
        com.ui.uid.webview.util.WebLogger.logDetail("openFileChooser mode "+fileChooserParams.getMode());
        com.ui.uid.webview.util.WebLogger.logDetail("openFileChooser types "+fileChooserParams.getAcceptTypes());
        if(context != null && context instanceof Activity) {
            Activity activity = (Activity)context;
            // Stored before launching, so uploadMessage can find the callback when the result
            // arrives.
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            if(fileChooserParams.getMode() == fileChooserParams.MODE_OPEN_MULTIPLE){
                i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            activity.startActivityForResult(Intent.createChooser(i, "Please choose a file"),
                    FILE_CHOOSER_RESULT_CODE);
        }
    }

    /**
     * 回调处理文件选择结果
     */
    public void uploadMessage(Intent intent, int resultCode) {
        // Returns early when no chooser is pending. On RESULT_OK a single data URI wins over clip
        // data; a two-item clip with no data string yields an array of two URIs. If neither is
        // present, or reading the intent throws (including on a null intent), null is delivered.
        // Any other result code also delivers null. The callback is cleared after one answer so it
        // is not called twice.
        if (null == mUploadMessage)
            return;
        if (resultCode == Activity.RESULT_OK) {
            Uri[] uris = null;
            try {
                if (intent.getDataString() != null) {
                    uris = new Uri[] { Uri.parse(intent.getDataString()) };
                }else{
                    if (intent.getClipData() != null) {
                        final int numFiles = intent.getClipData().getItemCount();
                        uris = new Uri[numFiles];
                        for (int i = 0; i < numFiles; i++) {
                            uris[i] = intent.getClipData().getItemAt(i).getUri();
                        }
                    }
                }
            }catch (Exception e){

            }

            mUploadMessage.onReceiveValue(uris);
            mUploadMessage = null;
        } else {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }
}
