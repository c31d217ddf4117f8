/*
 * Builds a SearchDepartmentComponent from a module the caller passes in, and asks the provider for
 * the Context each time build is called instead of holding one.
 */
package com.privovio.choosedepartment.ui.dialog.search;

import android.content.Context;

import javax.inject.Provider;

public final class SearchDepartmentComponentFactory implements SearchDepartmentComponent.Builder {
    private final Provider<Context> contextProvider;

    public SearchDepartmentComponentFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SearchDepartmentComponent build(SearchDepartmentMultiModule module) {
        return new SearchDepartmentComponent(module, this.contextProvider.get());
    }
}
