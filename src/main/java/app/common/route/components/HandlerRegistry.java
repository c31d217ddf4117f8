/*
 * Instantiates each class registered under a registrar type, in registration order, and has it
 * register its routes into the given handler.
 */
package app.common.route.components;

import app.common.route.core.RouteLog;
import app.common.route.registry.RouteRegistry;

/**
 * Lets every registrar registered under a type add its routes to a handler.
 */
public final class HandlerRegistry {
    private HandlerRegistry() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void loadAnnotation(Object handler, Class<?> type) {
        for (Class<?> impl : RouteRegistry.getImplementations(type)) {
            // With a null context only the no-argument constructor is tried; a class that cannot
            // be built gives null, which lands in the error branch below.
            Object registrar = RouteRegistry.newInstance(impl, null);
            if (registrar instanceof RouteHandlerContract) {
                ((RouteHandlerContract) registrar).register(handler);
            } else {
                RouteLog.error(new IllegalStateException("Cannot load routes of " + impl.getName()));
            }
        }
    }
}
