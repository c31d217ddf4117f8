/*
 * Supplies a UserChooserDialogProvider to the injection graph by asking a ChooseUserServiceLocator
 * for its chooser service. get delegates to the static provideEventBus, so code holding only the
 * locator can reach the same value without a factory instance.
 */
package com.privovio.policy.ui.create.module;

import app.user.chooser.UserChooserDialogProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityEventBusProvider implements Factory<UserChooserDialogProvider> {
    private final ChooseUserServiceLocator module;

    public ActivityEventBusProvider(ChooseUserServiceLocator module) {
        this.module = module;
    }

    public static ActivityEventBusProvider create(ChooseUserServiceLocator module) {
        return new ActivityEventBusProvider(module);
    }

    public static UserChooserDialogProvider provideEventBus(ChooseUserServiceLocator instance) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the
        // locator returns null, so consumers never receive a null chooser.
        return Preconditions.checkNotNull(instance.getChooseUserService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserChooserDialogProvider get() {
        return provideEventBus(module);
    }
}
