/*
 * Builds an OrganizationsPresenter for dependency injection. get creates the presenter by passing
 * the OrganizationPresenter provider's value to its constructor, then sets six more fields through
 * OrganizationFragmentInjector, one provider at a time. Each get asks every provider again, so
 * whether instances are shared depends on the providers passed in, not on this factory. The
 * injection calls happen only after construction, so the constructor cannot rely on the
 * repository, id, settings, context, fragment or session manager being set. create and
 * newPresenter are static, so callers can build the factory or a bare presenter without an
 * instance.
 */
package com.privovio.policy.ui.assignment.organizations;

import android.content.Context;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.policy.permission.PermissionRepository;

/**
 * The providers stay unresolved until get, so building the factory creates none of the
 * dependencies.
 */
public final class OrganizationFragmentFactory implements dagger.internal.Factory<OrganizationsPresenter> {
  private final javax.inject.Provider<OrganizationPresenter> presenterProvider;

  private final javax.inject.Provider<PermissionRepository> repositoryProvider;

  /**
   * The String from this provider is stored as organizationId by injectTitle.
   */
  private final javax.inject.Provider<String> titleProvider;

  /**
   * This AppRepository ends up in the presenter's requestHelper field.
   */
  private final javax.inject.Provider<AppRepository> settingsProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<AssignOrganizationsFragment> listenerProvider;

  private final javax.inject.Provider<SessionManager> dataSourceProvider;

  public OrganizationFragmentFactory(javax.inject.Provider<OrganizationPresenter> presenterProvider,
      javax.inject.Provider<PermissionRepository> repositoryProvider, javax.inject.Provider<String> titleProvider,
      javax.inject.Provider<AppRepository> settingsProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AssignOrganizationsFragment> listenerProvider,
      javax.inject.Provider<SessionManager> dataSourceProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.titleProvider = titleProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static OrganizationFragmentFactory create(
      javax.inject.Provider<OrganizationPresenter> presenterProvider,
      javax.inject.Provider<PermissionRepository> repositoryProvider, javax.inject.Provider<String> titleProvider,
      javax.inject.Provider<AppRepository> settingsProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AssignOrganizationsFragment> listenerProvider,
      javax.inject.Provider<SessionManager> dataSourceProvider) {
    return new OrganizationFragmentFactory(presenterProvider, repositoryProvider, titleProvider, settingsProvider, contextProvider, listenerProvider, dataSourceProvider);
  }

  public static OrganizationsPresenter newPresenter(OrganizationPresenter presenter) {
    return new OrganizationsPresenter(presenter);
  }

  @Override
  public OrganizationsPresenter get() {
    // The constructor argument comes first, so the presenter exists before any injected field is
    // set.
    OrganizationsPresenter instance = newPresenter(presenterProvider.get());
    // The injections run in the order repository, id, settings, context, fragment, session
    // manager, and each provider is called once per get.
    OrganizationFragmentInjector.injectRepository(instance, repositoryProvider.get());
    OrganizationFragmentInjector.injectTitle(instance, titleProvider.get());
    OrganizationFragmentInjector.injectSettings(instance, settingsProvider.get());
    OrganizationFragmentInjector.injectContext(instance, contextProvider.get());
    OrganizationFragmentInjector.injectListener(instance, listenerProvider.get());
    OrganizationFragmentInjector.injectDataSource(instance, dataSourceProvider.get());
    return instance;
  }
}
