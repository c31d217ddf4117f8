/*
 * Dagger factory that supplies the screen's view by asking the module to turn the provided
 * activity into a MultipleRoleManageView. Each get call fetches the activity again and goes
 * through the static provideView, which rejects a null result with Preconditions.checkNotNull
 * because the provides method is not marked nullable. create only stores the module and the
 * provider.
 */
package com.privovio.rolemanage.ui.role.multiple;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MultipleRolemanageModule_ProvideViewFactory implements Factory<MultipleRoleManageView> {
    private final Provider<MultipleRolemanageActivity> activityProvider;
    private final MultipleRolemanageModule module;

    public MultipleRolemanageModule_ProvideViewFactory(MultipleRolemanageModule multipleRolemanageModule, Provider<MultipleRolemanageActivity> provider) {
        this.module = multipleRolemanageModule;
        this.activityProvider = provider;
    }

    @Override
    public MultipleRoleManageView get() {
        return provideView(this.module, this.activityProvider.get());
    }

    public static MultipleRolemanageModule_ProvideViewFactory create(MultipleRolemanageModule multipleRolemanageModule, Provider<MultipleRolemanageActivity> provider) {
        return new MultipleRolemanageModule_ProvideViewFactory(multipleRolemanageModule, provider);
    }

    public static MultipleRoleManageView provideView(MultipleRolemanageModule multipleRolemanageModule, MultipleRolemanageActivity multipleRolemanageActivity) {
        MultipleRoleManageView provideView = multipleRolemanageModule.provideView(multipleRolemanageActivity);
        // The module returns the activity itself, so this check throws only when the activity
        // provider yields null.
        Preconditions.checkNotNull(provideView, "Cannot return null from a non-@Nullable @Provides method");
        return provideView;
    }
}
