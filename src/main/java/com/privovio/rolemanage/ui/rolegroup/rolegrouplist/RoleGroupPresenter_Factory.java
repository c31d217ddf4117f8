/*
 * Dagger factory for RoleGroupPresenter. get() builds the presenter with only the view, then
 * writes toaster, context, networkHelper, repository and type through
 * RoleGroupPresenter_MembersInjector, pulling a fresh value from each provider on every call.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.rolemanage.RoleRepository;

import app.core.common.config.ConfigStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleGroupPresenter_Factory implements Factory<RoleGroupPresenter> {
  private final Provider<RoleGroupView> viewProvider;

  private final Provider<ErrorToaster> toasterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigStore> networkHelperProvider;

  private final Provider<RoleRepository> repositoryProvider;

  /**
   * Supplies the type string that the presenter compares with a fixed literal to choose which role
   * list to request.
   */
  private final Provider<String> typeProvider;

  public RoleGroupPresenter_Factory(
      Provider<RoleGroupView> viewProvider,
      Provider<ErrorToaster> toasterProvider,
      Provider<Context> contextProvider,
      Provider<ConfigStore> networkHelperProvider,
      Provider<RoleRepository> repositoryProvider,
      Provider<String> typeProvider) {
    this.viewProvider = viewProvider;
    this.toasterProvider = toasterProvider;
    this.contextProvider = contextProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.repositoryProvider = repositoryProvider;
    this.typeProvider = typeProvider;
  }

  @Override
  public RoleGroupPresenter get() {
    RoleGroupPresenter instance = newInstance(viewProvider.get());
    RoleGroupPresenter_MembersInjector.injectToaster(instance, toasterProvider.get());
    RoleGroupPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    RoleGroupPresenter_MembersInjector.injectNetworkHelper(instance, networkHelperProvider.get());
    RoleGroupPresenter_MembersInjector.injectRepository(instance, repositoryProvider.get());
    // Type is written last. isDoorAccessType reads it only when a fetch starts, so setting it
    // after construction works as long as load, reload or onCreate run after get() returns.
    RoleGroupPresenter_MembersInjector.injectType(instance, typeProvider.get());
    return instance;
  }

  /**
   * Wraps the six providers without calling them; nothing is resolved until get().
   */
  public static RoleGroupPresenter_Factory create(
      Provider<RoleGroupView> viewProvider,
      Provider<ErrorToaster> toasterProvider,
      Provider<Context> contextProvider,
      Provider<ConfigStore> networkHelperProvider,
      Provider<RoleRepository> repositoryProvider,
      Provider<String> typeProvider) {
    return new RoleGroupPresenter_Factory(
        viewProvider,
        toasterProvider,
        contextProvider,
        networkHelperProvider,
        repositoryProvider,
        typeProvider);
  }

  /**
   * Returns a presenter whose toaster, context, networkHelper, repository and type are still null.
   */
  public static RoleGroupPresenter newInstance(RoleGroupView view) {
    return new RoleGroupPresenter(view);
  }
}
