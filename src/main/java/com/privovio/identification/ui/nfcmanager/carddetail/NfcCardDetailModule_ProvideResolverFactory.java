/*
 * Supplies the UserChooserDialogProvider returned by RouterServiceProvider.getChooseService. get()
 * asks the module again on every call, so whether callers share one instance depends on
 * getChooseService.
 */
package com.privovio.identification.ui.nfcmanager.carddetail;

import app.user.chooser.UserChooserDialogProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NfcCardDetailModule_ProvideResolverFactory implements Factory<UserChooserDialogProvider> {
  private final RouterServiceProvider module;

  public NfcCardDetailModule_ProvideResolverFactory(RouterServiceProvider module) {
    this.module = module;
  }

  public static NfcCardDetailModule_ProvideResolverFactory create(RouterServiceProvider module) {
    return new NfcCardDetailModule_ProvideResolverFactory(module);
  }

  public static UserChooserDialogProvider provideResolver(RouterServiceProvider instance) {
    // checkNotNull throws a NullPointerException with this message if getChooseService returns
    // null.
    return Preconditions.checkNotNull(instance.getChooseService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserChooserDialogProvider get() {
    return provideResolver(module);
  }
}
