package app.router.core.regex;

import app.common.route.core.RouteOption;

/**
 * Takes routes whose regex must match the whole uri; the holder handles the matching uri.
 */
public interface InterceptorRegistry {
    void addRoute(String pattern, Object holder, boolean singleton, int priority, RouteOption... options);
}
