/*
 * Dagger Factory that builds a UahSetupPresenter from nine providers. get passes the view from its
 * provider to the constructor, then pulls each remaining dependency and writes it into the
 * presenter's package-private fields through UahSetupPresenter_Injector. Every call to get asks
 * each provider again and returns a new presenter; the factory itself keeps no instance. create
 * and newInstance are static entry points, one for building the factory and one for building a
 * bare presenter with no injected fields.
 */
package com.ui.access.ui.device.uah.setup;

import android.content.Context;

import com.ui.access.api.AccessRepository;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.urpc.UrpcClient;
import com.privovio.data.models.da.DASetupOptions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UahSetupPresenter_Factory implements Factory<UahSetupPresenter> {
  private final Provider<UahSetupView> viewProvider;

  private final Provider<DASetupOptions> setupOptionsProvider;

  private final Provider<String> messageIdProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UAHSetupFragment> fragmentProvider;

  private final Provider<SessionManager> userSessionProvider;

  private final Provider<ErrorToaster> messageHandlerProvider;

  private final Provider<AccessRepository> deviceApiProvider;

  private final Provider<UrpcClient> agentProvider;

  public UahSetupPresenter_Factory(
      Provider<UahSetupView> viewProvider,
      Provider<DASetupOptions> setupOptionsProvider,
      Provider<String> messageIdProvider,
      Provider<Context> contextProvider,
      Provider<UAHSetupFragment> fragmentProvider,
      Provider<SessionManager> userSessionProvider,
      Provider<ErrorToaster> messageHandlerProvider,
      Provider<AccessRepository> deviceApiProvider,
      Provider<UrpcClient> agentProvider) {
    this.viewProvider = viewProvider;
    this.setupOptionsProvider = setupOptionsProvider;
    this.messageIdProvider = messageIdProvider;
    this.contextProvider = contextProvider;
    this.fragmentProvider = fragmentProvider;
    this.userSessionProvider = userSessionProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.deviceApiProvider = deviceApiProvider;
    this.agentProvider = agentProvider;
  }

  @Override
  public UahSetupPresenter get() {
    // The view goes through the constructor, which hands it to BasePresenter. Everything else is
    // assigned afterwards, so those fields stay null until the injector calls below have run.
    UahSetupPresenter instance = newInstance(viewProvider.get());
    // The order of these calls does not matter, because each one only assigns its own field.
    UahSetupPresenter_Injector.injectSetupOptions(instance, setupOptionsProvider.get());
    UahSetupPresenter_Injector.injectMessageId(instance, messageIdProvider.get());
    UahSetupPresenter_Injector.injectContext(instance, contextProvider.get());
    UahSetupPresenter_Injector.injectFragment(instance, fragmentProvider.get());
    UahSetupPresenter_Injector.injectUserSession(instance, userSessionProvider.get());
    UahSetupPresenter_Injector.injectMessageHandler(instance, messageHandlerProvider.get());
    UahSetupPresenter_Injector.injectDeviceApi(instance, deviceApiProvider.get());
    UahSetupPresenter_Injector.injectAgent(instance, agentProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor; a static way for a component to obtain the factory.
   */
  public static UahSetupPresenter_Factory create(
      Provider<UahSetupView> viewProvider,
      Provider<DASetupOptions> setupOptionsProvider,
      Provider<String> messageIdProvider,
      Provider<Context> contextProvider,
      Provider<UAHSetupFragment> fragmentProvider,
      Provider<SessionManager> userSessionProvider,
      Provider<ErrorToaster> messageHandlerProvider,
      Provider<AccessRepository> deviceApiProvider,
      Provider<UrpcClient> agentProvider) {
    return new UahSetupPresenter_Factory(viewProvider, setupOptionsProvider, messageIdProvider, contextProvider, fragmentProvider, userSessionProvider, messageHandlerProvider, deviceApiProvider, agentProvider);
  }

  /**
   * Returns a presenter with only the view set. A caller must fill the fields itself before
   * onCreate, which reads setupOptions.
   */
  public static UahSetupPresenter newInstance(UahSetupView view) {
    return new UahSetupPresenter(view);
  }
}
