/*
 * Builds StaffGroupPresenter for the dependency graph, keeping one provider per dependency. It
 * constructs the presenter with the view, then assigns the remaining five fields through
 * StaffGroupPresenterInjector. Each get call makes a new presenter and asks every provider again,
 * so whether dependencies are shared depends on how the providers are scoped.
 */
package com.privovio.user.ui.staffgroup;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.user.api.UserRepository;

import app.core.common.config.ConfigStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaffGroupPresenterFactory implements Factory<StaffGroupPresenter> {
  /**
   * The view is the only constructor argument; the other five providers feed field injection after
   * construction.
   */
  private final Provider<StaffGroupView> activityProvider;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigStore> userStoreProvider;

  private final Provider<ErrorToaster> sessionManagerProvider;

  private final Provider<SessionManager> accountManagerProvider;

  public StaffGroupPresenterFactory(Provider<StaffGroupView> activityProvider,
      Provider<UserRepository> repositoryProvider, Provider<Context> contextProvider,
      Provider<ConfigStore> userStoreProvider, Provider<ErrorToaster> sessionManagerProvider,
      Provider<SessionManager> accountManagerProvider) {
    this.activityProvider = activityProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.userStoreProvider = userStoreProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public StaffGroupPresenter get() {
    // The constructor receives only the view, so the presenter's other fields are still null at
    // this point. Injection must finish before onCreate, which starts a load through the
    // repository and context.
    StaffGroupPresenter instance = newInstance(activityProvider.get());
    StaffGroupPresenterInjector.injectRepository(instance, repositoryProvider.get());
    StaffGroupPresenterInjector.injectContext(instance, contextProvider.get());
    StaffGroupPresenterInjector.injectUserStore(instance, userStoreProvider.get());
    // The five injections do not depend on one another, so their order does not matter, but all of
    // them run before the instance is returned.
    StaffGroupPresenterInjector.injectSessionManager(instance, sessionManagerProvider.get());
    StaffGroupPresenterInjector.injectAccountManager(instance, accountManagerProvider.get());
    return instance;
  }

  public static StaffGroupPresenterFactory create(Provider<StaffGroupView> activityProvider,
      Provider<UserRepository> repositoryProvider, Provider<Context> contextProvider,
      Provider<ConfigStore> userStoreProvider, Provider<ErrorToaster> sessionManagerProvider,
      Provider<SessionManager> accountManagerProvider) {
    // create only stores the providers; no dependency is requested until get runs.
    return new StaffGroupPresenterFactory(activityProvider, repositoryProvider, contextProvider, userStoreProvider, sessionManagerProvider, accountManagerProvider);
  }

  public static StaffGroupPresenter newInstance(StaffGroupView view) {
    // newInstance builds a presenter whose injected fields are all still null.
    return new StaffGroupPresenter(view);
  }
}
