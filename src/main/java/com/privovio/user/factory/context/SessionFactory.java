/*
 * Each get call fetches a Context from the provider and constructs a new StaffCache with it,
 * keeping no instance between calls. create wraps a provider, while newInstance skips the provider
 * and takes a Context directly.
 */
package com.privovio.user.factory.context;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory<StaffCache> {
    private final Provider<Context> contextProvider;

    public SessionFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SessionFactory create(Provider<Context> contextProvider) {
        return new SessionFactory(contextProvider);
    }

    public static StaffCache newInstance(Context context) {
        return new StaffCache(context);
    }

    @Override
    public StaffCache get() {
        return newInstance(contextProvider.get());
    }
}
