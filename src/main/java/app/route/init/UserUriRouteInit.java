/*
 * Registers UserRoutes with RouteRegistry under UriRouteAnnotation, naming a generated initializer
 * class by string, with the flag set to false.
 */
package app.route.init;

import app.common.route.registry.RouteRegistry;
import app.routes.UserRoutes;
import app.common.route.uri.UriRouteAnnotation;

public class UserUriRouteInit {
    public static void register() {
        RouteRegistry.register(UriRouteAnnotation.class, "com.privovio.router.generated.UriAnnotationInit_d275e9a777178e8a18a8006b6f7c39d7", UserRoutes.class, false);
    }
}
