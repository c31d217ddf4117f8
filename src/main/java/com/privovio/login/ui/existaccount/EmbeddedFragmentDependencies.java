/*
 * Assisted factory for ExistAccountViewModel. It holds providers for six dependencies, and on each
 * create22 call it pairs the caller's view state with a value fetched from every provider.
 */
package com.privovio.login.ui.existaccount;

import android.content.Context;

import com.privovio.basebusiness.authentication.AccountHelper;
import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.login.api.LoginRepository;

import javax.inject.Provider;

public final class EmbeddedFragmentDependencies implements ExistAccountViewModel.Factory {
  private final Provider<Context> context;

  private final Provider<LoginRepository> loginRepository;

  /**
   * Despite its name, this supplies the SessionManager passed as the view model's fourth
   * constructor argument.
   */
  private final Provider<SessionManager> companyPresenter;

  private final Provider<AppPreferences> appRouter;

  private final Provider<ErrorMessageManager> deviceInfo;

  private final Provider<AccountHelper> authenticator;

  public EmbeddedFragmentDependencies(Provider<Context> context,
      Provider<LoginRepository> loginRepository, Provider<SessionManager> companyPresenter,
      Provider<AppPreferences> appRouter, Provider<ErrorMessageManager> deviceInfo,
      Provider<AccountHelper> authenticator) {
    this.context = context;
    this.loginRepository = loginRepository;
    this.companyPresenter = companyPresenter;
    this.appRouter = appRouter;
    this.deviceInfo = deviceInfo;
    this.authenticator = authenticator;
  }

  @Override
  public ExistAccountViewModel create22(ExistAccountViewState state) {
    // Arguments must follow the constructor's parameter order: state, Context, LoginRepository,
    // SessionManager, AppPreferences, ErrorMessageManager, AccountHelper.
    return new ExistAccountViewModel(state, context.get(), loginRepository.get(), companyPresenter.get(), appRouter.get(), deviceInfo.get(), authenticator.get());
  }
}
