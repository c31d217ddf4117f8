package app.common.route.core;

import app.core.router.RouteRequest;
import app.core.router.callback.RouteCallback;

/**
 * Something a request can be routed to: a handler of matching uris, or a chain of them.
 */
public abstract class RouteEndpoint {

    /** Whether this endpoint takes the request; a chain asks each of its handlers in turn. */
    protected boolean shouldHandle(RouteRequest request) {
        return true;
    }

    public abstract void handle(RouteRequest request, RouteCallback callback);
}
