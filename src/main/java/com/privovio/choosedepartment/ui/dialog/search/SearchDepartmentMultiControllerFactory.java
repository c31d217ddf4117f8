/*
 * Supplies SearchDepartmentMultiController instances. get and the static newController both
 * construct a new controller, with no arguments, on every call.
 */
package com.privovio.choosedepartment.ui.dialog.search;

import dagger.internal.Factory;

public final class SearchDepartmentMultiControllerFactory implements Factory<SearchDepartmentMultiController> {
    public static SearchDepartmentMultiController newController() {
        return new SearchDepartmentMultiController();
    }

    @Override
    public SearchDepartmentMultiController get() {
        return newController();
    }
}
