/*
 * Maps nine system log, filter and capture paths to classes named by string, with no interceptor
 * objects.
 */
package app.routes;

import app.router.core.uri.RouteRegistry;

public class SystemLogRoutes implements app.router.core.uri.RouteRegistrar {

    @Override
    public void register(RouteRegistry registry) {
        registry.addRoute("", "", "systemlog/filter/activity", "com.ui.systemlog.ui.filter.activity.ActivityFilterActivity", false);
        registry.addRoute("", "", "/systemlog/filter", "com.ui.systemlog.ui.filter.FilterActivity", false);
        registry.addRoute("", "", "systemlog/filter/door", "com.ui.systemlog.ui.filter.door.DoorFilterActivity", false);
        registry.addRoute("", "", "systemlog/filter/event", "com.ui.systemlog.ui.filter.event.EventFilterActivity", false);
        registry.addRoute("", "", "/systemlog/capture", "com.ui.systemlog.ui.capture.CaptureListActivity", false);
        // Capture list and capture detail are separate entries, even though one path extends the
        // other.
        registry.addRoute("", "", "/systemlog/capture/detail", "com.ui.systemlog.ui.capture.detail.CaptureDetailActivity", false);
        registry.addRoute("", "", "/systemlog/detail", "com.ui.systemlog.ui.detail.LogDetailActivity", false);
        // The bare /systemlog path is its own entry, distinct from the longer paths that start
        // with it.
        registry.addRoute("", "", "/systemlog", "com.ui.systemlog.ui.main.SystemLogActivity", false);
        registry.addRoute("", "", "/systemlog/door", "com.ui.systemlog.ui.logs.door.DoorLogsActivity", false);
    }

}
