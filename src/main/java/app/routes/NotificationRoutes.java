/*
 * Maps a notification subscription path and a catalog detail path to two classes named by string,
 * with no interceptor objects passed.
 */
package app.routes;

import app.router.core.uri.RouteRegistry;

public class NotificationRoutes implements app.router.core.uri.RouteRegistrar {

    @Override
    public void register(RouteRegistry registry) {
        registry.addRoute("", "", "/notification/subscription", "com.ui.notification.ui.subscription.NotificationSubscriptionActivity", false);
        registry.addRoute("", "", "/notification/catalog/detail", "com.ui.notification.ui.NotificationListActivity", false);
    }

}
