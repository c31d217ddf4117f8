/*
 * Registers SystemLogRoutes with RouteRegistry under UriRouteAnnotation, naming a generated
 * initializer class by string, with the flag set to false.
 */
package app.route.init;

import app.common.route.registry.RouteRegistry;
import app.routes.SystemLogRoutes;
import app.common.route.uri.UriRouteAnnotation;

public class SystemLogUriRouteInit {
    public static void register() {
        RouteRegistry.register(UriRouteAnnotation.class, "com.privovio.router.generated.UriAnnotationInit_c5bc6376924d12e39ca1b3f8a331a99", SystemLogRoutes.class, false);
    }
}
