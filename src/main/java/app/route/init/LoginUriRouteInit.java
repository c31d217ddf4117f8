/*
 * Registers LoginRoutes with RouteRegistry under UriRouteAnnotation, naming a generated
 * initializer class by string, with the flag set to false.
 */
package app.route.init;

import app.common.route.registry.RouteRegistry;
import app.routes.LoginRoutes;
import app.common.route.uri.UriRouteAnnotation;

public class LoginUriRouteInit {
    public static void register() {
        RouteRegistry.register(UriRouteAnnotation.class, "com.privovio.router.generated.UriAnnotationInit_bee76237d16b67be70da8fc7d56a4686", LoginRoutes.class, false);
    }
}
