/*
 * Creates FetchIdpViewModel instances from a caller-supplied view state. Each of six dependencies
 * is fetched from its provider when create runs, not when this factory is built.
 */
package com.privovio.login.ui.idp;

import android.content.Context;

import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.login.api.LoginRepository;
import com.privovio.login.ui.LoginResultHandler;

import javax.inject.Provider;

public final class FetchIdpDependencies implements FetchIdpViewModel.FetchIdpAssistedFactory {
  private final Provider<Context> context;

  private final Provider<ApiEndpoints> apiClient;

  private final Provider<AppPreferences> appRouter;

  private final Provider<LoginRepository> loginRepository;

  /**
   * Supplies the ErrorToaster despite the field's name.
   */
  private final Provider<ErrorToaster> userSession;

  private final Provider<LoginResultHandler> loginCallbacks;

  public FetchIdpDependencies(Provider<Context> context,
      Provider<ApiEndpoints> apiClient, Provider<AppPreferences> appRouter,
      Provider<LoginRepository> loginRepository, Provider<ErrorToaster> userSession,
      Provider<LoginResultHandler> loginCallbacks) {
    this.context = context;
    this.apiClient = apiClient;
    this.appRouter = appRouter;
    this.loginRepository = loginRepository;
    this.userSession = userSession;
    this.loginCallbacks = loginCallbacks;
  }

  @Override
  public FetchIdpViewModel create(FetchIdpViewState state) {
    // Order must match the view model constructor: state, Context, ApiEndpoints, AppPreferences,
    // LoginRepository, ErrorToaster, LoginResultHandler. Every provider is called again on each
    // create.
    return new FetchIdpViewModel(state, context.get(), apiClient.get(), appRouter.get(), loginRepository.get(), userSession.get(), loginCallbacks.get());
  }
}
