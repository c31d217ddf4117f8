package app.common.route.uri;

import app.common.route.core.RouteEndpoint;
import app.core.router.RouteRequest;
import app.core.router.callback.RouteCallback;

/**
 * Hands the request to the wrapped endpoint; subclasses decide in shouldHandle which requests it
 * takes.
 */
public class RouteWrapperHandler extends RouteEndpoint {
    private final RouteEndpoint handler;

    public RouteWrapperHandler(RouteEndpoint handler) {
        this.handler = handler;
    }

    @Override
    public void handle(RouteRequest request, RouteCallback callback) {
        handler.handle(request, callback);
    }
}
