/*
 * Provides the SearchDepartmentView for the search screen using the activity taken from the
 * provider. providePresenter passes the activity to the module's provideView and then returns the
 * activity itself as the view, so the activity must implement SearchDepartmentView.
 */
package com.privovio.choosedepartment.ui.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchDepartmentPresenterFactory implements Factory<SearchDepartmentView> {
    private final SearchDepartmentModule module;
    private final Provider<SearchDepartmentActivity> activityProvider;

    public SearchDepartmentPresenterFactory(SearchDepartmentModule module, Provider<SearchDepartmentActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static SearchDepartmentPresenterFactory create(SearchDepartmentModule module, Provider<SearchDepartmentActivity> activityProvider) {
        return new SearchDepartmentPresenterFactory(module, activityProvider);
    }

    public static SearchDepartmentView providePresenter(SearchDepartmentModule instance, SearchDepartmentActivity activity) {
        instance.provideView(activity);
        // checkNotNull throws NullPointerException with this message when the activity is null. If
        // the activity does not implement SearchDepartmentView, the cast throws
        // ClassCastException.
        return (SearchDepartmentView) Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchDepartmentView get() {
        return providePresenter(this.module, this.activityProvider.get());
    }
}
