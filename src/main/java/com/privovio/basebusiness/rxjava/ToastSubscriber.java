/*
 * Observer base that forwards each value to an overridable onSuccess and reports errors as toasts.
 * Every error is logged; then timeouts and connection failures show fixed network strings, and
 * RetrofitResponseException shows the ErrorMessages text. Plan-limit, permission and token-expiry
 * exceptions show nothing, and any other error shows a generic unknown-error string. onSubscribe
 * and onComplete do nothing.
 */
package com.privovio.basebusiness.rxjava;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.core.log.AnalyticsTracker;
import app.core.log.Logger;
import com.privovio.basebusiness.App;
import com.privovio.basebusiness.StringResources;
import com.privovio.basebusiness.api.ManagePermissionException;
import com.privovio.basebusiness.api.PlanLimitException;
import com.privovio.basebusiness.api.TokenExpiredException;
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
public abstract class ToastSubscriber<T> implements Observer<T> {

    private final Logger logger = AnalyticsTracker.getInstance()
            .getLogger("http", "ToastSubscriber");
    private Context context;
    private ErrorMessageManager config;

    public ToastSubscriber(Context context) {
        // Only the application context is held, so this subscriber keeps no reference to the
        // Activity that created it.
        this.context = context.getApplicationContext();
        this.config = App.getComponent(context).errorMessageManager();
    }

    /**
     * Static, so callers holding an ErrorMessageManager can build the same text without a
     * subscriber instance.
     */
    public static String buildErrorMessage(RetrofitResponseException e,
                                           ErrorMessageManager config) {
        return ErrorMessages.getErrorMessage(e, config);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    /** Hands each value to onSuccess; subscribers override either. */
    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        logger.error(e);

        // Branch order decides the toast: an exception that is also a RetrofitResponseException
        // gets the server message rather than being ignored.
        if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            Toast.makeText(context, context.getText(StringResources.uum_network_timeout),
                    Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            Toast.makeText(context, context.getText(StringResources.uum_no_network),
                    Toast.LENGTH_SHORT).show();
        } else if (e instanceof RetrofitResponseException) {
            showErrorToast((RetrofitResponseException) e);
        } else if (e instanceof PlanLimitException || e instanceof ManagePermissionException || e instanceof TokenExpiredException) {
            // ignore
        } else {
            Toast.makeText(context, context.getText(StringResources.uum_error_unknown), Toast.LENGTH_SHORT).show();
        }
    }

    public void showErrorToast(RetrofitResponseException e) {
        String msg = ToastSubscriber.buildErrorMessage(e, config);
        // No toast when ErrorMessages yields an empty or null message.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
