/*
 * Registers ApplicationRoutes with RouteRegistry under UriRouteAnnotation, naming a generated
 * initializer class by its fully qualified string, with the flag set to false.
 */
package app.route.init;

import app.common.route.registry.RouteRegistry;
import app.routes.ApplicationRoutes;
import app.common.route.uri.UriRouteAnnotation;

public class ApplicationUriRouteInit {
    public static void register() {
        RouteRegistry.register(UriRouteAnnotation.class, "com.privovio.router.generated.UriAnnotationInit_f5955740eef11cfcc7dc7fd4684e1386", ApplicationRoutes.class, false);
    }
}
