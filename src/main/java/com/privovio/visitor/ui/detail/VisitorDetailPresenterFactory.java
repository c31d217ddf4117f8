/*
 * Builds a VisitorDetailPresenter on each get call. The view is pulled from its provider and
 * passed to the constructor. The repository, access service, a String, a Context and the activity
 * are then each pulled from their own provider and handed to VisitorDetailPresenterInjector, which
 * writes them into the presenter. Providers are held rather than values, so every get call asks
 * each provider again.
 */
package com.privovio.visitor.ui.detail;

import android.content.Context;

import app.access.service.AccessApi;

import com.privovio.visitor.presenter.VisitorRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VisitorDetailPresenterFactory implements Factory<VisitorDetailPresenter> {
  private final Provider<VisitorDetailView> viewProvider;

  private final Provider<VisitorRepository> repositoryProvider;

  private final Provider<AccessApi> accessApiProvider;

  /**
   * Whatever String this yields reaches the presenter through injectString, which passes it to
   * setVisitorId.
   */
  private final Provider<String> stringProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VisitorDetailActivity> activityProvider;

  public VisitorDetailPresenterFactory(Provider<VisitorDetailView> viewProvider,
      Provider<VisitorRepository> repositoryProvider,
      Provider<AccessApi> accessApiProvider, Provider<String> stringProvider,
      Provider<Context> contextProvider, Provider<VisitorDetailActivity> activityProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.accessApiProvider = accessApiProvider;
    this.stringProvider = stringProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
  }

  public static VisitorDetailPresenterFactory create(Provider<VisitorDetailView> viewProvider,
      Provider<VisitorRepository> repositoryProvider,
      Provider<AccessApi> accessApiProvider, Provider<String> stringProvider,
      Provider<Context> contextProvider, Provider<VisitorDetailActivity> activityProvider) {
    return new VisitorDetailPresenterFactory(viewProvider, repositoryProvider, accessApiProvider, stringProvider, contextProvider, activityProvider);
  }

  /**
   * Only the view goes through the constructor, so a presenter made by this method alone has its
   * injected members still unset.
   */
  public static VisitorDetailPresenter createPresenter(VisitorDetailView view) {
    return new VisitorDetailPresenter(view);
  }

  @Override
  public VisitorDetailPresenter get() {
    // The presenter is constructed first and then filled one dependency at a time; the instance is
    // returned only after all five injector calls have run.
    VisitorDetailPresenter instance = createPresenter(viewProvider.get());
    VisitorDetailPresenterInjector.injectRepository(instance, repositoryProvider.get());
    VisitorDetailPresenterInjector.injectAccessService(instance, accessApiProvider.get());
    VisitorDetailPresenterInjector.injectString(instance, stringProvider.get());
    VisitorDetailPresenterInjector.injectContext(instance, contextProvider.get());
    VisitorDetailPresenterInjector.injectActivity(instance, activityProvider.get());
    return instance;
  }
}
