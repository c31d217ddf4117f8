package app.route.init;

import app.common.route.registry.RouteRegistry;
import app.routes.GarmeBexRoutes;
import app.common.route.uri.UriRouteAnnotation;

public class GarmeBexUriRouteInit {
    public static void register() {
        // Adds GarmeBexRoutes URI routes. The initializer class name string is not
        // compile-checked.
        RouteRegistry.register(UriRouteAnnotation.class, "com.privovio.router.generated.UriAnnotationInit_a36e12955a3cd9579c735978ad8fe4c9", GarmeBexRoutes.class, false);
    }
}
