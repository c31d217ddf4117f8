/*
 * Implements the view model's AssistedFactory. Each create call pairs the view state the caller
 * passes in with a Context taken from the provider at that moment and builds a new
 * SelectDepartmentViewModel.
 */
package com.privovio.choosedepartment.ui.dialog.select;

import android.content.Context;

import javax.inject.Provider;

public final class SelectDepartmentComponentFactory implements SelectDepartmentViewModel.AssistedFactory {
    private final Provider<Context> contextProvider;

    public SelectDepartmentComponentFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SelectDepartmentViewModel create(SelectDepartmentViewState viewState) {
        return new SelectDepartmentViewModel(viewState, this.contextProvider.get());
    }
}
