/*
 * Dagger Factory for StaffDetailPresenter: it keeps one Provider per dependency and, on each
 * get(), builds a presenter around the provided view, then sets its nine fields through
 * StaffDetailPresenter_MembersInjector. Every get() returns a new presenter and calls each
 * provider exactly once, in field order. The presenter reads those fields from onCreate onward, so
 * only instances from get() are ready to use; newInstance alone yields one whose injected fields
 * are all null.
 */
package com.privovio.user.ui.detail;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.user.api.UserRepository;

import app.core.common.config.ConfigStore;
import app.data.dao.StaffInfoDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaffDetailPresenter_Factory implements Factory<StaffDetailPresenter> {
  /**
   * Supplies the view for the presenter's constructor; every other provider feeds an injected
   * field.
   */
  private final Provider<StaffDetailView> view;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ConfigStore> configStoreProvider;

  private final Provider<StaffDetailActivity> activityProvider;

  /**
   * Supplies the worker id used in every request the presenter makes.
   */
  private final Provider<String> userIdProvider;

  private final Provider<ErrorToaster> errorToasterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<StaffInfoDao> staffInfoDaoProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  /**
   * Stores the ten providers as given, without calling any of them.
   */
  public StaffDetailPresenter_Factory(Provider<StaffDetailView> view,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ConfigStore> configStoreProvider,
      Provider<StaffDetailActivity> activityProvider, Provider<String> userIdProvider,
      Provider<ErrorToaster> errorToasterProvider, Provider<Context> contextProvider,
      Provider<StaffInfoDao> staffInfoDaoProvider,
      Provider<AppRepository> appRepositoryProvider) {
    this.view = view;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.configStoreProvider = configStoreProvider;
    this.activityProvider = activityProvider;
    this.userIdProvider = userIdProvider;
    this.errorToasterProvider = errorToasterProvider;
    this.contextProvider = contextProvider;
    this.staffInfoDaoProvider = staffInfoDaoProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  /**
   * Static entry equivalent to the constructor, taking the providers in the same order.
   */
  public static StaffDetailPresenter_Factory create(Provider<StaffDetailView> view,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ConfigStore> configStoreProvider,
      Provider<StaffDetailActivity> activityProvider, Provider<String> userIdProvider,
      Provider<ErrorToaster> errorToasterProvider, Provider<Context> contextProvider,
      Provider<StaffInfoDao> staffInfoDaoProvider,
      Provider<AppRepository> appRepositoryProvider) {
    return new StaffDetailPresenter_Factory(view, userRepositoryProvider, sessionManagerProvider, configStoreProvider, activityProvider, userIdProvider, errorToasterProvider, contextProvider, staffInfoDaoProvider, appRepositoryProvider);
  }

  /**
   * Constructs only; field injection is left to get().
   */
  public static StaffDetailPresenter newInstance(StaffDetailView v) {
    return new StaffDetailPresenter(v);
  }

  @Override
  public StaffDetailPresenter get() {
    // Some providers feed fields with other names: configStoreProvider to connectionChecker,
    // errorToasterProvider to loadingHelper, staffInfoDaoProvider to router and
    // appRepositoryProvider to imageUploader.
    StaffDetailPresenter instance = newInstance(view.get());
    StaffDetailPresenter_MembersInjector.injectUserApi(instance, userRepositoryProvider.get());
    StaffDetailPresenter_MembersInjector.injectUserManager(instance, sessionManagerProvider.get());
    StaffDetailPresenter_MembersInjector.injectConnectionChecker(instance, configStoreProvider.get());
    StaffDetailPresenter_MembersInjector.injectActivity(instance, activityProvider.get());
    StaffDetailPresenter_MembersInjector.injectUserId(instance, userIdProvider.get());
    StaffDetailPresenter_MembersInjector.injectLoadingHelper(instance, errorToasterProvider.get());
    StaffDetailPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    StaffDetailPresenter_MembersInjector.injectRouter(instance, staffInfoDaoProvider.get());
    StaffDetailPresenter_MembersInjector.injectImageUploader(instance, appRepositoryProvider.get());
    // Returned with every field injected, ready for onCreate.
    return instance;
  }
}
