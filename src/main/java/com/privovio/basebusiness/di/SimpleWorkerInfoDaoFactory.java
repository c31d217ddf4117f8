/*
 * Supplies a SimpleWorkerInfoDao by giving DatabaseModule.provideSimpleWorkerInfoDao the
 * AppDatabase obtained from its provider.
 */
package com.privovio.basebusiness.di;

import app.data.dao.SimpleWorkerInfoDao;

import com.privovio.data.local.AppDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 提供SimpleWorkerInfoDao
 */

public final class SimpleWorkerInfoDaoFactory implements Factory<SimpleWorkerInfoDao> {
  private final DatabaseModule module;

  /**
   * Held as a Provider rather than a database, so the AppDatabase is requested only when a DAO is,
   * on each get().
   */
  private final Provider<AppDatabase> databaseProvider;

  public SimpleWorkerInfoDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static SimpleWorkerInfoDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new SimpleWorkerInfoDaoFactory(module, databaseProvider);
  }

  /**
   * Static form for callers that already hold the database. A null from the module raises a
   * NullPointerException with the message below.
   */
  public static SimpleWorkerInfoDao provideDao(DatabaseModule module, AppDatabase database) {
    return Preconditions.checkNotNull(module.provideSimpleWorkerInfoDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SimpleWorkerInfoDao get() {
    return provideDao(module, databaseProvider.get());
  }
}
