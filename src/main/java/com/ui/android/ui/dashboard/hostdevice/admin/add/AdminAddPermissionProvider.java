/*
 * Dagger factory that supplies the UserChooserDialogProvider held by a ChooseUserServiceProvider.
 * Each get call asks that object again through the static provide method, which turns a null
 * result into an exception.
 */
package com.ui.android.ui.dashboard.hostdevice.admin.add;

import app.user.chooser.UserChooserDialogProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdminAddPermissionProvider implements Factory<UserChooserDialogProvider> {
    /**
     * Queried on every get; nothing is cached here, so each call returns whatever getService
     * returns at that moment.
     */
    private final ChooseUserServiceProvider provider;

    public AdminAddPermissionProvider(ChooseUserServiceProvider chooseUserServiceProvider) {
        this.provider = chooseUserServiceProvider;
    }

    public static AdminAddPermissionProvider create(ChooseUserServiceProvider chooseUserServiceProvider) {
        return new AdminAddPermissionProvider(chooseUserServiceProvider);
    }

    public static UserChooserDialogProvider provideUserChooserDialogProvider(ChooseUserServiceProvider chooseUserServiceProvider) {
        // Preconditions.checkNotNull throws a NullPointerException with this message when
        // getService returns null, so a caller never receives null from this factory.
        return Preconditions.checkNotNull(chooseUserServiceProvider.getService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserChooserDialogProvider get() {
        return provideUserChooserDialogProvider(this.provider);
    }
}
