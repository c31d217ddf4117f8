/*
 * Registers ApplicationRepositoryImpl as the IdpApplicationApi implementation with RouteRegistry
 * under the "/singleton" key, with the flag set to true.
 */
package app.route.init;

import app.idp.application.IdpApplicationApi;
import app.common.route.registry.RouteRegistry;
import com.privovio.application.repository.ApplicationRepositoryImpl;

public class ApplicationRouteInit {
    public static void register() {
        RouteRegistry.register(IdpApplicationApi.class, "/singleton", ApplicationRepositoryImpl.class, true);
    }
}
