/*
 * Dagger factory for ErrorMessageManager. Each get call builds a new manager from the DAO
 * provider, then fills its api client, Gson and AppPreferences through ConfigFieldSetters, asking
 * each provider once per call. create only stores the four providers.
 */
package com.privovio.basebusiness.helpers;

import com.google.gson.Gson;
import com.privovio.basebusiness.api.AccountRemoteSource;
import com.privovio.basebusiness.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.dao.ErrorMessageDao;

public final class ErrorMessageManagerFactory implements Factory<ErrorMessageManager> {
    private final Provider<ErrorMessageDao> cacheProvider;

    private final Provider<AccountRemoteSource> apiServiceProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<AppPreferences> appConfigProvider;

    public ErrorMessageManagerFactory(Provider<ErrorMessageDao> cacheProvider, Provider<AccountRemoteSource> apiServiceProvider, Provider<Gson> gsonProvider, Provider<AppPreferences> appConfigProvider) {
        this.cacheProvider = cacheProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.gsonProvider = gsonProvider;
        this.appConfigProvider = appConfigProvider;
    }

    public static ErrorMessageManagerFactory create(Provider<ErrorMessageDao> cacheProvider, Provider<AccountRemoteSource> apiServiceProvider, Provider<Gson> gsonProvider, Provider<AppPreferences> appConfigProvider) {
        return new ErrorMessageManagerFactory(cacheProvider, apiServiceProvider, gsonProvider, appConfigProvider);
    }

    /**
     * Passes only the DAO, so a manager made here alone has null gson, apiService and appConfig,
     * and its refresh path reads appConfig and apiService.
     */
    public static ErrorMessageManager newInstance(ErrorMessageDao cache) {
        return new ErrorMessageManager(cache);
    }

    @Override
    public ErrorMessageManager get() {
        // All three fields are set before the instance is returned, so callers of get never see a
        // partly built manager.
        ErrorMessageManager instance = newInstance(this.cacheProvider.get());
        ConfigFieldSetters.setApiClient(instance, this.apiServiceProvider.get());
        ConfigFieldSetters.setGson(instance, this.gsonProvider.get());
        ConfigFieldSetters.setDomainConfig(instance, this.appConfigProvider.get());
        return instance;
    }
}
