/*
 * Dagger factory for the member-manage flag: get() takes the current activity from hostProvider
 * and passes it to ChooseAreaModule.provideMultipleManage.
 */
package com.privovio.rolemanage.ui.choosearea;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseAreaModule_ProvideMultipleManageFactory implements Factory<Boolean> {
    private final ChooseAreaModule module;
    private final Provider<ChooseAreaActivity> hostProvider;

    public ChooseAreaModule_ProvideMultipleManageFactory(ChooseAreaModule module, Provider<ChooseAreaActivity> hostProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    @Override
    public Boolean get() {
        return provideMultipleManage(module, hostProvider.get());
    }

    /**
     * Equivalent to calling the constructor with the same two arguments, as a static entry point.
     */
    public static ChooseAreaModule_ProvideMultipleManageFactory create(ChooseAreaModule module, Provider<ChooseAreaActivity> hostProvider) {
        return new ChooseAreaModule_ProvideMultipleManageFactory(module, hostProvider);
    }

    public static Boolean provideMultipleManage(ChooseAreaModule instance, ChooseAreaActivity host) {
        // A null from the module would throw NullPointerException with this message, but the
        // module returns a boxed boolean that is never null.
        return Preconditions.checkNotNull(instance.provideMultipleManage(host), "Cannot return null from a non-@Nullable @Provides method");
    }
}
