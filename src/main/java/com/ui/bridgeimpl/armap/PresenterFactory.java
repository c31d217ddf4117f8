/*
 * Dagger factory for ArMapRemoteRepository: get() builds the repository with its no-argument
 * constructor, then fetches an ArMapApi from the provider and assigns it through
 * PresenterInjector, so each call yields a new instance.
 */
package com.ui.bridgeimpl.armap;

public final class PresenterFactory implements dagger.internal.Factory<ArMapRemoteRepository> {
  private final javax.inject.Provider<ArMapApi> provider;

  public PresenterFactory(javax.inject.Provider<ArMapApi> provider) {
    this.provider = provider;
  }

  public static PresenterFactory create(javax.inject.Provider<ArMapApi> provider) {
    return new PresenterFactory(provider);
  }

  public static ArMapRemoteRepository newInstance() {
    return new ArMapRemoteRepository();
  }

  @Override
  public ArMapRemoteRepository get() {
    ArMapRemoteRepository instance = newInstance();
    PresenterInjector.injectView(instance, provider.get());
    return instance;
  }
}
