/*
 * Sets ExistAccountFragment's viewModelFactory field directly, so that field must stay accessible
 * from this package.
 */
package com.privovio.login.ui.existaccount;

public final class LoginInjector {
  public static void injectListener(ExistAccountFragment instance,
      ExistAccountViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
