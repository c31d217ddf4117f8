/*
 * Registers WatchDogRoutes with RouteRegistry under UriRouteAnnotation, naming a generated
 * initializer class by string, with the flag set to false.
 */
package app.route.init;

import app.common.route.registry.RouteRegistry;
import app.routes.WatchDogRoutes;
import app.common.route.uri.UriRouteAnnotation;

public class WatchDogUriRouteInit {
    public static void register() {
        RouteRegistry.register(UriRouteAnnotation.class, "com.privovio.router.generated.UriAnnotationInit_589a063ea9aa4e039fe5102973ef9f2d", WatchDogRoutes.class, false);
    }
}
