/*
 * Registers NotificationRoutes with RouteRegistry under UriRouteAnnotation, naming a generated
 * initializer class by its fully qualified string, with the flag set to false.
 */
package app.route.init;

import app.common.route.registry.RouteRegistry;
import app.routes.NotificationRoutes;
import app.common.route.uri.UriRouteAnnotation;

public class NotificationUriRouteInit {
    public static void register() {
        RouteRegistry.register(UriRouteAnnotation.class, "com.privovio.router.generated.UriAnnotationInit_668e655e6a1e4f262508f28920ecff61", NotificationRoutes.class, false);
    }
}
