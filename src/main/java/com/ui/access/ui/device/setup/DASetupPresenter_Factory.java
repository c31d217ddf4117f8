/*
 * Dagger factory that builds a DASetupPresenter from nine providers. The view goes to the
 * constructor, and the other eight are resolved and assigned through
 * DASetupPresenter_MembersInjector. Each get() creates a new presenter and calls every provider's
 * get() exactly once. Because injection follows construction, the constructor never sees context,
 * deviceApi, setupOptions or the others. They are all in place before get() returns, so a later
 * onCreate can read setupOptions.
 */
package com.ui.access.ui.device.setup;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.api.ApiEndpoints;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.basebusiness.urpc.UrpcClient;
import com.privovio.data.models.da.DASetupOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DASetupPresenter_Factory implements Factory<DASetupPresenter> {
  private final Provider<DASetupView> viewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ApiEndpoints> apiProvider;

  private final Provider<SessionManager> userInfoProvider;

  private final Provider<AppPreferences> sharedStateProvider;

  private final Provider<ErrorToaster> messageHelperProvider;

  private final Provider<AccessRepository> deviceApiProvider;

  private final Provider<DASetupOptions> setupOptionsProvider;

  private final Provider<UrpcClient> agentClientProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public DASetupPresenter_Factory(Provider<DASetupView> viewProvider,
      Provider<Context> contextProvider, Provider<ApiEndpoints> apiProvider,
      Provider<SessionManager> userInfoProvider, Provider<AppPreferences> sharedStateProvider,
      Provider<ErrorToaster> messageHelperProvider,
      Provider<AccessRepository> deviceApiProvider, Provider<DASetupOptions> setupOptionsProvider,
      Provider<UrpcClient> agentClientProvider) {
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.userInfoProvider = userInfoProvider;
    this.sharedStateProvider = sharedStateProvider;
    this.messageHelperProvider = messageHelperProvider;
    this.deviceApiProvider = deviceApiProvider;
    this.setupOptionsProvider = setupOptionsProvider;
    this.agentClientProvider = agentClientProvider;
  }

  @Override
  public DASetupPresenter get() {
    // The view is resolved first and passed to the constructor. The remaining providers are then
    // resolved one by one in the order below, and each value is written into its field before the
    // presenter is returned.
    DASetupPresenter instance = newInstance(viewProvider.get());
    DASetupPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    DASetupPresenter_MembersInjector.injectApi(instance, apiProvider.get());
    DASetupPresenter_MembersInjector.injectUserInfo(instance, userInfoProvider.get());
    DASetupPresenter_MembersInjector.injectSharedState(instance, sharedStateProvider.get());
    DASetupPresenter_MembersInjector.injectMessageHelper(instance, messageHelperProvider.get());
    DASetupPresenter_MembersInjector.injectDeviceApi(instance, deviceApiProvider.get());
    DASetupPresenter_MembersInjector.injectSetupOptions(instance, setupOptionsProvider.get());
    DASetupPresenter_MembersInjector.injectAgentClient(instance, agentClientProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static DASetupPresenter_Factory create(Provider<DASetupView> viewProvider,
      Provider<Context> contextProvider, Provider<ApiEndpoints> apiProvider,
      Provider<SessionManager> userInfoProvider, Provider<AppPreferences> sharedStateProvider,
      Provider<ErrorToaster> messageHelperProvider,
      Provider<AccessRepository> deviceApiProvider, Provider<DASetupOptions> setupOptionsProvider,
      Provider<UrpcClient> agentClientProvider) {
    return new DASetupPresenter_Factory(viewProvider, contextProvider, apiProvider, userInfoProvider, sharedStateProvider, messageHelperProvider, deviceApiProvider, setupOptionsProvider, agentClientProvider);
  }

  /**
   * Creates the presenter through its constructor alone, so none of its fields are injected yet.
   */
  public static DASetupPresenter newInstance(DASetupView view) {
    return new DASetupPresenter(view);
  }
}
