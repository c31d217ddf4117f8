/*
 * Builds a RemoteCallPresenter for Dagger in two steps. The constructor receives only the view.
 * get() then sets each remaining dependency through RemoteCallPresenter_MembersInjector. Every
 * get() call asks each Provider again, so scoping is decided by the providers, not here. Because
 * only the view reaches the constructor, the presenter's other fields are still null while the
 * constructor runs.
 */
package com.ui.access.ui.remotecall.twilio;

import android.content.Context;

import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.urpc.UrpcClient;
import com.ui.access.api.AccessRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RemoteCallPresenter_Factory implements Factory<RemoteCallPresenter> {
  private final Provider<RemoteCallView> viewProvider;

  private final Provider<RemoteCall2Activity> activityProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiEndpoints> apiProvider;

  private final Provider<SessionManager> dataStoreProvider;

  private final Provider<OkHttpClient> serviceProvider;

  private final Provider<UrpcClient> urpcServiceProvider;

  private final Provider<AppPreferences> eventBusProvider;

  private final Provider<AccessRepository> remoteCallApiProvider;

  /**
   * Only stores the nine providers. No dependency is resolved until get().
   */
  public RemoteCallPresenter_Factory(Provider<RemoteCallView> viewProvider,
      Provider<RemoteCall2Activity> activityProvider, Provider<Context> contextProvider,
      Provider<ApiEndpoints> apiProvider, Provider<SessionManager> dataStoreProvider,
      Provider<OkHttpClient> serviceProvider, Provider<UrpcClient> urpcServiceProvider,
      Provider<AppPreferences> eventBusProvider,
      Provider<AccessRepository> remoteCallApiProvider) {
    this.viewProvider = viewProvider;
    this.activityProvider = activityProvider;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.serviceProvider = serviceProvider;
    this.urpcServiceProvider = urpcServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.remoteCallApiProvider = remoteCallApiProvider;
  }

  /**
   * Creates the presenter from the view provider, then injects the other eight fields one by one.
   * Injection finishes before the instance is returned, so callers never see a presenter with null
   * activity or context.
   */
  @Override
  public RemoteCallPresenter get() {
    RemoteCallPresenter instance = newInstance(viewProvider.get());
    RemoteCallPresenter_MembersInjector.injectActivity(instance, activityProvider.get());
    RemoteCallPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    RemoteCallPresenter_MembersInjector.injectApiService(instance, apiProvider.get());
    RemoteCallPresenter_MembersInjector.injectDataStore(instance, dataStoreProvider.get());
    RemoteCallPresenter_MembersInjector.injectService(instance, serviceProvider.get());
    RemoteCallPresenter_MembersInjector.injectUrpcService(instance, urpcServiceProvider.get());
    RemoteCallPresenter_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    RemoteCallPresenter_MembersInjector.injectRemoteApi(instance, remoteCallApiProvider.get());
    return instance;
  }

  /**
   * Static entry point that produces the same factory as the constructor, with the providers in
   * the same order.
   */
  public static RemoteCallPresenter_Factory create(Provider<RemoteCallView> viewProvider,
      Provider<RemoteCall2Activity> activityProvider, Provider<Context> contextProvider,
      Provider<ApiEndpoints> apiProvider, Provider<SessionManager> dataStoreProvider,
      Provider<OkHttpClient> serviceProvider, Provider<UrpcClient> urpcServiceProvider,
      Provider<AppPreferences> eventBusProvider,
      Provider<AccessRepository> remoteCallApiProvider) {
    return new RemoteCallPresenter_Factory(viewProvider, activityProvider, contextProvider, apiProvider, dataStoreProvider, serviceProvider, urpcServiceProvider, eventBusProvider, remoteCallApiProvider);
  }

  /**
   * Passes only the view. A presenter built this way alone has null activity, context and
   * remoteCallApi until the injector setters run.
   */
  public static RemoteCallPresenter newInstance(RemoteCallView view) {
    return new RemoteCallPresenter(view);
  }
}
