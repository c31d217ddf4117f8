/*
 * Provides an ArrayList of String ids for the search screen by passing the activity from the
 * provider to the module's provideDepartmentIds. create builds the factory from a module and an
 * activity provider.
 */
package com.privovio.choosedepartment.ui.search;

import java.util.ArrayList;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchDepartmentSelectedNamesFactory implements Factory<ArrayList<String>> {
    private final SearchDepartmentModule module;
    private final Provider<SearchDepartmentActivity> activityProvider;

    public SearchDepartmentSelectedNamesFactory(SearchDepartmentModule module, Provider<SearchDepartmentActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static SearchDepartmentSelectedNamesFactory create(SearchDepartmentModule module, Provider<SearchDepartmentActivity> activityProvider) {
        return new SearchDepartmentSelectedNamesFactory(module, activityProvider);
    }

    public static ArrayList<String> provideSelectedNames(SearchDepartmentModule instance, SearchDepartmentActivity activity) {
        // There is no null check here, so whatever provideDepartmentIds returns, including null,
        // is handed on as is.
        return instance.provideDepartmentIds(activity);
    }

    @Override
    public ArrayList<String> get() {
        return provideSelectedNames(this.module, this.activityProvider.get());
    }
}
