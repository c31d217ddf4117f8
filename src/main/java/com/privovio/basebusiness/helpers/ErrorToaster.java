/*
 * Shows errors to the user as long toasts. handleError sorts a Throwable into timeout, no-network,
 * server-response, silent and unknown cases; server responses go to handleResponseError, which
 * takes its text from ErrorMessages and the ErrorMessageManager fetched in the constructor. Every
 * toast is posted through a Bolts task on the UI-thread executor, so callers may be on any thread.
 */
package com.privovio.basebusiness.helpers;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import bolts.Task;

import com.privovio.basebusiness.App;
import com.privovio.basebusiness.StringResources;
import com.privovio.basebusiness.api.ManagePermissionException;
import com.privovio.basebusiness.api.PlanLimitException;
import com.privovio.basebusiness.api.TokenExpiredException;
import com.privovio.basebusiness.retrofit.RetrofitResponseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

import timber.log.Timber;

public class ErrorToaster {
    private Context context;
    private ErrorMessageManager config;

    public ErrorToaster(Context context) {
        this.context = context;
        // Looks up the shared ErrorMessageManager from the app component once; extractMessage
        // passes it on each call.
        config = App.getComponent(context).errorMessageManager();
    }

    private String extractMessage(RetrofitResponseException exp) {
        return ErrorMessages.getErrorMessage(exp, config);
    }

    public void showResToast(final int resId) {
        // Task.call on UI_THREAD_EXECUTOR moves the toast onto the main thread, since Toast must
        // be shown from a looper thread.
        Task.call(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void showToast(final String message) {
        Task.call(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void handleError(Throwable error) {
        // Order matters: timeouts are tested before connection failures, and both before response
        // errors.
        if (error instanceof TimeoutException || error instanceof SocketTimeoutException) {
            showResToast(StringResources.uum_network_timeout);
        } else if (error instanceof ConnectException || error instanceof UnknownHostException) {
            showResToast(StringResources.uum_no_network);
        } else if (error instanceof RetrofitResponseException) {
            handleResponseError((RetrofitResponseException) error);
        } else if (error instanceof PlanLimitException || error instanceof ManagePermissionException || error instanceof TokenExpiredException) {
            // no toast for these errors
        } else {
            // Only unclassified errors are passed to Timber.w before the generic toast.
            Timber.w(error);
            showResToast(StringResources.uum_error_unknown);
        }
    }

    public void showLoadingError() {
        showResToast(StringResources.uum_loading_error);
    }

    public void showNotConnectedError() {
        showResToast(StringResources.uum_network_not_connect);
    }

    public void handleResponseError(RetrofitResponseException error) {
        String message = extractMessage(error);
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        } else {
            // Falls back to the exception's own message when ErrorMessages returns null or empty.
            showToast(error.getMsg());
        }
    }
}
