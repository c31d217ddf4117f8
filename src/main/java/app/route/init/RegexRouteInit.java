/*
 * Registers SsoRoutes with RouteRegistry under RegexHandlerType, the same type
 * RegexAnnotationHandler passes to HandlerRegistry.loadAnnotation, with the flag false.
 */
package app.route.init;

import app.route.regex.RegexHandlerType;
import app.common.route.registry.RouteRegistry;
import app.routes.SsoRoutes;

public class RegexRouteInit {
    public static void register() {
        RouteRegistry.register(RegexHandlerType.class, "com.privovio.router.generated.RegexAnnotationInit_4f394dde473bda836b1b63b28da04a2a", SsoRoutes.class, false);
    }
}
