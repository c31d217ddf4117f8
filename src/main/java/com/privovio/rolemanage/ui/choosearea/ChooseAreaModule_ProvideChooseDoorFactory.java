/*
 * Dagger factory for the choose-door flag: get() takes the current activity from hostProvider and
 * has ChooseAreaModule.provideChooseDoor read the flag from the intent.
 */
package com.privovio.rolemanage.ui.choosearea;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseAreaModule_ProvideChooseDoorFactory implements Factory<Boolean> {
    private final ChooseAreaModule module;
    private final Provider<ChooseAreaActivity> hostProvider;

    public ChooseAreaModule_ProvideChooseDoorFactory(ChooseAreaModule module, Provider<ChooseAreaActivity> hostProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    @Override
    public Boolean get() {
        // The host is fetched on every call, so each get() re-reads the activity's current intent.
        return provideChooseDoor(module, hostProvider.get());
    }

    public static ChooseAreaModule_ProvideChooseDoorFactory create(ChooseAreaModule module, Provider<ChooseAreaActivity> hostProvider) {
        return new ChooseAreaModule_ProvideChooseDoorFactory(module, hostProvider);
    }

    public static Boolean provideChooseDoor(ChooseAreaModule instance, ChooseAreaActivity host) {
        // The module's result is a boxed boolean that cannot be null, so this check never fires
        // here.
        return Preconditions.checkNotNull(instance.provideChooseDoor(host), "Cannot return null from a non-@Nullable @Provides method");
    }
}
