package com.ui.android.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import h.q.d.e_2;
import h.q.d.g_2;
import h.q.e.a;
import h.q.e.c;
import h.q.e.h.d;
import h.q.e.h.i_2;

/**
 * Routes a URL in the background; IntentService handles one intent at a time on a worker thread.
 */
public class RouteIntentService extends IntentService {

    public RouteIntentService() {
        // The string names the worker thread.
        super("router");
    }
    e_2 logger = g_2.a().b("ui","RouteIntentService");

    private static final String ACTION_DO_ROUTE = "com.privovio.passport.ACTION_DO_ROUTE";
    private static final String EXTRA_BUNDLE = "EXTRA_BUNDLE";
    private static final String EXTRA_ROUTE_URL = "EXTRA_ROUTE_URL";
    private static final String EXTRA_ROUTE_FLAG = "EXTRA_ROUTE_FLAG";


    /**
     * Never sets EXTRA_ROUTE_FLAG, so intents built here always route with flag 0.
     */
    public static Intent createIntent(Context context, Bundle bundle, String penguinRouteUrl) {
        final Intent intent = new Intent(context, RouteIntentService.class);
        intent.setAction(ACTION_DO_ROUTE);
        intent.putExtra(EXTRA_BUNDLE, bundle);
        intent.putExtra(EXTRA_ROUTE_URL, penguinRouteUrl);
        return intent;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        logger.c("onHandleIntent:" + intent);
        // The intent may be null, so it is checked before reading the action.
        if (intent != null) {
            final String action = intent.getAction();
            // Intents with any other action are ignored without logging.
            if (ACTION_DO_ROUTE.equals(action)) {
                Bundle bundle = intent.getBundleExtra(EXTRA_BUNDLE);
                String routeUrl = intent.getStringExtra(EXTRA_ROUTE_URL);
                // Defaults to 0 when the extra is missing.
                int flag = intent.getIntExtra(EXTRA_ROUTE_FLAG, 0);
                // A null or empty URL is dropped without logging, and nothing is routed.
                if (!TextUtils.isEmpty(routeUrl)) {
                    // The uum:// scheme becomes a plain router path
                    a routeRequest = c.b(routeUrl.replace("uum://", "/"));
                    routeRequest.d(bundle);
                    routeRequest.g(flag);
                    routeRequest.m(new d() {

                        @Override
                        public void b(i_2 routeResult) {
                            logger.c("onSuccess:" + routeResult);
                        }

                        @Override
                        public void a(i_2 routeResult, int error) {
                            logger.c("onError:" + routeResult + "," + error);
                        }
                    });
                    // Routing starts from the service's context; the callbacks above only log the
                    // result.
                    routeRequest.n(this);
                }
            }

        }
    }
}
