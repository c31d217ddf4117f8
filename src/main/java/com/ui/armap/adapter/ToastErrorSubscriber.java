/*
 * Observer base that logs every error and turns it into a short toast. Timeouts and connection or
 * unknown-host failures get fixed messages, Retrofit response errors show their own message, and
 * anything else gets a generic one. Subclasses supply onNext, while subscription and completion
 * are ignored.
 */
package com.ui.armap.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ui.armap.ArmapStringResources;

import app.core.log.AnalyticsTracker;
import app.core.log.Logger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ToastErrorSubscriber<T> implements Observer<T> {
    private final Logger logger = AnalyticsTracker.getInstance().getLogger("ui", "ToastSubscriber");

    public ToastErrorSubscriber(Context context) {
        // Toasts use the application context taken here, so context must be non-null at
        // construction.
        this.appContext = context.getApplicationContext();
    }

    private Context appContext;

    /**
     * A null exception gives an empty string, which showRetrofitError treats as nothing to show.
     */
    public static String getErrorMessage(RetrofitResponseException e) {
        if (e == null){
            return "";
        }
        return e.getMsg();
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onError(Throwable e) {
        logger.error(e);
        // Both timeout types are checked before the connection checks, and the first matching
        // branch decides the message.
        if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            Toast.makeText(appContext, appContext.getText(ArmapStringResources.uum_network_timeout), Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            Toast.makeText(appContext, appContext.getText(ArmapStringResources.uum_no_network), Toast.LENGTH_SHORT).show();
        } else if (e instanceof RetrofitResponseException) {
            showRetrofitError((RetrofitResponseException) e);
        } else {
            Toast.makeText(appContext, appContext.getText(ArmapStringResources.uum_error_unknown), Toast.LENGTH_SHORT).show();
        }
    }

    public void showRetrofitError(RetrofitResponseException e) {
        String msg = getErrorMessage(e);
        // No toast is shown when the message is null or empty.
        if (!TextUtils.isEmpty(msg))
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {

    }
}
