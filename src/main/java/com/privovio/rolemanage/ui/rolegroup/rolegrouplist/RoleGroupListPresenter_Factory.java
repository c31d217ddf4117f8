/*
 * Dagger factory for RoleGroupListPresenter. get() builds the presenter from the view alone, then
 * sets its five other dependencies through RoleGroupListPresenter_MembersInjector, so each call
 * yields a new presenter filled with fresh values from every provider. Between construction and
 * those assignments the presenter's fields are null.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.rolemanage.RoleRepository;

import app.core.common.config.ConfigStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleGroupListPresenter_Factory implements Factory<RoleGroupListPresenter> {
  private final Provider<RoleGroupListView> viewProvider;

  private final Provider<SessionManager> privilegeCheckerProvider;

  private final Provider<ErrorToaster> toasterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigStore> networkHelperProvider;

  private final Provider<RoleRepository> repositoryProvider;

  public RoleGroupListPresenter_Factory(Provider<RoleGroupListView> viewProvider,
      Provider<SessionManager> privilegeCheckerProvider,
      Provider<ErrorToaster> toasterProvider, Provider<Context> contextProvider,
      Provider<ConfigStore> networkHelperProvider, Provider<RoleRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.privilegeCheckerProvider = privilegeCheckerProvider;
    this.toasterProvider = toasterProvider;
    this.contextProvider = contextProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RoleGroupListPresenter get() {
    // Only the view is a constructor argument; every other dependency is a field written after
    // construction.
    RoleGroupListPresenter instance = newInstance(viewProvider.get());
    RoleGroupListPresenter_MembersInjector.injectPrivilegeChecker(instance, privilegeCheckerProvider.get());
    RoleGroupListPresenter_MembersInjector.injectToaster(instance, toasterProvider.get());
    RoleGroupListPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    RoleGroupListPresenter_MembersInjector.injectNetworkHelper(instance, networkHelperProvider.get());
    // The repository is set last. fetchRoles, which uses it, is reached only through load, reload
    // or onCreate on the returned instance.
    RoleGroupListPresenter_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Only wraps the six providers; none of them is called until get().
   */
  public static RoleGroupListPresenter_Factory create(Provider<RoleGroupListView> viewProvider,
      Provider<SessionManager> privilegeCheckerProvider,
      Provider<ErrorToaster> toasterProvider, Provider<Context> contextProvider,
      Provider<ConfigStore> networkHelperProvider, Provider<RoleRepository> repositoryProvider) {
    return new RoleGroupListPresenter_Factory(viewProvider, privilegeCheckerProvider, toasterProvider, contextProvider, networkHelperProvider, repositoryProvider);
  }

  /**
   * Returns a presenter with only the view set; the caller must inject the other fields before any
   * fetch.
   */
  public static RoleGroupListPresenter newInstance(RoleGroupListView view) {
    return new RoleGroupListPresenter(view);
  }
}
