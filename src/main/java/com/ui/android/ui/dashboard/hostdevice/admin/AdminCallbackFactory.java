/*
 * Dagger factory that fetches the user chooser dialog provider from a ChooseServiceProvider module
 * on every get call, with no caching here. provideCallback throws a NullPointerException carrying
 * the stated message if getChooseService returns null.
 */
package com.ui.android.ui.dashboard.hostdevice.admin;

import app.user.chooser.UserChooserDialogProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdminCallbackFactory implements Factory<UserChooserDialogProvider> {
    private final ChooseServiceProvider module;

    public AdminCallbackFactory(ChooseServiceProvider module) {
        this.module = module;
    }

    public static AdminCallbackFactory create(ChooseServiceProvider module) {
        return new AdminCallbackFactory(module);
    }

    public static UserChooserDialogProvider provideCallback(ChooseServiceProvider instance) {
        return (UserChooserDialogProvider) Preconditions.checkNotNull(instance.getChooseService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public UserChooserDialogProvider get() {
        return provideCallback(this.module);
    }
}
