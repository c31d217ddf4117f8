/*
 * Dagger factory for TimeZonePresenter. get builds the presenter through newInstance using the
 * view from viewProvider. It then sets context, gson and dataManager through
 * TimeZonePresenter_MembersInjector. Every call to get pulls from all four providers and returns a
 * new presenter.
 */
package com.ui.location.ui.timezone;

import android.content.Context;

import com.google.gson.Gson;
import com.privovio.basebusiness.repo.AppRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimeZonePresenter_Factory implements Factory<TimeZonePresenter> {
  private final Provider<TimeZoneView> viewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppRepository> dataManagerProvider;

  public TimeZonePresenter_Factory(Provider<TimeZoneView> viewProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<AppRepository> dataManagerProvider) {
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TimeZonePresenter get() {
    // The constructor takes only the view. The other three dependencies are written into fields
    // before the instance is returned, which matters because onCreate reads dataManager and
    // context.
    TimeZonePresenter instance = newInstance(viewProvider.get());
    TimeZonePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    TimeZonePresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    TimeZonePresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }

  public static TimeZonePresenter_Factory create(Provider<TimeZoneView> viewProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<AppRepository> dataManagerProvider) {
    return new TimeZonePresenter_Factory(viewProvider, contextProvider, gsonProvider, dataManagerProvider);
  }

  /**
   * Builds the presenter without its field dependencies. Callers using this directly must set
   * context, gson and dataManager themselves.
   */
  public static TimeZonePresenter newInstance(TimeZoneView view) {
    return new TimeZonePresenter(view);
  }
}
