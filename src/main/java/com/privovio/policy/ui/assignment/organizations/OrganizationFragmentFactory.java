package com.privovio.policy.ui.assignment.organizations;

import android.content.Context;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.policy.permission.PermissionRepository;

/**
 * This builds an OrganizationsPresenter through its constructor, then fills its fields one by one.
 */
public final class OrganizationFragmentFactory implements j.b.c<OrganizationsPresenter> {
  private final n.a.a<OrganizationPresenter> presenterProvider;

  private final n.a.a<PermissionRepository> repositoryProvider;

  private final n.a.a<String> titleProvider;

  private final n.a.a<AppRepository> settingsProvider;

  private final n.a.a<Context> contextProvider;

  private final n.a.a<AssignOrganizationsFragment> listenerProvider;

  private final n.a.a<SessionManager> dataSourceProvider;

  public OrganizationFragmentFactory(n.a.a<OrganizationPresenter> presenterProvider,
      n.a.a<PermissionRepository> repositoryProvider, n.a.a<String> titleProvider,
      n.a.a<AppRepository> settingsProvider, n.a.a<Context> contextProvider,
      n.a.a<AssignOrganizationsFragment> listenerProvider,
      n.a.a<SessionManager> dataSourceProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.titleProvider = titleProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static OrganizationFragmentFactory create(
      n.a.a<OrganizationPresenter> presenterProvider,
      n.a.a<PermissionRepository> repositoryProvider, n.a.a<String> titleProvider,
      n.a.a<AppRepository> settingsProvider, n.a.a<Context> contextProvider,
      n.a.a<AssignOrganizationsFragment> listenerProvider,
      n.a.a<SessionManager> dataSourceProvider) {
    return new OrganizationFragmentFactory(presenterProvider, repositoryProvider, titleProvider, settingsProvider, contextProvider, listenerProvider, dataSourceProvider);
  }

  public static OrganizationsPresenter newPresenter(OrganizationPresenter presenter) {
    return new OrganizationsPresenter(presenter);
  }

  /**
   * The fields are set only after construction, so the constructor must not read any of them. Each
   * provider is queried once per get call.
   */
  @Override
  public OrganizationsPresenter get() {
    OrganizationsPresenter instance = newPresenter(presenterProvider.get());
    OrganizationFragmentInjector.injectRepository(instance, repositoryProvider.get());
    // The injected String becomes organizationId in the presenter.
    OrganizationFragmentInjector.injectTitle(instance, titleProvider.get());
    // The AppRepository is stored as requestHelper.
    OrganizationFragmentInjector.injectSettings(instance, settingsProvider.get());
    OrganizationFragmentInjector.injectContext(instance, contextProvider.get());
    OrganizationFragmentInjector.injectListener(instance, listenerProvider.get());
    OrganizationFragmentInjector.injectDataSource(instance, dataSourceProvider.get());
    return instance;
  }
}
