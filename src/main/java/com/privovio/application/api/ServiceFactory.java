/*
 * Builds ApplicationRepository instances for Dagger. Each get call constructs a fresh repository
 * with its no-argument constructor, then fills its fields from three providers through
 * ServiceMembersInjector. Nothing is cached here, so whether the AppService, Gson and
 * AppTemplateStorage are shared depends on the providers passed in.
 */
package com.privovio.application.api;

import com.google.gson.Gson;
import com.privovio.application.storage.AppTemplateStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<ApplicationRepository> {
  private final Provider<AppService> cacheProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppTemplateStorage> storeProvider;

  public ServiceFactory(Provider<AppService> cacheProvider, Provider<Gson> gsonProvider,
      Provider<AppTemplateStorage> storeProvider) {
    this.cacheProvider = cacheProvider;
    this.gsonProvider = gsonProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ApplicationRepository get() {
    // The repository is created with no dependencies and is complete only after the three inject
    // calls below; returning it earlier would leave api, gson and applicationPreference unset.
    ApplicationRepository instance = newInstance();
    ServiceMembersInjector.injectCache(instance, cacheProvider.get());
    ServiceMembersInjector.injectGson(instance, gsonProvider.get());
    ServiceMembersInjector.injectStore(instance, storeProvider.get());
    return instance;
  }

  public static ServiceFactory create(Provider<AppService> cacheProvider,
      Provider<Gson> gsonProvider, Provider<AppTemplateStorage> storeProvider) {
    return new ServiceFactory(cacheProvider, gsonProvider, storeProvider);
  }

  public static ApplicationRepository newInstance() {
    return new ApplicationRepository();
  }
}
