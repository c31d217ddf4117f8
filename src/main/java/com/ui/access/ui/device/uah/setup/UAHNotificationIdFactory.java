/*
 * Supplies a String for injection: on each get it takes the fragment from its provider and passes
 * it to UAHSetupModule.provideNotificationId, which reads the "notificationId" entry of the
 * fragment's arguments. Unlike the options and view factories, the result skips the null check, so
 * a missing entry gives null rather than an exception.
 */
package com.ui.access.ui.device.uah.setup;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UAHNotificationIdFactory implements Factory<String> {
  private final UAHSetupModule module;

  private final Provider<UAHSetupFragment> fragmentProvider;

  public UAHNotificationIdFactory(UAHSetupModule module,
      Provider<UAHSetupFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static UAHNotificationIdFactory create(UAHSetupModule module,
      Provider<UAHSetupFragment> fragmentProvider) {
    return new UAHNotificationIdFactory(module, fragmentProvider);
  }

  @Override
  public String get(){
    return proxyProvideNotificationId(module, fragmentProvider.get());
  }

  public static String proxyProvideNotificationId(UAHSetupModule instance,
      UAHSetupFragment fragment) {
    return instance.provideNotificationId(fragment);
  }
}
