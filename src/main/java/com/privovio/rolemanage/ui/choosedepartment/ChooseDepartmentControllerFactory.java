/*
 * Builds a new ChooseDepartmentController on each call and caches nothing.
 */
package com.privovio.rolemanage.ui.choosedepartment;

public final class ChooseDepartmentControllerFactory {
    public static ChooseDepartmentController create() {
        return new ChooseDepartmentController();
    }
}
