/*
 * Dagger factory that creates NotificationPrefs and fills its gson and repository fields from the
 * given providers through PresenterInjector.
 */
package com.ui.notification.factory;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<NotificationPrefs> {
  private final Provider<Gson> gsonProvider;

  private final Provider<NotificationRepository> repositoryProvider;

  public PresenterFactory(Provider<Gson> paramProvider, Provider<NotificationRepository> paramProvider2) {
    this.gsonProvider = paramProvider;
    this.repositoryProvider = paramProvider2;
  }

  public static PresenterFactory create(Provider<Gson> paramProvider, Provider<NotificationRepository> paramProvider2) {
    return new PresenterFactory(paramProvider, paramProvider2);
  }

  public static NotificationPrefs newPresenter() {
    return new NotificationPrefs();
  }

  /**
   * Each call builds a new NotificationPrefs and asks both providers again, so any sharing of the
   * Gson or the repository depends only on how those providers cache.
   */
  @Override
  public NotificationPrefs get() {
    NotificationPrefs notificationPrefs = newPresenter();
    PresenterInjector.injectGson(notificationPrefs, gsonProvider.get());
    PresenterInjector.injectRepository(notificationPrefs, repositoryProvider.get());
    return notificationPrefs;
  }
}
