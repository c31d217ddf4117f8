/*
 * Creates a fresh StaffPreference from the Context provider on every get call, with no caching.
 * create wraps a provider into this factory, and newInstance builds one straight from a Context
 * without any provider.
 */
package com.privovio.user.factory.context;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RequestFactory implements Factory<StaffPreference> {
    private final Provider<Context> contextProvider;

    public RequestFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static RequestFactory create(Provider<Context> contextProvider) {
        return new RequestFactory(contextProvider);
    }

    public static StaffPreference newInstance(Context context) {
        return new StaffPreference(context);
    }

    @Override
    public StaffPreference get() {
        return newInstance(contextProvider.get());
    }
}
