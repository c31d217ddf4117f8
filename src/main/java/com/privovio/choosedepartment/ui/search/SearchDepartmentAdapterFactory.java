/*
 * Produces SearchDepartmentPresenter instances. get builds one from the view provider and then
 * fills in its selected list and Context through SearchDepartmentInjector. The static create and
 * provideModel let callers build the factory, or a presenter with only its view, directly.
 */
package com.privovio.choosedepartment.ui.search;

import android.content.Context;

import java.util.ArrayList;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchDepartmentAdapterFactory implements Factory<SearchDepartmentPresenter> {
    private final Provider<SearchDepartmentView> viewProvider;
    private final Provider<ArrayList<String>> selectedNamesProvider;
    private final Provider<Context> contextProvider;

    public SearchDepartmentAdapterFactory(Provider<SearchDepartmentView> viewProvider, Provider<ArrayList<String>> selectedNamesProvider, Provider<Context> contextProvider) {
        this.viewProvider = viewProvider;
        this.selectedNamesProvider = selectedNamesProvider;
        this.contextProvider = contextProvider;
    }

    public static SearchDepartmentAdapterFactory create(Provider<SearchDepartmentView> viewProvider, Provider<ArrayList<String>> selectedNamesProvider, Provider<Context> contextProvider) {
        return new SearchDepartmentAdapterFactory(viewProvider, selectedNamesProvider, contextProvider);
    }

    public static SearchDepartmentPresenter provideModel(SearchDepartmentView view) {
        return new SearchDepartmentPresenter(view);
    }

    @Override
    public SearchDepartmentPresenter get() {
        // provideModel passes only the view to the constructor. The list and the Context are
        // written afterwards, so nothing in the constructor can rely on them.
        SearchDepartmentPresenter instance = provideModel(this.viewProvider.get());
        // The list from selectedNamesProvider is stored in the presenter's initialIds field.
        SearchDepartmentInjector.setSelectedNames(instance, this.selectedNamesProvider.get());
        SearchDepartmentInjector.setContext(instance, this.contextProvider.get());
        return instance;
    }
}
