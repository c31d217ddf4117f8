/*
 * Hands the route registry seventeen path-to-class mappings for the access-device screens. Each
 * call passes two empty strings, a path, a fully qualified class name and false. Because the
 * target classes are given as strings, the compiler does not check them, so a renamed or moved
 * class must be updated here by hand.
 */
package app.routes;

import app.router.core.uri.RouteRegistry;

public class AccessRoutes implements app.router.core.uri.RouteRegistrar {

    @Override
    public void register(RouteRegistry registry) {
        registry.addRoute("", "", "/access/detail", "com.ui.access.ui.device.detail.DetailActivity", false);
        registry.addRoute("", "", "/access/port", "com.ui.access.ui.device.uah.portinfo.UAHPortInfoActivity", false);
        registry.addRoute("", "", "/access/devices", "com.ui.access.ui.devices.DevicesActivity", false);
        registry.addRoute("", "", "/access/dashboard", "com.ui.access.ui.dashboard.DashboardActivity", false);
        registry.addRoute("", "", "/access/activities", "com.ui.access.ui.activities.AccessActivitiesActivity", false);
        // This path and the next two all lead to the same DASetupActivity string. Each of the
        // three calls builds its own DASetupInterceptor instance rather than sharing one.
        registry.addRoute("", "", "/device/found", "com.ui.access.ui.device.setup.DASetupActivity", false, new com.ui.access.ui.device.setup.DASetupInterceptor());
        registry.addRoute("", "", "/internal/access/device/found", "com.ui.access.ui.device.setup.DASetupActivity", false, new com.ui.access.ui.device.setup.DASetupInterceptor());
        registry.addRoute("", "", "/access/setup", "com.ui.access.ui.device.setup.DASetupActivity", false, new com.ui.access.ui.device.setup.DASetupInterceptor());
        registry.addRoute("", "", "/da/uah/wiring", "com.ui.access.ui.device.uah.wiring.WiringActivity", false);
        registry.addRoute("", "", "/uah/setup/location_selection", "com.ui.access.ui.device.uah.location.UAHLocationActivity", false);
        registry.addRoute("", "", "/uah/setup/door_selection", "com.ui.access.ui.device.uah.door.UAHDoorSelectionActivity", false);
        registry.addRoute("", "", "/access/unconfigured/list", "com.ui.access.ui.devices.unconfigured.DaUnconfiguredActivity", false);
        // Both remote view paths pass a new CameraPermissionRequester as a sixth argument. Unlike
        // the class-name strings, these constructor calls are checked at compile time.
        registry.addRoute("", "", "/access/remote_view2", "com.ui.access.ui.remoteview.twilio.RemoteView2Activity", false, new com.ui.access.ui.remoteview.CameraPermissionRequester());
        registry.addRoute("", "", "/access/remote_view", "com.ui.access.ui.remoteview.RemoteViewActivity", false, new com.ui.access.ui.remoteview.CameraPermissionRequester());
        // The two remote call content paths likewise each get a fresh CallPermissionRequester,
        // while the /da/remote_call dialog path at the end passes none.
        registry.addRoute("", "", "/access/remote_call2/content", "com.ui.access.ui.remotecall.twilio.RemoteCall2Activity", false, new com.ui.access.ui.remotecall.CallPermissionRequester());
        registry.addRoute("", "", "/access/remote_call/content", "com.ui.access.ui.remotecall.RemoteCallActivity", false, new com.ui.access.ui.remotecall.CallPermissionRequester());
        registry.addRoute("", "", "/da/remote_call", "com.ui.access.ui.remotecall.RemoteCallDialogActivity", false);
    }

}
