/*
 * Dagger factory that builds a new LogsPresenter on each get call. It constructs the presenter
 * with the view, then assigns each remaining dependency through LogsPresenterInjector's static
 * setters. Every provider is asked for a value on every get, so whether instances are shared
 * depends on the providers given to create. The presenter's constructor takes only the view, so
 * the other fields are set after construction, all before get returns and so before onCreate can
 * run.
 */
package com.ui.systemlog.ui.logs;

import android.content.Context;

import com.ui.systemlog.api.SystemLogRepository;
import com.ui.systemlog.ui.filter.FilterManager;
import com.ui.systemlog.ui.filter.SystemLogFilterManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;

import app.core.common.config.ConfigStore;
import app.data.dao.StaffInfoDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogsPresenterFactory implements Factory<LogsPresenter> {
  private final Provider<LogsView> viewProvider;

  private final Provider<SystemLogRepository> logServiceProvider;

  private final Provider<ErrorToaster> errorHandlerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the presenter's sourceType, which selects filter, site or user detail mode.
   */
  private final Provider<Integer> modeProvider;

  private final Provider<String> userKeyProvider;

  private final Provider<String> baseFilterProvider;

  /**
   * Despite its name, this value is written to the presenter's siteFilterEnabled field in get.
   */
  private final Provider<Boolean> systemTimeZoneProvider;

  private final Provider<LocationPreferences> siteInfoProvider;

  private final Provider<SessionManager> userSessionProvider;

  private final Provider<ConfigStore> networkMonitorProvider;

  private final Provider<SystemLogFilterManager> logFilterProvider;

  private final Provider<FilterManager> siteFilterProvider;

  private final Provider<StaffInfoDao> staffServiceProvider;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  /**
   * Supplies the search text sent with requests in user detail mode.
   */
  private final Provider<String> searchTextProvider;

  public LogsPresenterFactory(Provider<LogsView> viewProvider,
      Provider<SystemLogRepository> logServiceProvider,
      Provider<ErrorToaster> errorHandlerProvider, Provider<Context> contextProvider,
      Provider<Integer> modeProvider, Provider<String> userKeyProvider,
      Provider<String> baseFilterProvider, Provider<Boolean> systemTimeZoneProvider,
      Provider<LocationPreferences> siteInfoProvider, Provider<SessionManager> userSessionProvider,
      Provider<ConfigStore> networkMonitorProvider,
      Provider<SystemLogFilterManager> logFilterProvider, Provider<FilterManager> siteFilterProvider,
      Provider<StaffInfoDao> staffServiceProvider, Provider<PermissionChecker> permissionCheckerProvider,
      Provider<String> searchTextProvider) {
    this.viewProvider = viewProvider;
    this.logServiceProvider = logServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.contextProvider = contextProvider;
    this.modeProvider = modeProvider;
    this.userKeyProvider = userKeyProvider;
    this.baseFilterProvider = baseFilterProvider;
    this.systemTimeZoneProvider = systemTimeZoneProvider;
    this.siteInfoProvider = siteInfoProvider;
    this.userSessionProvider = userSessionProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.logFilterProvider = logFilterProvider;
    this.siteFilterProvider = siteFilterProvider;
    this.staffServiceProvider = staffServiceProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.searchTextProvider = searchTextProvider;
  }

  /**
   * Only stores the providers; no provider is called until get.
   */
  public static LogsPresenterFactory create(Provider<LogsView> viewProvider,
      Provider<SystemLogRepository> logServiceProvider,
      Provider<ErrorToaster> errorHandlerProvider, Provider<Context> contextProvider,
      Provider<Integer> modeProvider, Provider<String> userKeyProvider,
      Provider<String> baseFilterProvider, Provider<Boolean> systemTimeZoneProvider,
      Provider<LocationPreferences> siteInfoProvider, Provider<SessionManager> userSessionProvider,
      Provider<ConfigStore> networkMonitorProvider,
      Provider<SystemLogFilterManager> logFilterProvider, Provider<FilterManager> siteFilterProvider,
      Provider<StaffInfoDao> staffServiceProvider, Provider<PermissionChecker> permissionCheckerProvider,
      Provider<String> searchTextProvider) {
    return new LogsPresenterFactory(viewProvider, logServiceProvider, errorHandlerProvider, contextProvider, modeProvider, userKeyProvider, baseFilterProvider, systemTimeZoneProvider, siteInfoProvider, userSessionProvider, networkMonitorProvider, logFilterProvider, siteFilterProvider, staffServiceProvider, permissionCheckerProvider, searchTextProvider);
  }

  /**
   * Returns a presenter with only the view set. Anyone using this directly must assign the other
   * fields before the presenter loads anything.
   */
  public static LogsPresenter newInstance(LogsView view) {
    return new LogsPresenter(view);
  }

  @Override
  public LogsPresenter get() {
    // None of the setters below reads another field, so their order does not matter. All of them
    // must run before onCreate, which uses permissionChecker, logService and logFilter.
    LogsPresenter instance = newInstance(viewProvider.get());
    LogsPresenterInjector.setLogService(instance, logServiceProvider.get());
    LogsPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
    LogsPresenterInjector.setContext(instance, contextProvider.get());
    // The Integer and Boolean values are unboxed into int and boolean setter parameters, so a null
    // from modeProvider or systemTimeZoneProvider throws a NullPointerException.
    LogsPresenterInjector.setSourceType(instance, modeProvider.get());
    LogsPresenterInjector.setUserKey(instance, userKeyProvider.get());
    LogsPresenterInjector.setBaseFilter(instance, baseFilterProvider.get());
    LogsPresenterInjector.setSiteFilterEnabled(instance, systemTimeZoneProvider.get());
    LogsPresenterInjector.setSiteInfo(instance, siteInfoProvider.get());
    LogsPresenterInjector.setUserSession(instance, userSessionProvider.get());
    LogsPresenterInjector.setNetworkMonitor(instance, networkMonitorProvider.get());
    LogsPresenterInjector.setLogFilter(instance, logFilterProvider.get());
    LogsPresenterInjector.setSiteFilter(instance, siteFilterProvider.get());
    LogsPresenterInjector.setStaffService(instance, staffServiceProvider.get());
    LogsPresenterInjector.setPermissionChecker(instance, permissionCheckerProvider.get());
    LogsPresenterInjector.setSearchText(instance, searchTextProvider.get());
    return instance;
  }
}
