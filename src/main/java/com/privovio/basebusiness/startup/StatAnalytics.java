/*
 * Lazily created singleton that sets up Firebase Analytics, with helpers that build event
 * parameter bundles for send, verify and HTTP failure outcomes.
 */
package com.privovio.basebusiness.startup;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class StatAnalytics {
    private static Context appContext;
    private static StatAnalytics instance;

    private StatAnalytics(Context context) {
        // Only the application context is passed on, not the context the caller supplied.
        FirebaseAnalytics.getInstance(context.getApplicationContext());
    }

    public static StatAnalytics getInstance() {
        // If the instance is null but init has stored a context, the instance is rebuilt from it;
        // before any init, this returns null.
        if (instance == null && appContext != null) {
            init(appContext);
        }
        return instance;
    }

    public static void init(Context context) {
        // Each call replaces the singleton with a new instance.
        appContext = context.getApplicationContext();
        instance = new StatAnalytics(appContext);
    }

    public void logSendFailed(boolean isTwilio) {
        Bundle params = new Bundle();
        // Each outcome bundle holds a result flag and a type chosen by isTwilio: true gives twillo
        // and false gives agroa.
        params.putBoolean(RESULT, false);
        params.putString(TYPE, isTwilio ? TWILLO : AGROA);
    }

    public void logSendSucceeded(boolean isTwilio) {
        Bundle params = new Bundle();
        params.putBoolean(RESULT, true);
        params.putString(TYPE, isTwilio ? TWILLO : AGROA);
    }

    public void logVerifyFailed(boolean isTwilio) {
        Bundle params = new Bundle();
        params.putBoolean(RESULT, false);
        params.putString(TYPE, isTwilio ? TWILLO : AGROA);
    }

    public void logVerifySucceeded(boolean isTwilio) {
        Bundle params = new Bundle();
        params.putBoolean(RESULT, true);
        params.putString(TYPE, isTwilio ? TWILLO : AGROA);
    }

    public void logHttpFailure(String url, int code) {
        Bundle params = new Bundle();
        params.putString("category", "http fail");
        params.putString("url", url);
        params.putInt("code", code);
    }


    private static final String TYPE = "type";
    private static final String RESULT = "result";
    private static final String TWILLO = "twillo";
    private static final String AGROA = "agroa";
}
