/*
 * Registers AccessRoutes with RouteRegistry under UriRouteAnnotation, naming a generated
 * initializer class by string, with the flag set to false.
 */
package app.route.init;

import app.common.route.registry.RouteRegistry;
import app.routes.AccessRoutes;
import app.common.route.uri.UriRouteAnnotation;

public class AccessUriRouteInit {
    public static void register() {
        RouteRegistry.register(UriRouteAnnotation.class, "com.privovio.router.generated.UriAnnotationInit_6450e24af086cfad57e77942bc84fc01", AccessRoutes.class, false);
    }
}
