/*
 * Supplies a FloorDao by calling DatabaseModule.createHistoryDao with an AppDatabase from the
 * injected provider. Each get repeats the provider lookup and the module call, because nothing is
 * cached in the factory.
 */
package com.privovio.basebusiness.di;

import com.privovio.data.local.AppDatabase;

import app.data.dao.FloorDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryDaoProviderFactory implements Factory<FloorDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public HistoryDaoProviderFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FloorDao get() {
    return provideHistoryDao(module, appDatabaseProvider.get());
  }

  public static HistoryDaoProviderFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new HistoryDaoProviderFactory(module, appDatabaseProvider);
  }

  public static FloorDao provideHistoryDao(DatabaseModule instance, AppDatabase appDatabase) {
    // A null from the module throws NullPointerException carrying this message before it can reach
    // an injection site.
    return Preconditions.checkNotNull(instance.createHistoryDao(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
