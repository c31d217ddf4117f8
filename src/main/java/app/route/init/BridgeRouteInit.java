/*
 * Registers ArMapRepositoryImpl as the MapRepository implementation with RouteRegistry under the
 * "/singleton" key, with the flag set to true.
 */
package app.route.init;

import app.common.route.registry.RouteRegistry;
import com.ui.armap.door.MapRepository;
import com.ui.bridgeimpl.armap.ArMapRepositoryImpl;

public class BridgeRouteInit {
    public static void register() {
        RouteRegistry.register(MapRepository.class, "/singleton", ArMapRepositoryImpl.class, true);
    }
}
