/*
 * Registers BrowserRoutes with RouteRegistry under UriRouteAnnotation, naming a generated
 * initializer class by string, with the flag set to false.
 */
package app.route.init;

import app.common.route.registry.RouteRegistry;
import app.routes.BrowserRoutes;
import app.common.route.uri.UriRouteAnnotation;

public class BrowserUriRouteInit {
    public static void register() {
        RouteRegistry.register(UriRouteAnnotation.class, "com.privovio.router.generated.UriAnnotationInit_2621284c214343dc8c683e8e3828fef7", BrowserRoutes.class, false);
    }
}
