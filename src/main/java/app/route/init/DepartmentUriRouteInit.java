/*
 * Registers DepartmentRoutes with RouteRegistry under UriRouteAnnotation, naming a generated
 * initializer class by its fully qualified string, with the flag set to false.
 */
package app.route.init;

import app.common.route.registry.RouteRegistry;
import app.routes.DepartmentRoutes;
import app.common.route.uri.UriRouteAnnotation;

public class DepartmentUriRouteInit {
    public static void register() {
        RouteRegistry.register(UriRouteAnnotation.class, "com.privovio.router.generated.UriAnnotationInit_82ffb95107955f4297b03c5fb52042be", DepartmentRoutes.class, false);
    }
}
