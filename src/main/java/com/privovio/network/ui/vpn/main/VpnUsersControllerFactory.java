/*
 * Provides VpnUsersController to the dependency graph. The Context goes into the constructor. The
 * SessionManager and PermissionChecker are written afterwards through
 * VpnUsersControllerMembersInjector, so they are unset while the constructor runs. Every get()
 * call reads all three providers again.
 */
package com.privovio.network.ui.vpn.main;

import android.content.Context;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * get() builds the controller from the graph's Context and sets both of its fields.
 */
public final class VpnUsersControllerFactory implements Factory<VpnUsersController> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> accountManagerProvider;

  private final Provider<PermissionChecker> privilegeValidatorProvider;

  public VpnUsersControllerFactory(Provider<Context> contextProvider,
      Provider<SessionManager> accountManagerProvider,
      Provider<PermissionChecker> privilegeValidatorProvider) {
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.privilegeValidatorProvider = privilegeValidatorProvider;
  }

  /**
   * Usable without providers, but the result has neither injected field set.
   */
  public static VpnUsersController newInstance(Context context) {
    return new VpnUsersController(context);
  }

  @Override
  public VpnUsersController get() {
    VpnUsersController instance = newInstance(contextProvider.get());
    // Each step writes a separate field, so their order does not matter here; both finish before
    // the controller is returned.
    VpnUsersControllerMembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    VpnUsersControllerMembersInjector.injectPrivilegeValidator(instance, privilegeValidatorProvider.get());
    return instance;
  }
}
