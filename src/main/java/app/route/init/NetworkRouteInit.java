package app.route.init;

import app.zalbenex.ZalbeNexApi;
import app.common.route.registry.RouteRegistry;
import com.privovio.network.service.NetworkService;

public class NetworkRouteInit {
    public static void register() {
        // Registers NetworkService as the ZalbeNexApi provider under "/singleton", flag true.
        RouteRegistry.register(ZalbeNexApi.class, "/singleton", NetworkService.class, true);
    }
}
