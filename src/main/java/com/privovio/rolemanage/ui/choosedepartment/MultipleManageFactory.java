/*
 * Dagger factory for the team chooser's multi-manage flag, read on each get() from the activity's
 * intent through ChooseDepartmentModule.provideMultipleManage.
 */
package com.privovio.rolemanage.ui.choosedepartment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultipleManageFactory implements Factory<Boolean> {
    private final ChooseDepartmentModule module;
    private final Provider<ChooseDepartmentActivity> hostProvider;

    public MultipleManageFactory(ChooseDepartmentModule module, Provider<ChooseDepartmentActivity> hostProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    @Override
    public Boolean get() {
        return provideMultipleManage(module, hostProvider.get());
    }

    public static MultipleManageFactory create(ChooseDepartmentModule module, Provider<ChooseDepartmentActivity> hostProvider) {
        return new MultipleManageFactory(module, hostProvider);
    }

    public static Boolean provideMultipleManage(ChooseDepartmentModule instance, ChooseDepartmentActivity host) {
        // The null check cannot fail, because the module returns a boxed primitive that is false
        // when the intent or the extra is missing, so get() yields true only when the caller set
        // the extra to true.
        return Preconditions.checkNotNull(instance.provideMultipleManage(host), "Cannot return null from a non-@Nullable @Provides method");
    }
}
