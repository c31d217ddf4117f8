package app.common.route.components;

import app.common.route.core.RouteEndpoint;
import app.common.route.core.RouteOption;
import app.common.route.registry.RouteRegistry;

/**
 * Makes the endpoint of a regex route from its holder: the endpoint itself, or its class.
 */
public final class HandlerFactory {
    private HandlerFactory() {
    }

    public static RouteEndpoint create(Object holder, boolean singleton, RouteOption... options) {
        if (holder instanceof RouteEndpoint) {
            return (RouteEndpoint) holder;
        }
        if (holder instanceof Class && RouteEndpoint.class.isAssignableFrom((Class<?>) holder)) {
            return (RouteEndpoint) RouteRegistry.newInstance((Class<?>) holder, null);
        }
        return null;
    }
}
