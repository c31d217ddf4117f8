/*
 * Post-construction setters for a SearchDepartmentPresenter. setContext writes context, and
 * setSelectedNames stores the given list reference as initialIds.
 */
package com.privovio.choosedepartment.ui.search;

import android.content.Context;

import java.util.ArrayList;

public final class SearchDepartmentInjector {
    public static void setContext(SearchDepartmentPresenter instance, Context context) {
        instance.context = context;
    }

    public static void setSelectedNames(SearchDepartmentPresenter instance, ArrayList<String> initialIds) {
        instance.initialIds = initialIds;
    }
}
