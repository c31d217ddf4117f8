package app.router.core.uri;

import app.common.route.uri.UriRouteAnnotation;

/**
 * Implemented by each app/routes/*Routes class: adds its screens to the path table.
 */
public interface RouteRegistrar extends UriRouteAnnotation {
    @Override
    void register(RouteRegistry registry);
}
