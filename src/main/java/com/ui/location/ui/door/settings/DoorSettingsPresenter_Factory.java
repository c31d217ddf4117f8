/*
 * Builds DoorSettingsPresenter instances for Dagger. The presenter's constructor takes only the
 * view, so get() creates the presenter through newInstance and then fills its other ten
 * dependencies through DoorSettingsPresenter_MembersInjector. Every get() calls each of the eleven
 * providers once, so whether collaborators are shared between presenters depends on how each
 * provider is scoped. The constructor and create() only store the providers and do no other work.
 */
package com.ui.location.ui.door.settings;

import android.content.Context;

import app.core.common.config.ConfigStore;
import com.ui.location.data.LocationRepository;
import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.data.models.da.Door;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoorSettingsPresenter_Factory implements Factory<DoorSettingsPresenter> {
  /**
   * The only provider whose value reaches the presenter's constructor; all the others feed the
   * field setters in get().
   */
  private final Provider<DoorSettingsView> viewProvider;

  private final Provider<LocationRepository> doorApiProvider;

  private final Provider<ConfigStore> navigatorProvider;

  private final Provider<SessionManager> dialogHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Door> doorProvider;

  private final Provider<ErrorMessageManager> errorMessagesProvider;

  private final Provider<DoorSettingsFragment> fragmentProvider;

  /**
   * A plain String provider; its value ends up as agentId and is forwarded to the feedback route.
   */
  private final Provider<String> agentIdProvider;

  private final Provider<ErrorToaster> messengerProvider;

  private final Provider<LocationPreferences> siteInfoProvider;

  public DoorSettingsPresenter_Factory(
      Provider<DoorSettingsView> viewProvider, 
      Provider<LocationRepository> doorApiProvider, 
      Provider<ConfigStore> navigatorProvider, 
      Provider<SessionManager> dialogHelperProvider, 
      Provider<Context> contextProvider, 
      Provider<Door> doorProvider, 
      Provider<ErrorMessageManager> errorMessagesProvider, 
      Provider<DoorSettingsFragment> fragmentProvider, 
      Provider<String> agentIdProvider, 
      Provider<ErrorToaster> messengerProvider, 
      Provider<LocationPreferences> siteInfoProvider) {
    this.viewProvider = viewProvider;
    this.doorApiProvider = doorApiProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.contextProvider = contextProvider;
    this.doorProvider = doorProvider;
    this.errorMessagesProvider = errorMessagesProvider;
    this.fragmentProvider = fragmentProvider;
    this.agentIdProvider = agentIdProvider;
    this.messengerProvider = messengerProvider;
    this.siteInfoProvider = siteInfoProvider;
  }

  /**
   * Construction comes first and injection follows. Until every setter below has run, the
   * presenter's fields are null, so none of its methods should be called before get() returns.
   */
  @Override
  public DoorSettingsPresenter get() {
    DoorSettingsPresenter instance = newInstance(viewProvider.get());
    DoorSettingsPresenter_MembersInjector.setDoorApi(instance, doorApiProvider.get());
    DoorSettingsPresenter_MembersInjector.setNavigator(instance, navigatorProvider.get());
    DoorSettingsPresenter_MembersInjector.setDialogHelper(instance, dialogHelperProvider.get());
    DoorSettingsPresenter_MembersInjector.setContext(instance, contextProvider.get());
    // The door must be in place before onCreate, which reads its id to start the first guard
    // fetch.
    DoorSettingsPresenter_MembersInjector.setDoor(instance, doorProvider.get());
    DoorSettingsPresenter_MembersInjector.setErrorMessages(instance, errorMessagesProvider.get());
    DoorSettingsPresenter_MembersInjector.setFragment(instance, fragmentProvider.get());
    DoorSettingsPresenter_MembersInjector.setAgentId(instance, agentIdProvider.get());
    DoorSettingsPresenter_MembersInjector.setMessenger(instance, messengerProvider.get());
    DoorSettingsPresenter_MembersInjector.setSiteInfo(instance, siteInfoProvider.get());
    return instance;
  }

  /**
   * Static route to the same factory as the constructor, taking the providers in the same order.
   */
  public static DoorSettingsPresenter_Factory create(
      Provider<DoorSettingsView> viewProvider, 
      Provider<LocationRepository> doorApiProvider, 
      Provider<ConfigStore> navigatorProvider, 
      Provider<SessionManager> dialogHelperProvider, 
      Provider<Context> contextProvider, 
      Provider<Door> doorProvider, 
      Provider<ErrorMessageManager> errorMessagesProvider, 
      Provider<DoorSettingsFragment> fragmentProvider, 
      Provider<String> agentIdProvider, 
      Provider<ErrorToaster> messengerProvider, 
      Provider<LocationPreferences> siteInfoProvider) {
    return new DoorSettingsPresenter_Factory(viewProvider, doorApiProvider, navigatorProvider, dialogHelperProvider, contextProvider, doorProvider, errorMessagesProvider, fragmentProvider, agentIdProvider, messengerProvider, siteInfoProvider);
  }

  /**
   * Constructs the presenter with only its view and no field injection. A caller using this alone
   * must set every field itself before onCreate or any action runs.
   */
  public static DoorSettingsPresenter newInstance(DoorSettingsView view) {
    return new DoorSettingsPresenter(view);
  }
}
