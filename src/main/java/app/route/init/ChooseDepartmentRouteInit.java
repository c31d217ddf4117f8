/*
 * Registers ChooseDepartmentServiceImpl as the DepartmentChooserProvider implementation with
 * RouteRegistry under the "/singleton" key, with the flag set to true.
 */
package app.route.init;

import app.department.chooser.DepartmentChooserProvider;
import app.common.route.registry.RouteRegistry;
import com.privovio.choosedepartment.service.ChooseDepartmentServiceImpl;

public class ChooseDepartmentRouteInit {
    public static void register() {
        RouteRegistry.register(DepartmentChooserProvider.class, "/singleton", ChooseDepartmentServiceImpl.class, true);
    }
}
