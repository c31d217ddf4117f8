/*
 * OkHttp interceptor that stamps each non-media request with a user agent, device identity headers
 * and a client type. When a marker header asks for it, it also appends a site_id query parameter.
 * After the call, replies with status 400 to 599 are reported to StatAnalytics. Requests ending in
 * an image or .apk extension go out without the added headers.
 */
package com.privovio.basebusiness.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.basebusiness.startup.StatAnalytics;
import com.privovio.basebusiness.helpers.AppUtils;

import java.io.IOException;

import app.core.log.AnalyticsTracker;
import app.core.log.Logger;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * UUMInterceptor
 */
public class UumInterceptor implements Interceptor {

    SessionManager session;

    Gson gson;

    ApiEndpoints endpoints;

    Context context;

    AppPreferences settings;

    LocationPreferences siteInfo;


    /**
     * Built once from the context by AppUtils and reused. A null or empty value is rebuilt on the
     * next call.
     */
    private String cachedUserAgent;

    private final Logger log = AnalyticsTracker.getInstance().getLogger("http", "UUMInterceptor");

    private String getUserAgent() {
        if (TextUtils.isEmpty(cachedUserAgent)) {
            cachedUserAgent = AppUtils.buildUserAgent(context);
        }
        return cachedUserAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder builder = request.newBuilder();

        //forbid add additional headers
        if (endpoints.isNotMediaRequest(request)) {
            // A user agent set by the caller is kept; only a missing or empty one gets the cached
            // value.
            String user_agent = request.header("user-agent");

            if (TextUtils.isEmpty(user_agent)) {

                builder.addHeader("user-agent", getUserAgent());

                request = builder.build();
            }
            // Uses builder.addHeader, which adds header values, so a request that already has these
            // headers ends up with duplicates.
            builder.addHeader("x-device-fingerprint", settings.getFingerprint())
                    .addHeader("device_id", settings.getDeviceId())
                    .addHeader("X-Device-Id", settings.getClientUniqueId())
                    .addHeader("Client-Type", "app-android");

            // The marker is read from the request and then removed, so it is not sent. site_id
            // comes from the checked building id; an empty id leaves the URL unchanged and logs a
            // warning.
            String siteIdFlag = request.header("header_mark_android_client_need_site_id");
            if ("true".equals(siteIdFlag)) {
                builder.removeHeader("header_mark_android_client_need_site_id");
                String siteId = siteInfo.getCheckedBuildingId();
                if (!TextUtils.isEmpty(siteId)) {
                    // Starts from the incoming URL, so existing query parameters stay and site_id
                    // is added after them. A URL that already has site_id gets a second one.
                    HttpUrl.Builder url = request.url().newBuilder();
                    url.addQueryParameter("site_id", siteId);
                    builder.url(url.build());
                } else {
                    log.warn("site_id is null");
                }
            }
        }

        Response response = chain.proceed(builder.build());
        // The failure is logged with the URL as it was before site_id was added, because request
        // is not the rebuilt one.
        if(response.code() >= 400 && response.code() < 600) {
            StatAnalytics.getInstance().logHttpFailure(request.url().toString(), response.code());
        }
        return response;
    }
}
