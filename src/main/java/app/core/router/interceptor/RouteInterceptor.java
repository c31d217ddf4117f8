package app.core.router.interceptor;

import app.core.router.RouteRequest;

/**
 * Runs before a route's screen is started. It must answer through the callback; a route whose
 * interceptor never answers stays pending.
 */
public interface RouteInterceptor {
    void intercept(RouteRequest request, InterceptorCallback callback);
}
