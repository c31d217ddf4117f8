/*
 * Supplies a DeviceDao by calling DatabaseModule.createOrderDao with an AppDatabase from the
 * injected provider. Nothing is cached: every get takes the database from the provider and asks
 * the module for a DAO again.
 */
package com.privovio.basebusiness.di;

import com.privovio.data.local.AppDatabase;

import app.data.dao.DeviceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderDaoProviderFactory implements Factory<DeviceDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public OrderDaoProviderFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DeviceDao get() {
    return provideOrderDao(module, appDatabaseProvider.get());
  }

  public static OrderDaoProviderFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new OrderDaoProviderFactory(module, appDatabaseProvider);
  }

  public static DeviceDao provideOrderDao(DatabaseModule instance, AppDatabase appDatabase) {
    // A null DAO from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.createOrderDao(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
