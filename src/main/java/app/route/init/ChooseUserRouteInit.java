/*
 * Registers ChooseUserDialogLauncher as the UserChooserDialogProvider implementation with
 * RouteRegistry under the "/singleton" key, with the flag set to true.
 */
package app.route.init;

import app.user.chooser.UserChooserDialogProvider;
import app.common.route.registry.RouteRegistry;
import com.ui.chooseuser.provider.ChooseUserDialogLauncher;

public class ChooseUserRouteInit {
    public static void register() {
        RouteRegistry.register(UserChooserDialogProvider.class, "/singleton", ChooseUserDialogLauncher.class, true);
    }
}
