/*
 * Produces the staff id string for injection by reading it from the activity's intent through
 * StaffDetailModule.provideStaffId. Each get() call resolves the activity and reads the extra
 * again, so the result follows the activity's current intent.
 */
package com.privovio.user.ui.detail;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StaffIdFactory implements Factory<String> {
    private final Provider<StaffDetailActivity> activityProvider;
    private final StaffDetailModule module;

    public StaffIdFactory(StaffDetailModule module, Provider<StaffDetailActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static StaffIdFactory create(StaffDetailModule module, Provider<StaffDetailActivity> activityProvider) {
        return new StaffIdFactory(module, activityProvider);
    }

    public static String provideStaffId(StaffDetailModule module, StaffDetailActivity staffDetailActivity) {
        String provideStaffId = module.provideStaffId(staffDetailActivity);
        // A missing EXTRA_STAFF_ID extra makes the module return null, and this check then throws
        // a NullPointerException instead of injecting null.
        Preconditions.checkNotNull(provideStaffId, "Cannot return null from a non-@Nullable @Provides method");
        return provideStaffId;
    }

    @Override
    public String get() {
        return provideStaffId(this.module, this.activityProvider.get());
    }
}
