package app.router.core.regex;

import app.common.route.components.RouteHandlerContract;

/**
 * Implemented by the regex route classes (SsoRoutes).
 */
public interface InterceptorRegistrar extends RouteHandlerContract<InterceptorRegistry> {
    @Override
    void register(InterceptorRegistry registry);
}
