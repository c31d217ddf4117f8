/*
 * Dagger factory whose get() builds a new FoundDeviceNotifier, then sets gson and context from the
 * providers. Nothing is cached, so each call returns a separate notifier.
 */
package com.ui.android.cmpts.push;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FoundDeviceNotifierFactory implements Factory<FoundDeviceNotifier> {
    private final Provider<Gson> arg0Provider;

    private final Provider<Context> arg1Provider;

    public FoundDeviceNotifierFactory(Provider<Gson> arg0, Provider<Context> arg1) {
        this.arg0Provider = arg0;
        this.arg1Provider = arg1;
    }

    @Override
    public FoundDeviceNotifier get() {
        FoundDeviceNotifier instance = newInstance();
        FoundDeviceNotifierInjector.setGson(instance, arg0Provider.get());
        FoundDeviceNotifierInjector.setContext(instance, arg1Provider.get());
        return instance;
    }

    public static FoundDeviceNotifierFactory create(Provider<Gson> arg0, Provider<Context> arg1) {
        return new FoundDeviceNotifierFactory(arg0, arg1);
    }

    /**
     * Returns a notifier whose fields are still null; it becomes usable only after both injector
     * setters run.
     */
    public static FoundDeviceNotifier newInstance() {
        return new FoundDeviceNotifier();
    }
}
