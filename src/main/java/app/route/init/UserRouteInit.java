/*
 * Registers UserDataService as the UserApi implementation with RouteRegistry under "/singleton",
 * with the flag true.
 */
package app.route.init;

import app.user.UserApi;
import app.common.route.registry.RouteRegistry;
import com.privovio.user.service.UserDataService;

public class UserRouteInit {
    public static void register() {
        RouteRegistry.register(UserApi.class, "/singleton", UserDataService.class, true);
    }
}
