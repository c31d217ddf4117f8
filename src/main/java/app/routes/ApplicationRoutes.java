/*
 * Supplies the registry with seven application-assignment paths, each mapped to a class named by
 * string. Only the assign path carries an extra handler object.
 */
package app.routes;

import app.router.core.uri.RouteRegistry;

public class ApplicationRoutes implements app.router.core.uri.RouteRegistrar {

    @Override
    public void register(RouteRegistry registry) {
        registry.addRoute("", "", "/application/search_user", "com.privovio.application.ui.search.user.SearchUserActivity", false);
        // A new LoadingRouteHandler is built each time register runs, so calling register twice
        // yields two separate handler instances.
        registry.addRoute("", "", "/application/assign", "com.privovio.application.ui.assign.AssignActivity", false, new com.privovio.application.ui.assign.LoadingRouteHandler());
        registry.addRoute("", "", "/application/assign_by_user", "com.privovio.application.ui.assignbyuser.AssignByUserActivity", false);
        registry.addRoute("", "", "/application/assigned", "com.privovio.application.ui.assigned.AssignedActivity", false);
        registry.addRoute("", "", "/application/list", "com.privovio.application.ui.list.ApplicationListActivity", false);
        registry.addRoute("", "", "/application/assign_app", "com.privovio.application.ui.assignapp.AssignAppActivity", false);
        registry.addRoute("", "", "/application/add_user", "com.privovio.application.ui.adduser.AddUserActivity", false);
    }

}
