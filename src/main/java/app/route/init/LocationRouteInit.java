/*
 * Registers LocationServiceImpl as the DoorFeedbackApi implementation with RouteRegistry under the
 * "/singleton" key, with the flag true.
 */
package app.route.init;

import app.door.presenter.DoorFeedbackApi;
import app.common.route.registry.RouteRegistry;
import com.ui.location.service.LocationServiceImpl;

public class LocationRouteInit {
    public static void register() {
        RouteRegistry.register(DoorFeedbackApi.class, "/singleton", LocationServiceImpl.class, true);
    }
}
