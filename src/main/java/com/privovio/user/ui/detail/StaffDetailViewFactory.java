/*
 * Produces the StaffDetailView for injection by passing the activity from its provider to
 * StaffDetailModule.provideView, which returns the activity itself as the view. The module and
 * provider are fixed at construction, and each get() call resolves the activity again.
 */
package com.privovio.user.ui.detail;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StaffDetailViewFactory implements Factory<StaffDetailView> {
    private final Provider<StaffDetailActivity> activityProvider;
    private final StaffDetailModule module;

    public StaffDetailViewFactory(StaffDetailModule module, Provider<StaffDetailActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static StaffDetailViewFactory create(StaffDetailModule module, Provider<StaffDetailActivity> activityProvider) {
        return new StaffDetailViewFactory(module, activityProvider);
    }

    public static StaffDetailView provideView(StaffDetailModule module, StaffDetailActivity staffDetailActivity) {
        StaffDetailView staffDetailView = module.provideView(staffDetailActivity);
        // checkNotNull throws a NullPointerException with this message when its argument is null;
        // otherwise the view is returned unchanged.
        Preconditions.checkNotNull(staffDetailActivity, "Cannot return null from a non-@Nullable @Provides method");
        return staffDetailView;
    }

    @Override
    public StaffDetailView get() {
        return provideView(this.module, this.activityProvider.get());
    }
}
