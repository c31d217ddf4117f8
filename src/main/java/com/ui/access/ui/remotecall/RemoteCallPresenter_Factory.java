/*
 * Dagger factory that builds a new RemoteCallPresenter on each get(). The view goes to the
 * constructor, and the other seven dependencies are written straight into the presenter's
 * package-visible fields. Each provider is read again on every call, so every instance receives
 * whatever the providers supply at that moment.
 */
package com.ui.access.ui.remotecall;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.urpc.UrpcClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates the Agora call presenter from its view, then fills its fields.
 */
public final class RemoteCallPresenter_Factory implements Factory<RemoteCallPresenter> {
  /**
   * Supplies the constructor argument; the remaining providers fill fields after construction.
   */
  private final Provider<RemoteCallView> viewProvider;

  private final Provider<RemoteCallActivity> activityProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiEndpoints> apiProvider;

  private final Provider<SessionManager> userInfoProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<UrpcClient> urpcServiceProvider;

  private final Provider<AccessRepository> remoteCallApiProvider;

  public RemoteCallPresenter_Factory(Provider<RemoteCallView> viewProvider,
      Provider<RemoteCallActivity> activityProvider, Provider<Context> contextProvider,
      Provider<ApiEndpoints> apiProvider, Provider<SessionManager> userInfoProvider,
      Provider<AppPreferences> preferencesProvider, Provider<UrpcClient> urpcServiceProvider,
      Provider<AccessRepository> remoteCallApiProvider) {
    this.viewProvider = viewProvider;
    this.activityProvider = activityProvider;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.userInfoProvider = userInfoProvider;
    this.preferencesProvider = preferencesProvider;
    this.urpcServiceProvider = urpcServiceProvider;
    this.remoteCallApiProvider = remoteCallApiProvider;
  }

  @Override
  public RemoteCallPresenter get() {
    // The fields are assigned after the constructor returns, so the constructor itself cannot yet
    // use the context, activity or repository.
    RemoteCallPresenter instance = new RemoteCallPresenter(viewProvider.get());
    instance.activity = activityProvider.get();
    instance.context = contextProvider.get();
    instance.apiService = apiProvider.get();
    instance.userInfo = userInfoProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.urpcService = urpcServiceProvider.get();
    // fetchTokenAndJoin and respondToCall both call into remoteCallApi, so it must be set before
    // either of them runs.
    instance.remoteCallApi = remoteCallApiProvider.get();
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static RemoteCallPresenter_Factory create(Provider<RemoteCallView> viewProvider,
      Provider<RemoteCallActivity> activityProvider, Provider<Context> contextProvider,
      Provider<ApiEndpoints> apiProvider, Provider<SessionManager> userInfoProvider,
      Provider<AppPreferences> preferencesProvider, Provider<UrpcClient> urpcServiceProvider,
      Provider<AccessRepository> remoteCallApiProvider) {
    return new RemoteCallPresenter_Factory(viewProvider, activityProvider, contextProvider,
        apiProvider, userInfoProvider, preferencesProvider, urpcServiceProvider, remoteCallApiProvider);
  }
}
