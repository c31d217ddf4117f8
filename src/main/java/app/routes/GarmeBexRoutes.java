/*
 * Maps three /door_group paths (detail, choose and add) to classes named by string, each with
 * empty leading strings, false and no interceptor object.
 */
package app.routes;

import app.router.core.uri.RouteRegistry;

public class GarmeBexRoutes implements app.router.core.uri.RouteRegistrar {

    @Override
    public void register(RouteRegistry registry) {
        registry.addRoute("", "", "/door_group/detail", "com.privovio.garmebex.ui.detail.GarmeBexDetailActivity", false);
        registry.addRoute("", "", "/door_group/choose", "com.privovio.garmebex.ui.choose.GarmeBexChooseActivity", false);
        registry.addRoute("", "", "/door_group/add", "com.privovio.garmebex.ui.add.GarmeBexAddActivity", false);
    }

}
