/*
 * Registers PinRouter as the FingerprintPinApi implementation with RouteRegistry under the
 * "/singleton" key, with the flag true.
 */
package app.route.init;

import app.fingerprint.FingerprintPinApi;
import app.common.route.registry.RouteRegistry;
import com.raldero.watchdog.service.PinRouter;

public class WatchdogRouteInit {
    public static void register() {
        RouteRegistry.register(FingerprintPinApi.class, "/singleton", PinRouter.class, true);
    }
}
