/*
 * Builds one presenter per get: the view goes to the constructor, then the fragment, network
 * monitor, repository, session manager and context are assigned through
 * GarmeBexListPresenterInjector. Each provider is asked once per get, in that order, and the
 * instance is returned only after all five fields are set.
 */
package com.privovio.garmebex.ui.list;

import android.content.Context;

import app.core.common.config.ConfigStore;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.garmebex.api.GarmeBexRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GarmeBexListPresenterFactory implements Factory<GarmeBexListPresenter> {
  private final Provider<GarmeBexListView> viewProvider;

  private final Provider<GarmeBexListFragment> fragmentProvider;

  private final Provider<ConfigStore> networkMonitorProvider;

  private final Provider<GarmeBexRepository> repositoryProvider;

  private final Provider<ErrorToaster> sessionManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Providers are stored, not resolved, so each get can receive fresh instances.
   */
  public GarmeBexListPresenterFactory(Provider<GarmeBexListView> viewProvider,
      Provider<GarmeBexListFragment> fragmentProvider,
      Provider<ConfigStore> networkMonitorProvider,
      Provider<GarmeBexRepository> repositoryProvider,
      Provider<ErrorToaster> sessionManagerProvider,
      Provider<Context> contextProvider) {
    this.viewProvider = viewProvider;
    this.fragmentProvider = fragmentProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GarmeBexListPresenter get() {
    // GarmeBexListModule supplies the fragment itself as the view, so when that binding is used
    // the presenter's view and fragment are the same object.
    GarmeBexListPresenter instance = newInstance(viewProvider.get());
    GarmeBexListPresenterInjector.setFragment(instance, fragmentProvider.get());
    GarmeBexListPresenterInjector.setNetworkMonitor(instance, networkMonitorProvider.get());
    GarmeBexListPresenterInjector.setRepository(instance, repositoryProvider.get());
    GarmeBexListPresenterInjector.setSessionManager(instance, sessionManagerProvider.get());
    GarmeBexListPresenterInjector.setContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Takes the same six providers as the constructor; none of them is called until get runs.
   */
  public static GarmeBexListPresenterFactory create(Provider<GarmeBexListView> viewProvider,
      Provider<GarmeBexListFragment> fragmentProvider,
      Provider<ConfigStore> networkMonitorProvider,
      Provider<GarmeBexRepository> repositoryProvider,
      Provider<ErrorToaster> sessionManagerProvider,
      Provider<Context> contextProvider) {
    return new GarmeBexListPresenterFactory(viewProvider, fragmentProvider, networkMonitorProvider, repositoryProvider, sessionManagerProvider, contextProvider);
  }

  /**
   * Sets only the view; every other field stays null until the injector fills it.
   */
  public static GarmeBexListPresenter newInstance(GarmeBexListView view) {
    return new GarmeBexListPresenter(view);
  }
}
