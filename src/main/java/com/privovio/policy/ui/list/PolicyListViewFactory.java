/*
 * Dagger factory for PolicyListView. get resolves the fragment provider on every call and passes
 * the fragment through the module's provideView.
 */
package com.privovio.policy.ui.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that supplies the fragment itself as the PolicyListView.
 */
public final class PolicyListViewFactory implements Factory<PolicyListView> {
    private final PolicyListModule module;

    private final Provider<PolicyListFragment> fragmentProvider;

    public PolicyListViewFactory(PolicyListModule module, Provider<PolicyListFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public PolicyListView get() {
        return provideView(module, fragmentProvider.get());
    }

    public static PolicyListViewFactory create(PolicyListModule module, Provider<PolicyListFragment> fragmentProvider) {
        return new PolicyListViewFactory(module, fragmentProvider);
    }

    public static PolicyListView provideView(PolicyListModule instance, PolicyListFragment fragment) {
        // If the module returns null, this throws a NullPointerException with this message instead
        // of injecting null.
        return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
