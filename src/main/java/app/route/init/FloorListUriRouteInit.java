/*
 * Registers FloorListRoutes with RouteRegistry under UriRouteAnnotation, naming a generated
 * initializer class by string, with the flag set to false.
 */
package app.route.init;

import app.common.route.registry.RouteRegistry;
import app.routes.FloorListRoutes;
import app.common.route.uri.UriRouteAnnotation;

public class FloorListUriRouteInit {
    public static void register() {
        RouteRegistry.register(UriRouteAnnotation.class, "com.privovio.router.generated.UriAnnotationInit_1615ec52edd0ef094d98e2a7ba7c11a8", FloorListRoutes.class, false);
    }
}
