/*
 * Provides a String for injection by asking the helper for the app id of the fragment taken from
 * the provider. The helper is fixed when the factory is built, while a fragment is fetched again
 * on every get(). The static provideName() does the work for both get() and direct callers.
 */
package com.privovio.application.ui.assigned.users;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignedUserStringFactory implements Factory<String> {
    private final AssignedUsersHelper helper;

    private final Provider<AssignedUsersFragment> fragmentProvider;

    public AssignedUserStringFactory(AssignedUsersHelper helper,
                                     Provider<AssignedUsersFragment> fragmentProvider) {
        this.helper = helper;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public String get() {
        return provideName(helper, fragmentProvider.get());
    }

    public static AssignedUserStringFactory create(AssignedUsersHelper helper,
                                                   Provider<AssignedUsersFragment> fragmentProvider) {
        return new AssignedUserStringFactory(helper, fragmentProvider);
    }

    public static String provideName(AssignedUsersHelper instance, AssignedUsersFragment fragment) {
        String appId = instance.getAppId(fragment);
        // A null app id fails here with a NullPointerException carrying this message, so this
        // method never returns null.
        Preconditions.checkNotNull(appId, "Cannot return null from a non-@Nullable" +
                " @Provides method");
        return appId;
    }
}
