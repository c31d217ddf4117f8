/*
 * Registers RoleManageNavigator as the RoleApi implementation with RouteRegistry under the
 * "/singleton" key, with the flag true.
 */
package app.route.init;

import app.role.RoleApi;
import app.common.route.registry.RouteRegistry;
import com.privovio.rolemanage.navigation.RoleManageNavigator;

public class RoleManageRouteInit {
    public static void register() {
        RouteRegistry.register(RoleApi.class, "/singleton", RoleManageNavigator.class, true);
    }
}
