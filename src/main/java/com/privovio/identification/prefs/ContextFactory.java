/*
 * Dagger factory for IdentificationPrefs. get() takes a Context from its provider and passes it to
 * provideInstance, which constructs a new IdentificationPrefs, so each get() call yields a
 * separate object built from that Context.
 */
package com.privovio.identification.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory<IdentificationPrefs> {
    private final Provider<Context> contextProvider;

    public ContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public IdentificationPrefs get() {
        return provideInstance(this.contextProvider.get());
    }

    public static IdentificationPrefs provideInstance(Context context) {
        return new IdentificationPrefs(context);
    }


    public static ContextFactory create(Provider<Context> contextProvider) {
        return new ContextFactory(contextProvider);
    }
}
