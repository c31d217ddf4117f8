/*
 * Registers VisitorRoutes with RouteRegistry under UriRouteAnnotation, naming a generated
 * initializer class by string, with the flag set to false.
 */
package app.route.init;

import app.common.route.registry.RouteRegistry;
import app.routes.VisitorRoutes;
import app.common.route.uri.UriRouteAnnotation;

public class VisitorUriRouteInit {
    public static void register() {
        RouteRegistry.register(UriRouteAnnotation.class, "com.privovio.router.generated.UriAnnotationInit_869893d803d04dfc5d4079ca9050e176", VisitorRoutes.class, false);
    }
}
