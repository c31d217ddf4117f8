/*
 * Supplies the AssignedUsersView for injection by taking the fragment from its provider and
 * returning that fragment itself. The helper is held for the factory's whole life and is passed to
 * provideHelper() on each get(), together with a freshly fetched fragment.
 */
package com.privovio.application.ui.assigned.users;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignedUserHelperFactory implements Factory<AssignedUsersView> {
    private final AssignedUsersHelper helper;

    private final Provider<AssignedUsersFragment> fragmentProvider;

    public AssignedUserHelperFactory(AssignedUsersHelper helper,
                                     Provider<AssignedUsersFragment> fragmentProvider) {
        this.helper = helper;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public AssignedUsersView get() {
        return provideHelper(helper, fragmentProvider.get());
    }

    public static AssignedUserHelperFactory create(AssignedUsersHelper helper,
                                                   Provider<AssignedUsersFragment> fragmentProvider) {
        return new AssignedUserHelperFactory(helper, fragmentProvider);
    }

    public static AssignedUsersView provideHelper(AssignedUsersHelper instance,
                                                  AssignedUsersFragment fragment) {
        // The helper call's result is not used; the fragment itself is returned as the view.
        instance.toView(fragment);
        // This check comes after toView(), so a null fragment reaches the helper first and then
        // fails here with this message.
        Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable " +
                "@Provides method");
        // Throws ClassCastException when the fragment does not implement AssignedUsersView.
        return (AssignedUsersView) fragment;
    }
}
