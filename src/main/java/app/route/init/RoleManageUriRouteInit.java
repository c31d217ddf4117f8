/*
 * Registers RoleManageRoutes with RouteRegistry under UriRouteAnnotation, naming a generated
 * initializer class by its fully qualified string, with the flag set to false.
 */
package app.route.init;

import app.common.route.registry.RouteRegistry;
import app.routes.RoleManageRoutes;
import app.common.route.uri.UriRouteAnnotation;

public class RoleManageUriRouteInit {
    public static void register() {
        RouteRegistry.register(UriRouteAnnotation.class, "com.privovio.router.generated.UriAnnotationInit_67c35473e6a73f9c59659a8c7099e50a", RoleManageRoutes.class, false);
    }
}
