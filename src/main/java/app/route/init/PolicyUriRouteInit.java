/*
 * Registers PolicyRoutes with RouteRegistry under UriRouteAnnotation, naming a generated
 * initializer class by string, with the flag set to false.
 */
package app.route.init;

import app.common.route.registry.RouteRegistry;
import app.routes.PolicyRoutes;
import app.common.route.uri.UriRouteAnnotation;

public class PolicyUriRouteInit {
    public static void register() {
        RouteRegistry.register(UriRouteAnnotation.class, "com.privovio.router.generated.UriAnnotationInit_c154fbdf7a904b4886a97556a3da4bf2", PolicyRoutes.class, false);
    }
}
