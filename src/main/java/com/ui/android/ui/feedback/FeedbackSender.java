package com.ui.android.ui.feedback;

import android.content.Context;

import com.google.gson.JsonObject;
import com.privovio.basebusiness.App;

import java.io.IOException;

import io.reactivex.Completable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a feedback note, with the app and user it comes from, to the feedback upload address.
 */
public class FeedbackSender {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Context context;
    private final OkHttpClient client;

    public FeedbackSender(Context context, OkHttpClient client) {
        this.context = context;
        this.client = client;
    }

    /** Completes when the server accepted the note; errors on a network failure or an error answer. */
    public Completable send(String uploadUrl, String appName, String appVersion, String userId, String note) {
        return Completable.fromAction(() -> {
            JsonObject body = new JsonObject();
            body.addProperty("app_name", appName);
            body.addProperty("app_version", appVersion);
            body.addProperty("user_id", userId);
            body.addProperty("note", note);
            body.addProperty("package_name", context.getPackageName());
            Request request = new Request.Builder()
                    .url(uploadUrl)
                    // The API answers a call without the session's token as unauthorized.
                    .header("authorization", "Bearer " + App.getComponent(context).sessionManager().getAccessToken())
                    .post(RequestBody.create(JSON, body.toString()))
                    .build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("feedback upload failed: HTTP " + response.code());
                }
                String answer = response.body() != null ? response.body().string() : "";
                // The API answers HTTP 200 with an error code in its envelope.
                if (answer.contains("\"code\"") && !answer.contains("\"SUCCESS\"")) {
                    throw new IOException("feedback upload failed: " + answer);
                }
            }
        });
    }
}
