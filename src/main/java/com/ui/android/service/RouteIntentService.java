/*
 * Performs router navigation off the main thread. createIntent packs a route URL and a bundle into
 * an intent with a private action. IntentService runs onHandleIntent for one intent at a time on
 * its worker thread; it unpacks the intent, rewrites the scheme prefix, builds a RouteRequest and
 * navigates with this service as the context, logging the outcome.
 */
package com.ui.android.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.core.log.Logger;
import app.core.log.AnalyticsTracker;
import app.core.router.RouteRequest;
import app.core.router.Router;
import app.core.router.callback.RouteCallback;

/**
 * Routes RouteRequest URL in the background; IntentService handles one intent at RouteRequest time on RouteRequest worker thread.
 */
public class RouteIntentService extends IntentService {

    public RouteIntentService() {
        // IntentService uses this name for its worker thread.
        super("router");
    }
    Logger logger = AnalyticsTracker.getInstance().getLogger("ui","RouteIntentService");

    private static final String ACTION_DO_ROUTE = "com.privovio.passport.ACTION_DO_ROUTE";
    private static final String EXTRA_BUNDLE = "EXTRA_BUNDLE";
    private static final String EXTRA_ROUTE_URL = "EXTRA_ROUTE_URL";
    private static final String EXTRA_ROUTE_FLAG = "EXTRA_ROUTE_FLAG";


    /**
     * The intent gets no EXTRA_ROUTE_FLAG entry, so a route started through this method navigates
     * with flag 0.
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
        logger.debug("onHandleIntent:" + intent);
        if (intent != null) {
            final String action = intent.getAction();
            // An intent with any other action, or with none, is ignored without logging beyond the
            // debug line above.
            if (ACTION_DO_ROUTE.equals(action)) {
                Bundle bundle = intent.getBundleExtra(EXTRA_BUNDLE);
                String routeUrl = intent.getStringExtra(EXTRA_ROUTE_URL);
                int flag = intent.getIntExtra(EXTRA_ROUTE_FLAG, 0);
                // A null or empty URL skips routing entirely, and neither callback fires.
                if (!TextUtils.isEmpty(routeUrl)) {
                    // The uum:// scheme becomes RouteRequest plain router path
                    RouteRequest routeRequest = Router.build(routeUrl.replace("uum://", "/"));
                    routeRequest.withBundle(bundle);
                    routeRequest.addFlags(flag);
                    // Both outcomes are only logged; nothing is retried or reported back to
                    // whoever started the service.
                    routeRequest.withCallback(new RouteCallback() {

                        @Override
                        public void onSuccess(RouteRequest routeResult) {
                            logger.debug("onSuccess:" + routeResult);
                        }

                        @Override
                        public void onError(RouteRequest routeResult, int error) {
                            logger.debug("onError:" + routeResult + "," + error);
                        }
                    });
                    routeRequest.navigate(this);
                }
            }

        }
    }
}
