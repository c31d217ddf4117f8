/*
 * Maps an input-content path and a browser path to classes named by string; neither call passes an
 * extra interceptor object.
 */
package app.routes;

import app.router.core.uri.RouteRegistry;

public class BrowserRoutes implements app.router.core.uri.RouteRegistrar {

    @Override
    public void register(RouteRegistry registry) {
        registry.addRoute("", "", "/input/content", "com.privovio.basebusiness.ui.InputContentActivity", false);
        registry.addRoute("", "", "/browser", "com.privovio.basebusiness.ui.browser.WebBrowserActivity", false);
    }

}
