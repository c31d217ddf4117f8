/*
 * Registers NfcFaceRoutes with RouteRegistry under UriRouteAnnotation, naming a generated
 * initializer class by string, with the flag set to false.
 */
package app.route.init;

import app.common.route.registry.RouteRegistry;
import app.routes.NfcFaceRoutes;
import app.common.route.uri.UriRouteAnnotation;

public class NfcFaceUriRouteInit {
    public static void register() {
        RouteRegistry.register(UriRouteAnnotation.class, "com.privovio.router.generated.UriAnnotationInit_51629920fc04e1eb12ea69fa7fd61a83", NfcFaceRoutes.class, false);
    }
}
