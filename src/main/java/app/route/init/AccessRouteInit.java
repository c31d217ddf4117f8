/*
 * Registers AccessDataSource as the AccessApi implementation with RouteRegistry under the
 * "/singleton" key, with the flag set to true.
 */
package app.route.init;

import app.access.service.AccessApi;
import app.common.route.registry.RouteRegistry;
import com.ui.access.repo.AccessDataSource;

public class AccessRouteInit {
    public static void register() {
        RouteRegistry.register(AccessApi.class, "/singleton", AccessDataSource.class, true);
    }
}
