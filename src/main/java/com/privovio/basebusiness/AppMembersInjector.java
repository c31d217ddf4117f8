/*
 * Static helpers that each write one of App's package-visible dependency fields by plain
 * assignment. The helper names don't track the fields: injectHelper sets sessionManager,
 * injectStore sets initializerRunner, injectRouter sets activityTracker, and injectSessionManager
 * sets retrofitManager. App.initialize reads appPreferences, initializerRunner, activityTracker,
 * sessionManager and esmRepository right after component.inject(this), so those fields need to be
 * set by then.
 */
package com.privovio.basebusiness;

import com.privovio.basebusiness.api.EsmRepository;
import com.privovio.basebusiness.startup2.InitializerRunner;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.repo.RetrofitManager;

public final class AppMembersInjector {
  public static void injectHelper(App instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectRouter(App instance, ActivityTracker activityTracker) {
    instance.activityTracker = activityTracker;
  }

  public static void injectStore(App instance, InitializerRunner initializerRunner) {
    instance.initializerRunner = initializerRunner;
  }

  public static void injectPreferences(App instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectApiService(App instance, EsmRepository esmRepository) {
    instance.esmRepository = esmRepository;
  }

  public static void injectSessionManager(App instance, RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }
}
