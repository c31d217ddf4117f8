/*
 * Assigns the given SearchDepartmentController to the activity's mController field, with no null
 * check.
 */
package com.privovio.choosedepartment.ui.search;

public final class SearchDepartmentActivityInjector {
    public static void injectController(SearchDepartmentActivity instance, SearchDepartmentController controller) {
        instance.mController = controller;
    }
}
