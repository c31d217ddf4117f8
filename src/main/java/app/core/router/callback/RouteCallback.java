package app.core.router.callback;

import app.core.router.RouteRequest;

/**
 * Told how a route ended: the screen was started, or the route stopped with a code
 * (RouteRequest.CODE_NOT_FOUND when no route matches the path, an interceptor's own code when it
 * stops the route).
 */
public interface RouteCallback {
    void onSuccess(RouteRequest request);

    void onError(RouteRequest request, int code);
}
