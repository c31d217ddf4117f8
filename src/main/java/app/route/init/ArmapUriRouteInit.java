/*
 * Registers ArmapRoutes with RouteRegistry under UriRouteAnnotation, naming a generated
 * initializer class by string, with the flag set to false.
 */
package app.route.init;

import app.common.route.registry.RouteRegistry;
import app.routes.ArmapRoutes;
import app.common.route.uri.UriRouteAnnotation;

public class ArmapUriRouteInit {
    public static void register() {
        RouteRegistry.register(UriRouteAnnotation.class, "com.privovio.router.generated.UriAnnotationInit_fe6cec069c4d18beaf00d839bbb788da", ArmapRoutes.class, false);
    }
}
