/*
 * OkHttp interceptor that adds the session's bearer token to requests and watches JSON replies for
 * token or session failure codes. If the session is mock-enabled, it logs out, posts a Flag event
 * and fails every call. If the session is logged out, requests pass through untouched. When a
 * reply carries a failure code, the call fails with TokenExpiredException and a non-cancelable
 * session-expired dialog is queued on the main thread. dialogShowing limits this to one dialog at
 * a time, until its OK button posts a Flag and clears the flag.
 */
package com.privovio.basebusiness.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privovio.basebusiness.ActivityTracker;
import com.privovio.basebusiness.R;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.model.Flag;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import app.core.log.AnalyticsTracker;
import app.core.log.Logger;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public class TokenInterceptor implements Interceptor {

    SessionManager session;

    Gson gson;

    ApiEndpoints endpoints;

    Context context;

    ActivityTracker activityTracker;

    private final Logger log = AnalyticsTracker.getInstance().getLogger("http", "TokenInterceptor");

    /**
     * Compares key with each value's toString, ignoring case. So the numeric -11 matches the JSON
     * code "-11", and "e_u_invalid_session" matches its upper-case form.
     */
    private boolean containsIgnoreCase(String key, Object... values) {
        for(Object obj: values) {
            if(obj.toString().equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set on the main thread once the dialog shows. Cleared by the OK button, by a failed show, or
     * by a non-matching reply code on a network thread.
     */
    private boolean dialogShowing = false;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs on the main thread via mainHandler. It does nothing, not even logging out, when a
     * dialog is already up or no activity is tracked.
     */
    private void showSessionExpiredDialog() {
        log.debug("onTokenExpired:" + dialogShowing);
        if(dialogShowing) {
            return;
        }
        Activity activity = activityTracker.getTopActivity();
        log.debug("onTokenExpired activity:" + activity);
        if(activity == null) {
            return;
        }
        // Logs out before building the dialog, so the session is cleared even if showing the
        // dialog throws.
        session.logout();
        try {
            com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
            dialog.title(R.string.session_expired_title);
            dialog.content(R.string.session_expired_content);
            dialog.positiveText(R.string.uum_ok);
            dialog.canceledOnTouchOutside(false);
            dialog.cancelable(false);
            dialog.onPositive((dialog1, which) -> {
                EventBus.getDefault().post(new Flag());
                dialogShowing = false;
            });
            dialog.show();
            // Set only after show() returns; if it throws, the catch clears it.
            dialogShowing = true;
        } catch (Exception e) {
            e.printStackTrace();
            dialogShowing =false;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (session.isMockEnabled()) {
            log.debug("hasIllegalLoginState");
            session.logout();
            EventBus.getDefault().post(new Flag());
            throw new TokenExpiredException("CODE_ILLEGAL_LOGIN_STATE");
        } else {
            if (!session.isLoggedIn()) {
                return chain.proceed(request);
            }

            session.checkToken();

            // An authorization header already on the request, such as the one deletePushToken
            // passes, is kept as is.
            if (TextUtils.isEmpty(request.header("authorization"))) {
                Request.Builder builder = request.newBuilder();
                builder.addHeader("authorization", "Bearer " + session.getAccessToken());
                request = builder.build();
            }

            final Response response = chain.proceed(request);
            ResponseBody body = response.body();
            MediaType contentType = body.contentType();
            // Only a body typed exactly "application/json; charset=utf-8" is inspected. Plain
            // "application/json", or different spacing, is returned unchecked.
            if (contentType == null || !contentType.toString().equals("application/json; charset=utf-8")) {
                return response;
            }

            // Read a copy of the buffered body so the response stays consumable
            BufferedSource source = body.source();
            // Requesting Long.MAX_VALUE loads the entire body into memory before it is parsed.
            source.request(Long.MAX_VALUE);
            final String baseDateText = source.buffer().clone().readString(contentType.charset());

            JsonElement element = new JsonParser().parse(baseDateText);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                // A body that is not an object, or has no code member, skips the check and leaves
                // dialogShowing as it was.
                if (object.has("code")) {
                    String code = object.get("code").getAsString();

                    // The lock orders the code check against the flag reset across concurrent
                    // responses on this instance.
                    synchronized (this){
                        if (containsIgnoreCase(code, -11,
                                -12,
                                "E_U_ACCESS_TOKEN_INVALID",
                                "E_U_ACCESS_TOKEN_EXPIRED",
                                "E_U_INVALID_SESSION"
                        )) {

                            log.debug("intercept:" + code);
                            // The dialog has to be built on the main thread, so it is posted
                            // there. The throw below happens at once, without waiting for the
                            // dialog.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    showSessionExpiredDialog();
                                }
                            });

                            throw new TokenExpiredException(code);
                        } else {
                            // Any other code clears the flag, so a later token failure can show
                            // the dialog again.
                            dialogShowing =false;
                        }
                    }


                }
            }
            return response;
        }
    }

}
