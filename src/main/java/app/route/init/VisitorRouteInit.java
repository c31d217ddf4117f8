/*
 * Registers VisitorStartup as the MarkerApi implementation with RouteRegistry under "/singleton",
 * with the flag true.
 */
package app.route.init;

import app.marker.MarkerApi;
import app.common.route.registry.RouteRegistry;
import com.privovio.visitor.setup.VisitorStartup;

public class VisitorRouteInit {
    public static void register() {
        RouteRegistry.register(MarkerApi.class, "/singleton", VisitorStartup.class, true);
    }
}
