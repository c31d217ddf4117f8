/*
 * Supplies a TimeZoneDao by passing the AppDatabase from its provider to
 * DatabaseModule.provideTimeZoneDao.
 */
package com.privovio.basebusiness.di;

import app.data.dao.TimeZoneDao;

import com.privovio.data.local.AppDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 提供TimeZoneDao
 */

public final class TimeZoneDaoFactory implements Factory<TimeZoneDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public TimeZoneDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static TimeZoneDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new TimeZoneDaoFactory(module, databaseProvider);
  }

  /**
   * The null check makes a missing DAO fail here with a NullPointerException and the message
   * below, rather than later where it is used.
   */
  public static TimeZoneDao provideDao(DatabaseModule module, AppDatabase database) {
    return Preconditions.checkNotNull(module.provideTimeZoneDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No caching: each call re-reads the provider and calls the module.
   */
  @Override
  public TimeZoneDao get() {
    return provideDao(module, databaseProvider.get());
  }
}
