/*
 * Registers MainRoutes with RouteRegistry under UriRouteAnnotation, naming a generated initializer
 * class by string, with the flag set to false.
 */
package app.route.init;

import app.common.route.registry.RouteRegistry;
import app.routes.MainRoutes;
import app.common.route.uri.UriRouteAnnotation;

public class MainUriRouteInit {
    public static void register() {
        RouteRegistry.register(UriRouteAnnotation.class, "com.privovio.router.generated.UriAnnotationInit_69e8902c13425e2c19faf33ea21042e9", MainRoutes.class, false);
    }
}
