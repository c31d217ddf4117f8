/*
 * Base Observer that turns stream errors into short toasts. Every error is logged; timeouts and
 * connection failures then show a fixed network string, and RetrofitResponseException shows a
 * message built by ErrorMessages. Any other error is only logged. Subclasses must supply onNext,
 * while onSubscribe and onComplete do nothing.
 */
package com.privovio.basebusiness.rxjava;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.core.log.AnalyticsTracker;
import app.core.log.Logger;
import com.privovio.basebusiness.App;
import com.privovio.basebusiness.StringResources;
import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.helpers.ErrorMessages;
import com.privovio.basebusiness.retrofit.RetrofitResponseException;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observer;

/**
 * RxJava处理错误的抽象类。
 *
 */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {

    private Context context;
    private ErrorMessageManager config;
    private final Logger logger = AnalyticsTracker.getInstance()
            .getLogger("ui", "ErrorHandleSubscriber");

    public ErrorHandleSubscriber(Context context) {
        // Only the application context is kept, so a subscriber that outlives a screen does not
        // hold on to its Activity.
        this.context = context.getApplicationContext();
        this.config = App.getComponent(context).errorMessageManager();
    }

    private String buildErrorMessage(RetrofitResponseException e,
                                     ErrorMessageManager config) {
        return ErrorMessages.getErrorMessage(e, config);
    }

    private void showNetworkToast(Throwable e) {
        // Timeouts get the timeout string, and refused connections or unknown hosts get the
        // no-network string; any other type passed here shows nothing.
        if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            Toast.makeText(context, context.getText(StringResources.uum_network_timeout),
                    Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            Toast.makeText(context, context.getText(StringResources.uum_no_network),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void showErrorToast(RetrofitResponseException e) {
        String msg = buildErrorMessage(e, config);
        // An empty message from ErrorMessages means no toast at all for this failure.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        logger.error(e);
        // These four types must match the ones tested in showNetworkToast, or a network error
        // would be routed there and show nothing.
        if (e instanceof TimeoutException || e instanceof SocketTimeoutException
                || e instanceof ConnectException || e instanceof UnknownHostException) {
            showNetworkToast(e);
        } else if (e instanceof RetrofitResponseException) {
            showErrorToast((RetrofitResponseException) e);
        }
    }
}
