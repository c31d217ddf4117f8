/*
 * Static setters that each write one package-private RemoteCallPresenter field. They depend on
 * those fields staying package-visible in the same package. The setter names do not always match
 * the fields; for example, injectRemoteApi fills remoteCallApi and injectService fills
 * retrofitService.
 */
package com.ui.access.ui.remotecall.twilio;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.urpc.UrpcClient;

import okhttp3.OkHttpClient;

public final class RemoteCallPresenter_MembersInjector {
  /**
   * Fills remoteCallApi, which both the token request and the accept/deny request go through.
   */
  public static void injectRemoteApi(RemoteCallPresenter instance, AccessRepository remoteApi) {
    instance.remoteCallApi = remoteApi;
  }

  public static void injectService(RemoteCallPresenter instance, OkHttpClient service) {
    instance.retrofitService = service;
  }

  /**
   * Fills the context that every toast in the presenter uses.
   */
  public static void injectContext(RemoteCallPresenter instance, Context context) {
    instance.context = context;
  }

  /**
   * Fills the activity that the controller is built with and that finishActivityDelayed ends.
   */
  public static void injectActivity(RemoteCallPresenter instance, RemoteCall2Activity activity) {
    instance.activity = activity;
  }

  public static void injectApiService(RemoteCallPresenter instance, ApiEndpoints apiService) {
    instance.apiService = apiService;
  }

  public static void injectDataStore(RemoteCallPresenter instance, SessionManager dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectUrpcService(RemoteCallPresenter instance, UrpcClient urpcService) {
    instance.urpcService = urpcService;
  }

  public static void injectEventBus(RemoteCallPresenter instance, AppPreferences eventBus) {
    instance.eventBus = eventBus;
  }
}
