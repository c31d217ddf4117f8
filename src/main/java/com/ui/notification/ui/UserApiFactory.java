/*
 * Supplies UserApi to the message list's graph by passing a Context from the provider into the
 * module's provideUserApi.
 */
package com.ui.notification.ui;

import android.content.Context;

import app.user.UserApi;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserApiFactory implements Factory<UserApi> {
    private final NotificationFragmentModule module;

    private final Provider<Context> contextProvider;

    public UserApiFactory(NotificationFragmentModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public UserApi get() {
        // The Context is fetched on every call rather than at construction, and nothing is cached,
        // so each get repeats the router lookup.
        return module.provideUserApi(contextProvider.get());
    }

    public static UserApiFactory create(NotificationFragmentModule module, Provider<Context> contextProvider) {
        return new UserApiFactory(module, contextProvider);
    }
}
