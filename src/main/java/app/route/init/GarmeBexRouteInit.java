package app.route.init;

import app.garmebex.view.GarmeBexView;
import app.common.route.registry.RouteRegistry;
import com.privovio.garmebex.service.GarmeBexManager;

public class GarmeBexRouteInit {
    public static void register() {
        // Registers GarmeBexManager as the GarmeBexView provider under "/singleton", flag true.
        RouteRegistry.register(GarmeBexView.class, "/singleton", GarmeBexManager.class, true);
    }
}
