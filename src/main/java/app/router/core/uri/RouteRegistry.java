/*
 * Stores routes in insertion order, keyed by scheme, host and path, with a null part treated as
 * empty. Registering the same key again replaces the earlier route, and find uses the same key.
 */
package app.router.core.uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.router.interceptor.RouteInterceptor;

/**
 * The path table the RouteRegistrar classes (app/routes) fill: scheme, host and path of a screen,
 * the activity class it opens and the interceptors that run first.
 */
public class RouteRegistry {

    public static final class Route {
        public final String scheme;
        public final String host;
        public final String path;
        /**
         * Kept exactly as given; it can be null.
         */
        public final String activityClassName;
        public final boolean exported;
        public final List<RouteInterceptor> interceptors;

        Route(String scheme, String host, String path, String activityClassName, boolean exported,
              List<RouteInterceptor> interceptors) {
            this.scheme = scheme;
            this.host = host;
            this.path = path;
            this.activityClassName = activityClassName;
            this.exported = exported;
            this.interceptors = interceptors;
        }
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();

    public void addRoute(String scheme, String host, String path, String activityClassName,
                         boolean exported, RouteInterceptor... interceptors) {
        // A null varargs array gives an empty list. Otherwise the array is copied, so later
        // changes to the caller's array do not reach the route.
        List<RouteInterceptor> list = interceptors == null
                ? Collections.<RouteInterceptor>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(Arrays.asList(interceptors)));
        // A repeated key overwrites the earlier route but keeps its first position, so size()
        // counts distinct keys.
        routes.put(key(scheme, host, path),
                new Route(nonNull(scheme), nonNull(host), nonNull(path), activityClassName, exported, list));
    }

    /** The route registered for this scheme, host and path, or null. */
    public Route find(String scheme, String host, String path) {
        return routes.get(key(scheme, host, path));
    }

    public int size() {
        return routes.size();
    }

    private static String key(String scheme, String host, String path) {
        return nonNull(scheme) + "://" + nonNull(host) + nonNull(path);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
