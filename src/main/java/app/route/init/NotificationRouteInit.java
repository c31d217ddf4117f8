/*
 * Registers NotificationFragmentFactory as the NotificationApi implementation with RouteRegistry
 * under the "/singleton" key, with the flag set to true.
 */
package app.route.init;

import app.notification.NotificationApi;
import app.common.route.registry.RouteRegistry;
import com.ui.notification.provider.NotificationFragmentFactory;

public class NotificationRouteInit {
    public static void register() {
        RouteRegistry.register(NotificationApi.class, "/singleton", NotificationFragmentFactory.class, true);
    }
}
