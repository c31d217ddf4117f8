package com.ui.bridgeimpl.armap;

public final class PresenterFactory implements j.b.c<ArMapRemoteRepository> {
  private final n.a.a<ArMapApi> provider;

  public PresenterFactory(n.a.a<ArMapApi> provider) {
    this.provider = provider;
  }

  public static PresenterFactory create(n.a.a<ArMapApi> provider) {
    return new PresenterFactory(provider);
  }

  public static ArMapRemoteRepository newInstance() {
    return new ArMapRemoteRepository();
  }

  @Override
  public ArMapRemoteRepository get() {
    ArMapRemoteRepository instance = newInstance();
    // Each call builds a new repository, then sets its field from the provider's current value
    // before the caller sees it.
    PresenterInjector.injectView(instance, provider.get());
    return instance;
  }
}
