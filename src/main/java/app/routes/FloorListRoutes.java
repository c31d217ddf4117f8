/*
 * Adds one /armap path, kept apart from ArmapRoutes, mapped to a floor list class named by string.
 */
package app.routes;

import app.router.core.uri.RouteRegistry;

public class FloorListRoutes implements app.router.core.uri.RouteRegistrar {

    @Override
    public void register(RouteRegistry registry) {
        registry.addRoute("", "", "/armap/floor_list", "com.ui.bridgeimpl.ui.floorlist.FloorListActivity", false);
    }

}
