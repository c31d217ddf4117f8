/*
 * Supplies SearchDepartmentController instances. get delegates to the static newController, which
 * builds a new controller with no dependencies on every call.
 */
package com.privovio.choosedepartment.ui.search;

import dagger.internal.Factory;

public final class SearchDepartmentControllerFactory implements Factory<SearchDepartmentController> {
    public static SearchDepartmentController newController() {
        return new SearchDepartmentController();
    }

    @Override
    public SearchDepartmentController get() {
        return newController();
    }
}
