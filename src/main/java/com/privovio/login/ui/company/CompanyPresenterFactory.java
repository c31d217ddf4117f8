/*
 * Builds LoginCompanyPresenter instances for dependency injection. Each get() call constructs a
 * new presenter from the view alone, then sets six more members through CompanyPresenterInjector.
 * Every dependency arrives as a provider and is resolved only when get() runs, so a presenter
 * takes whatever the providers return at that moment. The field names here do not match their
 * types, so wire by type rather than by name.
 */
package com.privovio.login.ui.company;

import android.content.Context;

import com.privovio.basebusiness.authentication.AccountHelper;
import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.login.api.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyPresenterFactory implements Factory<LoginCompanyPresenter> {
  private final Provider<CompanyView> view;

  private final Provider<LoginRepository> loginRepository;

  /**
   * Supplies the ErrorToaster, which lands in the presenter's toaster field despite this field's
   * name.
   */
  private final Provider<ErrorToaster> userSession;

  private final Provider<Context> context;

  private final Provider<AccountHelper> authenticator;

  private final Provider<ErrorMessageManager> deviceInfo;

  private final Provider<AppPreferences> appRouter;

  public CompanyPresenterFactory(Provider<CompanyView> view,
      Provider<LoginRepository> loginRepository, Provider<ErrorToaster> userSession,
      Provider<Context> context, Provider<AccountHelper> authenticator,
      Provider<ErrorMessageManager> deviceInfo, Provider<AppPreferences> appRouter) {
    this.view = view;
    this.loginRepository = loginRepository;
    this.userSession = userSession;
    this.context = context;
    this.authenticator = authenticator;
    this.deviceInfo = deviceInfo;
    this.appRouter = appRouter;
  }

  @Override
  public LoginCompanyPresenter get() {
    // Only the view goes through the constructor, so the six injected members are still null while
    // the presenter's constructor runs and cannot be used there.
    LoginCompanyPresenter instance = newInstance(view.get());
    CompanyPresenterInjector.injectLoginRepository(instance, loginRepository.get());
    CompanyPresenterInjector.injectUserSession(instance, userSession.get());
    CompanyPresenterInjector.injectContext(instance, context.get());
    CompanyPresenterInjector.injectAuthenticator(instance, authenticator.get());
    CompanyPresenterInjector.injectDeviceInfo(instance, deviceInfo.get());
    CompanyPresenterInjector.injectAppRouter(instance, appRouter.get());
    return instance;
  }

  public static CompanyPresenterFactory create(Provider<CompanyView> view,
      Provider<LoginRepository> loginRepository, Provider<ErrorToaster> userSession,
      Provider<Context> context, Provider<AccountHelper> authenticator,
      Provider<ErrorMessageManager> deviceInfo, Provider<AppPreferences> appRouter) {
    return new CompanyPresenterFactory(view, loginRepository, userSession, context, authenticator, deviceInfo, appRouter);
  }

  /**
   * Gives a presenter with none of the field injections that get() performs afterwards.
   */
  public static LoginCompanyPresenter newInstance(CompanyView view) {
    return new LoginCompanyPresenter(view);
  }
}
