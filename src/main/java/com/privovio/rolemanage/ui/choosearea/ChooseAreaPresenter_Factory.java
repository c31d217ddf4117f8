/*
 * Builds a ChooseAreaPresenter for injection. The view goes to the constructor, then the seven
 * other dependencies are written into the presenter's fields one at a time through
 * ChooseAreaPresenter_MembersInjector. Every get asks each provider again and returns a new
 * presenter, so nothing is shared between calls unless a provider itself shares it. The fields are
 * filled only after construction, so the constructor cannot use them. onCreate, which starts the
 * first load, relies on roleService, isChooseDoor and unableAreaIds already being in place.
 */
package com.privovio.rolemanage.ui.choosearea;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.rolemanage.RoleRepository;

import app.core.common.config.ConfigStore;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class ChooseAreaPresenter_Factory implements Factory<ChooseAreaPresenter> {
  private final Provider<ChooseAreaView> viewProvider;

  private final Provider<AppRepository> userStoreProvider;

  private final Provider<Boolean> isChooseDoorProvider;

  private final Provider<ConfigStore> networkUtilsProvider;

  private final Provider<ErrorToaster> messageHelperProvider;

  private final Provider<ArrayList<String>> presetAreaIdsProvider;

  private final Provider<RoleRepository> roleServiceProvider;

  private final Provider<ArrayList<String>> unableAreaIdsProvider;

  public ChooseAreaPresenter_Factory(Provider<ChooseAreaView> viewProvider,
      Provider<AppRepository> userStoreProvider, Provider<Boolean> isChooseDoorProvider,
      Provider<ConfigStore> networkUtilsProvider, Provider<ErrorToaster> messageHelperProvider,
      Provider<ArrayList<String>> presetAreaIdsProvider,
      Provider<RoleRepository> roleServiceProvider,
      Provider<ArrayList<String>> unableAreaIdsProvider) {
    this.viewProvider = viewProvider;
    this.userStoreProvider = userStoreProvider;
    this.isChooseDoorProvider = isChooseDoorProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.messageHelperProvider = messageHelperProvider;
    this.presetAreaIdsProvider = presetAreaIdsProvider;
    this.roleServiceProvider = roleServiceProvider;
    this.unableAreaIdsProvider = unableAreaIdsProvider;
  }

  @Override
  public ChooseAreaPresenter get() {
    // Construction comes first because member injection needs an instance.
    ChooseAreaPresenter instance = newPresenter(viewProvider.get());
    ChooseAreaPresenter_MembersInjector.injectUserStore(instance, userStoreProvider.get());
    ChooseAreaPresenter_MembersInjector.injectIsChooseDoor(instance, isChooseDoorProvider.get());
    ChooseAreaPresenter_MembersInjector.injectNetworkUtils(instance, networkUtilsProvider.get());
    ChooseAreaPresenter_MembersInjector.injectMessageHelper(instance, messageHelperProvider.get());
    // Two providers supply ArrayList<String>; each is tied to its own field only by its position
    // in the constructor, so the order of those arguments matters.
    ChooseAreaPresenter_MembersInjector.injectPresetAreaIds(instance, presetAreaIdsProvider.get());
    ChooseAreaPresenter_MembersInjector.injectRoleService(instance, roleServiceProvider.get());
    ChooseAreaPresenter_MembersInjector.injectUnableAreaIds(instance, unableAreaIdsProvider.get());
    return instance;
  }

  public static ChooseAreaPresenter_Factory create(Provider<ChooseAreaView> viewProvider,
      Provider<AppRepository> userStoreProvider, Provider<Boolean> isChooseDoorProvider,
      Provider<ConfigStore> networkUtilsProvider, Provider<ErrorToaster> messageHelperProvider,
      Provider<ArrayList<String>> presetAreaIdsProvider,
      Provider<RoleRepository> roleServiceProvider,
      Provider<ArrayList<String>> unableAreaIdsProvider) {
    return new ChooseAreaPresenter_Factory(viewProvider, userStoreProvider, isChooseDoorProvider, networkUtilsProvider, messageHelperProvider, presetAreaIdsProvider, roleServiceProvider, unableAreaIdsProvider);
  }

  /**
   * Only constructs; the fields stay unset until get injects them.
   */
  public static ChooseAreaPresenter newPresenter(ChooseAreaView view) {
    return new ChooseAreaPresenter(view);
  }
}
