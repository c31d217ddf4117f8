/*
 * Assembles a RoleMemberPresenter for dependency injection. It builds the presenter from the view
 * alone, then fills every remaining field through RoleMemberPresenterMembersInjector from the
 * matching Provider. Each get() call yields a new presenter and calls each provider once.
 */
package com.privovio.rolemanage.ui.role;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleRepository;

import app.core.common.config.ConfigStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleMemberPresenterFactory implements Factory<RoleMemberPresenter> {
  private final Provider<RoleMemberView> viewProvider;

  private final Provider<Role> roleProvider;

  private final Provider<RoleRepository> roleServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ErrorToaster> messageHelperProvider;

  private final Provider<ConfigStore> networkMonitorProvider;

  /**
   * Its Boolean is unboxed when passed to injectSearchMode, so a provider returning null would
   * throw NullPointerException.
   */
  private final Provider<Boolean> searchModeProvider;

  private final Provider<String> entryTypeProvider;

  public RoleMemberPresenterFactory(Provider<RoleMemberView> viewProvider,
      Provider<Role> roleProvider, Provider<RoleRepository> roleServiceProvider,
      Provider<Context> contextProvider, Provider<ErrorToaster> messageHelperProvider,
      Provider<ConfigStore> networkMonitorProvider, Provider<Boolean> searchModeProvider,
      Provider<String> entryTypeProvider) {
    this.viewProvider = viewProvider;
    this.roleProvider = roleProvider;
    this.roleServiceProvider = roleServiceProvider;
    this.contextProvider = contextProvider;
    this.messageHelperProvider = messageHelperProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.searchModeProvider = searchModeProvider;
    this.entryTypeProvider = entryTypeProvider;
  }

  /**
   * Fields are set only after construction, so nothing in the presenter's constructor may read
   * them; they are all in place before onCreate runs.
   */
  @Override
  public RoleMemberPresenter get() {
    RoleMemberPresenter instance = createPresenter(viewProvider.get());
    RoleMemberPresenterMembersInjector.injectRole(instance, roleProvider.get());
    RoleMemberPresenterMembersInjector.injectRoleService(instance, roleServiceProvider.get());
    RoleMemberPresenterMembersInjector.injectContext(instance, contextProvider.get());
    RoleMemberPresenterMembersInjector.injectMessageHelper(instance, messageHelperProvider.get());
    RoleMemberPresenterMembersInjector.injectNetworkMonitor(instance, networkMonitorProvider.get());
    RoleMemberPresenterMembersInjector.injectSearchMode(instance, searchModeProvider.get());
    RoleMemberPresenterMembersInjector.injectEntryType(instance, entryTypeProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, taking the same providers in the same order.
   */
  public static RoleMemberPresenterFactory newInstance(Provider<RoleMemberView> viewProvider,
      Provider<Role> roleProvider, Provider<RoleRepository> roleServiceProvider,
      Provider<Context> contextProvider, Provider<ErrorToaster> messageHelperProvider,
      Provider<ConfigStore> networkMonitorProvider, Provider<Boolean> searchModeProvider,
      Provider<String> entryTypeProvider) {
    return new RoleMemberPresenterFactory(viewProvider, roleProvider, roleServiceProvider, contextProvider, messageHelperProvider, networkMonitorProvider, searchModeProvider, entryTypeProvider);
  }

  /**
   * Builds the bare presenter; every field except the view remains unset until the inject calls
   * run.
   */
  public static RoleMemberPresenter createPresenter(RoleMemberView view) {
    return new RoleMemberPresenter(view);
  }
}
