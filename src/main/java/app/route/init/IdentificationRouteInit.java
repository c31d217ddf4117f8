/*
 * Registers IdentificationNavigator as the DeviceDialogProvider implementation with RouteRegistry
 * under the "/singleton" key, with the flag set to true.
 */
package app.route.init;

import app.device.dialog.DeviceDialogProvider;
import app.common.route.registry.RouteRegistry;
import com.privovio.identification.navigation.IdentificationNavigator;

public class IdentificationRouteInit {
    public static void register() {
        RouteRegistry.register(DeviceDialogProvider.class, "/singleton", IdentificationNavigator.class, true);
    }
}
