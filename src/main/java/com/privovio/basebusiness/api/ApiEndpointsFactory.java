/*
 * Dagger Factory that makes a new ApiEndpoints on every get call, then fills its settings and
 * session fields through ApiEndpointsMembersInjector from the providers held here. Each call asks
 * both providers again, so the instance gets whatever they return at that moment.
 */
package com.privovio.basebusiness.api;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiEndpointsFactory implements Factory<ApiEndpoints> {
    private final Provider<AppPreferences> settingsProvider;

    private final Provider<SessionManager> sessionProvider;

    public ApiEndpointsFactory(Provider<AppPreferences> settingsProvider,
                               Provider<SessionManager> sessionProvider) {
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ApiEndpointsFactory create(Provider<AppPreferences> settingsProvider,
                                             Provider<SessionManager> sessionProvider) {
        return new ApiEndpointsFactory(settingsProvider, sessionProvider);
    }

    /**
     * Returns a bare instance whose fields are null; settings must be injected before any URL
     * method is called.
     */
    public static ApiEndpoints newInstance() {
        return new ApiEndpoints();
    }

    @Override
    public ApiEndpoints get() {
        ApiEndpoints instance = newInstance();
        ApiEndpointsMembersInjector.setSettings(instance, this.settingsProvider.get());
        ApiEndpointsMembersInjector.setSession(instance, this.sessionProvider.get());
        return instance;
    }
}
