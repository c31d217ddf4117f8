/*
 * Maps the department-choosing path and its search path to two classes named by string, so a class
 * rename needs a matching edit here.
 */
package app.routes;

import app.router.core.uri.RouteRegistry;

public class DepartmentRoutes implements app.router.core.uri.RouteRegistrar {

    @Override
    public void register(RouteRegistry registry) {
        registry.addRoute("", "", "/choose_department", "com.privovio.choosedepartment.ui.ChooseDepartmentActivity", false);
        registry.addRoute("", "", "/choose_department_search", "com.privovio.choosedepartment.ui.search.SearchDepartmentActivity", false);
    }

}
