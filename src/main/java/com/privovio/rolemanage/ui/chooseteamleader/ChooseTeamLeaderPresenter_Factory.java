/*
 * Dagger factory for ChooseTeamLeaderPresenter: it constructs the presenter with its view, then
 * fills the other five fields through ChooseTeamLeaderPresenterInjector. Each get call builds a
 * new presenter and pulls a fresh value from every provider.
 */
package com.privovio.rolemanage.ui.chooseteamleader;

import android.content.Context;

import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleRepository;

import app.core.common.config.ConfigStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseTeamLeaderPresenter_Factory implements Factory<ChooseTeamLeaderPresenter> {
  /**
   * One provider per dependency; values are not read until get is called.
   */
  private final Provider<ChooseTeamLeaderView> viewProvider;

  private final Provider<ConfigStore> configProvider;

  private final Provider<Department> departmentProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Role> roleProvider;

  private final Provider<RoleRepository> repositoryProvider;

  public ChooseTeamLeaderPresenter_Factory(Provider<ChooseTeamLeaderView> viewProvider,
      Provider<ConfigStore> configProvider, Provider<Department> departmentProvider,
      Provider<Context> contextProvider, Provider<Role> roleProvider,
      Provider<RoleRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.configProvider = configProvider;
    this.departmentProvider = departmentProvider;
    this.contextProvider = contextProvider;
    this.roleProvider = roleProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChooseTeamLeaderPresenter get() {
    // Only the view is passed to the constructor; the remaining fields are null until the setters
    // below run, so nothing in the constructor may use them.
    ChooseTeamLeaderPresenter instance = newInstance(viewProvider.get());
    // Each setter asks its provider at this point; a provider that throws, such as a factory that
    // rejects a null department, aborts building the presenter.
    ChooseTeamLeaderPresenterInjector.setNavigator(instance, configProvider.get());
    ChooseTeamLeaderPresenterInjector.setDepartment(instance, departmentProvider.get());
    ChooseTeamLeaderPresenterInjector.setContext(instance, contextProvider.get());
    ChooseTeamLeaderPresenterInjector.setRole(instance, roleProvider.get());
    ChooseTeamLeaderPresenterInjector.setRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static ChooseTeamLeaderPresenter_Factory create(Provider<ChooseTeamLeaderView> viewProvider,
      Provider<ConfigStore> configProvider, Provider<Department> departmentProvider,
      Provider<Context> contextProvider, Provider<Role> roleProvider,
      Provider<RoleRepository> repositoryProvider) {
    return new ChooseTeamLeaderPresenter_Factory(viewProvider, configProvider, departmentProvider, contextProvider, roleProvider, repositoryProvider);
  }

  /**
   * Builds a presenter with only its view set, leaving department, role, repository, config and
   * context null.
   */
  public static ChooseTeamLeaderPresenter newInstance(ChooseTeamLeaderView view) {
    return new ChooseTeamLeaderPresenter(view);
  }
}
