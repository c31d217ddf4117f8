/*
 * Dagger Factory building a CellBasedInterceptor per get call. It fills the instance through
 * WorkspaceConfigMembersInjector with Gson, AppPreferences, SessionManager, ApiEndpoints and a
 * plain String base URL. The interceptor's field names differ from the provider names here; the
 * injector holds the mapping. Every provider is asked again on each call, so two interceptors can
 * receive different base URLs if the string provider's value changes between calls.
 */
package com.privovio.basebusiness.api;

import com.google.gson.Gson;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkspaceConfigFactory implements Factory<CellBasedInterceptor> {
    private final Provider<Gson> gsonProvider;

    private final Provider<AppPreferences> settingsProvider;

    private final Provider<SessionManager> sessionProvider;

    private final Provider<ApiEndpoints> endpointsProvider;

    /**
     * Supplies the Retrofit host string stored in the interceptor's retrofitHost field. Each get
     * call reads it once and stores that value.
     */
    private final Provider<String> baseUrlProvider;

    public WorkspaceConfigFactory(Provider<Gson> gsonProvider,
                                  Provider<AppPreferences> settingsProvider,
                                  Provider<SessionManager> sessionProvider,
                                  Provider<ApiEndpoints> endpointsProvider,
                                  Provider<String> baseUrlProvider) {
        this.gsonProvider = gsonProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.endpointsProvider = endpointsProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    public static WorkspaceConfigFactory create(Provider<Gson> gsonProvider,
                                                Provider<AppPreferences> settingsProvider,
                                                Provider<SessionManager> sessionProvider,
                                                Provider<ApiEndpoints> endpointsProvider,
                                                Provider<String> baseUrlProvider) {
        return new WorkspaceConfigFactory(gsonProvider, settingsProvider, sessionProvider, endpointsProvider, baseUrlProvider);
    }

    /**
     * Instance with all fields null until get injects them.
     */
    public static CellBasedInterceptor newInstance() {
        return new CellBasedInterceptor();
    }

    @Override
    public CellBasedInterceptor get() {
        // The instance is complete once all five setters have run, and only then is it returned.
        CellBasedInterceptor instance = newInstance();
        WorkspaceConfigMembersInjector.setGson(instance, this.gsonProvider.get());
        WorkspaceConfigMembersInjector.setSettings(instance, this.settingsProvider.get());
        WorkspaceConfigMembersInjector.setSession(instance, this.sessionProvider.get());
        WorkspaceConfigMembersInjector.setEndpoints(instance, this.endpointsProvider.get());
        WorkspaceConfigMembersInjector.setBaseUrl(instance, this.baseUrlProvider.get());
        return instance;
    }
}
