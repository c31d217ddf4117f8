/*
 * Dagger factory that supplies the team-chooser activity as its ChooseDepartmentView, resolving
 * the activity from hostProvider on each get() and passing it through
 * ChooseDepartmentModule.provideView.
 */
package com.privovio.rolemanage.ui.choosedepartment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseDepartmentViewFactory implements Factory<ChooseDepartmentView> {
    private final ChooseDepartmentModule module;
    private final Provider<ChooseDepartmentActivity> hostProvider;

    public ChooseDepartmentViewFactory(ChooseDepartmentModule module, Provider<ChooseDepartmentActivity> hostProvider) {
        this.module = module;
        this.hostProvider = hostProvider;
    }

    @Override
    public ChooseDepartmentView get() {
        return provideView(module, hostProvider.get());
    }

    /**
     * Equivalent to calling the constructor with the same two arguments.
     */
    public static ChooseDepartmentViewFactory create(ChooseDepartmentModule module, Provider<ChooseDepartmentActivity> hostProvider) {
        return new ChooseDepartmentViewFactory(module, hostProvider);
    }

    public static ChooseDepartmentView provideView(ChooseDepartmentModule instance, ChooseDepartmentActivity host) {
        // provideView returns the activity unchanged, so a NullPointerException with this message
        // can arise only from a null host.
        return Preconditions.checkNotNull(instance.provideView(host), "Cannot return null from a non-@Nullable @Provides method");
    }
}
