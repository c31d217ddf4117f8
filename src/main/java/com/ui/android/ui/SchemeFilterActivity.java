/*
 * Passes the intent that launched this activity to the router and finishes the activity when the
 * router reports either success or failure.
 */
package com.ui.android.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.core.router.Router;
import app.core.router.callback.RouteCallback;
import app.core.router.RouteRequest;

public class SchemeFilterActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timber.log.Timber.d("onCreate");
        // finish() is called in both callbacks, so the activity ends whatever the route result is.
        Router.startFromIntent(this, new RouteCallback() {
            @Override
            public void onSuccess(RouteRequest routeResult) {
                timber.log.Timber.d("onSuccess");
                finish();
            }

            @Override
            public void onError(RouteRequest routeResult, int error) {
                timber.log.Timber.d("onError");
                finish();
            }
        });
    }

}
