package app.common.route.uri;

import app.common.route.components.RouteHandlerContract;
import app.router.core.uri.RouteRegistry;

/**
 * The type under which the route-init classes register the path-table registrars.
 */
public interface UriRouteAnnotation extends RouteHandlerContract<RouteRegistry> {
}
