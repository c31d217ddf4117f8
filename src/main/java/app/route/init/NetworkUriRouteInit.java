/*
 * Registers NetworkRoutes with RouteRegistry under UriRouteAnnotation, naming a generated
 * initializer class by string, with the flag set to false.
 */
package app.route.init;

import app.common.route.registry.RouteRegistry;
import app.routes.NetworkRoutes;
import app.common.route.uri.UriRouteAnnotation;

public class NetworkUriRouteInit {
    public static void register() {
        RouteRegistry.register(UriRouteAnnotation.class, "com.privovio.router.generated.UriAnnotationInit_883d15f2518e3f3f42a077b9cfb149d1", NetworkRoutes.class, false);
    }
}
