/*
 * Registers SystemLogProvider as the LogApi implementation with RouteRegistry under "/singleton",
 * with the flag true.
 */
package app.route.init;

import app.logs.LogApi;
import app.common.route.registry.RouteRegistry;
import com.ui.systemlog.provider.SystemLogProvider;

public class SystemLogRouteInit {
    public static void register() {
        RouteRegistry.register(LogApi.class, "/singleton", SystemLogProvider.class, true);
    }
}
