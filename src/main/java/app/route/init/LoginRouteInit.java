/*
 * Registers LoginServiceImpl as the AuthApi implementation with RouteRegistry under "/singleton",
 * with the flag true.
 */
package app.route.init;

import app.auth.AuthApi;
import app.common.route.registry.RouteRegistry;
import com.privovio.login.service.LoginServiceImpl;

public class LoginRouteInit {
    public static void register() {
        RouteRegistry.register(AuthApi.class, "/singleton", LoginServiceImpl.class, true);
    }
}
