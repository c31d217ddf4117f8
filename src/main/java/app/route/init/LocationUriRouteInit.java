/*
 * Registers LocationRoutes with RouteRegistry under UriRouteAnnotation, naming a generated
 * initializer class by string, with the flag set to false.
 */
package app.route.init;

import app.common.route.registry.RouteRegistry;
import app.routes.LocationRoutes;
import app.common.route.uri.UriRouteAnnotation;

public class LocationUriRouteInit {
    public static void register() {
        RouteRegistry.register(UriRouteAnnotation.class, "com.privovio.router.generated.UriAnnotationInit_a48d9f999947e7f5649a1c3e8d3e5b9f", LocationRoutes.class, false);
    }
}
