/*
 * Dagger factory that builds a new AddFilterPresenter on every get, handing the constructor
 * whatever view the view provider returns at that moment. The static newInstance builds a
 * presenter from a view the caller already holds.
 */
package com.ui.systemlog.ui.addfilter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddFilterPresenterFactory implements Factory<AddFilterPresenter> {
    private final Provider<AddFilterView> viewProvider;

    public AddFilterPresenterFactory(Provider<AddFilterView> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public AddFilterPresenter get() {
        return newInstance(viewProvider.get());
    }

    public static AddFilterPresenterFactory create(Provider<AddFilterView> viewProvider) {
        return new AddFilterPresenterFactory(viewProvider);
    }

    public static AddFilterPresenter newInstance(AddFilterView view) {
        return new AddFilterPresenter(view);
    }
}
