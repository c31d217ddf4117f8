/*
 * Supplies LoginResultHandler instances to the injector: each get() pulls an ApiEndpoints,
 * ErrorToaster, SessionManager, PrivilegeChecker and PermissionChecker from their providers and
 * passes them to the handler's constructor in that order. Nothing is cached here, so two get()
 * calls build two handlers, and a collaborator is shared only if its own binding is.
 */
package com.privovio.login.ui;

import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.PrivilegeChecker;
import com.privovio.basebusiness.permission3.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LoginResultHandler from its five collaborators, asked for on each get().
 */
public final class LoginResultHandlerFactory implements Factory<LoginResultHandler> {
  private final Provider<ApiEndpoints> apiHelperProvider;

  private final Provider<ErrorToaster> appToastProvider;

  private final Provider<SessionManager> accountManagerProvider;

  private final Provider<PrivilegeChecker> categoryValidatorProvider;

  private final Provider<PermissionChecker> privilegeValidatorProvider;

  /**
   * Keeps the providers, not their values, so nothing is resolved until get().
   */
  public LoginResultHandlerFactory(Provider<ApiEndpoints> apiHelperProvider,
      Provider<ErrorToaster> appToastProvider, Provider<SessionManager> accountManagerProvider,
      Provider<PrivilegeChecker> categoryValidatorProvider,
      Provider<PermissionChecker> privilegeValidatorProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.appToastProvider = appToastProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.categoryValidatorProvider = categoryValidatorProvider;
    this.privilegeValidatorProvider = privilegeValidatorProvider;
  }

  @Override
  public LoginResultHandler get() {
    // Providers are asked left to right; one that throws stops the build before any handler
    // exists.
    return newInstance(apiHelperProvider.get(), appToastProvider.get(), accountManagerProvider.get(), categoryValidatorProvider.get(), privilegeValidatorProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static LoginResultHandlerFactory create(Provider<ApiEndpoints> apiHelperProvider,
      Provider<ErrorToaster> appToastProvider, Provider<SessionManager> accountManagerProvider,
      Provider<PrivilegeChecker> categoryValidatorProvider,
      Provider<PermissionChecker> privilegeValidatorProvider) {
    return new LoginResultHandlerFactory(apiHelperProvider, appToastProvider, accountManagerProvider, categoryValidatorProvider, privilegeValidatorProvider);
  }

  /**
   * Builds a handler from collaborators already in hand with no Provider lookup; get() goes
   * through it as well.
   */
  public static LoginResultHandler newInstance(ApiEndpoints apiHelper, ErrorToaster appToast,
      SessionManager accountManager, PrivilegeChecker categoryValidator,
      PermissionChecker privilegeValidator) {
    return new LoginResultHandler(apiHelper, appToast, accountManager, categoryValidator, privilegeValidator);
  }
}
