/*
 * Route callback that, when a route fails, takes the error message from the request extras or, if
 * it is absent, picks a localized default by error code, then appends the code in parentheses.
 */
package com.privovio.basebusiness.router;

import android.content.Context;
import android.text.TextUtils;

import com.privovio.basebusiness.StringResources;

import app.core.router.callback.RouteCallback;
import app.core.router.RouteRequest;

public class RouteErrorHandler implements RouteCallback {
    public static final RouteErrorHandler INSTANCE = new RouteErrorHandler();

    @Override
    public void onError(RouteRequest routeInfo, int code) {
        String msg = routeInfo.getExtra(String.class, "com.privovio.router.core.error.msg", null);
        Context context = routeInfo.getContext();
        // Code 2 keeps the extra as it is, even when empty; otherwise 403 and 404 get their own
        // strings, and any other code, such as 500, gets fail_to_open.
        if (TextUtils.isEmpty(msg) && code != 2) {
            switch (code) {
                case 403:
                    msg = context.getString(StringResources.no_permission);
                    break;

                case 404:
                    msg = context.getString(StringResources.unsupported_url);
                    break;

                default:
                    msg = context.getString(StringResources.fail_to_open);
                    break;
            }
        }

        // The message is built but not shown.
        msg = msg + "(" + code + ")";
    }

    @Override
    public void onSuccess(RouteRequest routeInfo) {

    }
}
