/*
 * Registers PolicyServiceImpl as the PermissionPolicyApi implementation with RouteRegistry under
 * the "/singleton" key, with the flag true.
 */
package app.route.init;

import app.permission.policy.PermissionPolicyApi;
import app.common.route.registry.RouteRegistry;
import com.privovio.policy.service.PolicyServiceImpl;

public class PolicyRouteInit {
    public static void register() {
        RouteRegistry.register(PermissionPolicyApi.class, "/singleton", PolicyServiceImpl.class, true);
    }
}
