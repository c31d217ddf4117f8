/*
 * Supplies a DeviceLiveHistoryDao by calling DatabaseModule.createCartDao on an AppDatabase
 * obtained from the injected provider. The factory keeps no DAO between calls, so every get
 * fetches the database and invokes the module once more.
 */
package com.privovio.basebusiness.di;

import com.privovio.data.local.AppDatabase;

import app.data.dao.DeviceLiveHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartDaoProviderFactory implements Factory<DeviceLiveHistoryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public CartDaoProviderFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DeviceLiveHistoryDao get() {
    return provideCartDao(module, appDatabaseProvider.get());
  }

  public static CartDaoProviderFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    // create only stores the module and provider; neither is used until get is called.
    return new CartDaoProviderFactory(module, appDatabaseProvider);
  }

  public static DeviceLiveHistoryDao provideCartDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // A null result from the module throws NullPointerException with this message rather than
    // being returned to the caller.
    return Preconditions.checkNotNull(instance.createCartDao(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
