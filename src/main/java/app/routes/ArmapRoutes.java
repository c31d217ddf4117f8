/*
 * Maps two paths under /armap to map and measuring screen classes given as unchecked class-name
 * strings.
 */
package app.routes;

import app.router.core.uri.RouteRegistry;

public class ArmapRoutes implements app.router.core.uri.RouteRegistrar {

    @Override
    public void register(RouteRegistry registry) {
        registry.addRoute("", "", "/armap/map", "com.ui.armap.ui.map.MapActivity", false);
        registry.addRoute("", "", "/armap/measure", "com.ui.armap.ui.measure.MeasureActivity", false);
    }

}
