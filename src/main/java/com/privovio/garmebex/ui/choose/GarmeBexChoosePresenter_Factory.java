/*
 * A Dagger factory that holds one Provider per presenter constructor argument. On each get it
 * reads every provider and constructs a new GarmeBexChoosePresenter, caching nothing.
 */
package com.privovio.garmebex.ui.choose;

import app.core.common.config.ConfigStore;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.garmebex.api.GarmeBexRepository;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Builds the chooser's presenter by constructor injection.
 */
public final class GarmeBexChoosePresenter_Factory implements Factory<GarmeBexChoosePresenter> {
  private final Provider<GarmeBexChooseView> view;

  private final Provider<GarmeBexRepository> repository;

  private final Provider<ArrayList<String>> checkedIds;

  /**
   * A boxed flag, passed on as the first argument of repository.getDoorGroups.
   */
  private final Provider<Boolean> includeBuilding;

  private final Provider<ErrorToaster> errorToaster;

  private final Provider<ConfigStore> configStore;

  public GarmeBexChoosePresenter_Factory(Provider<GarmeBexChooseView> view,
      Provider<GarmeBexRepository> repository, Provider<ArrayList<String>> checkedIds,
      Provider<Boolean> includeBuilding, Provider<ErrorToaster> errorToaster,
      Provider<ConfigStore> configStore) {
    this.view = view;
    this.repository = repository;
    this.checkedIds = checkedIds;
    this.includeBuilding = includeBuilding;
    this.errorToaster = errorToaster;
    this.configStore = configStore;
  }

  public static GarmeBexChoosePresenter_Factory create(Provider<GarmeBexChooseView> view,
      Provider<GarmeBexRepository> repository, Provider<ArrayList<String>> checkedIds,
      Provider<Boolean> includeBuilding, Provider<ErrorToaster> errorToaster,
      Provider<ConfigStore> configStore) {
    return new GarmeBexChoosePresenter_Factory(view, repository, checkedIds, includeBuilding, errorToaster, configStore);
  }

  /**
   * Each call builds a separate presenter with its own doorGroups list.
   */
  @Override
  public GarmeBexChoosePresenter get() {
    // Argument order must match the constructor exactly. The constructor unboxes includeBuilding
    // into a boolean field, so a null Boolean here would throw.
    return new GarmeBexChoosePresenter(view.get(), repository.get(), checkedIds.get(), includeBuilding.get(), errorToaster.get(), configStore.get());
  }
}
