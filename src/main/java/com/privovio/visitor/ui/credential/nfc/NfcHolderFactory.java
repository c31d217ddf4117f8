/*
 * Supplies the ChooseNfcView for Dagger by taking the ChooseNfcActivity from its provider and
 * handing back that same activity, typed as the view.
 */
package com.privovio.visitor.ui.credential.nfc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NfcHolderFactory implements Factory<ChooseNfcView> {
  private final NfcActivityHelper module;

  private final Provider<ChooseNfcActivity> activityProvider;

  public NfcHolderFactory(NfcActivityHelper module,
      Provider<ChooseNfcActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static NfcHolderFactory create(NfcActivityHelper module,
      Provider<ChooseNfcActivity> activityProvider) {
    return new NfcHolderFactory(module, activityProvider);
  }

  /**
   * Passes the activity to the module's asNfcView, then checks the activity for null and casts it.
   * A null activity fails with a NullPointerException carrying the given message. An activity that
   * does not implement ChooseNfcView fails with a ClassCastException.
   */
  public static ChooseNfcView provideHolder(NfcActivityHelper instance,
      ChooseNfcActivity activity) {
    // The module hands back the activity itself as the view.
    instance.asNfcView(activity);
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return (ChooseNfcView) activity;
  }

  @Override
  public ChooseNfcView get() {
    return provideHolder(module, activityProvider.get());
  }
}
