/*
 * Supplies a StaffInfoDao by handing the AppDatabase from its provider to
 * DatabaseModule.provideStaffInfoDao.
 */
package com.privovio.basebusiness.di;

import app.data.dao.StaffInfoDao;

import com.privovio.data.local.AppDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 提供StaffInfoDao
 */

public final class StaffInfoDaoFactory implements Factory<StaffInfoDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public StaffInfoDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Only wraps the module and provider; nothing is resolved until get().
   */
  public static StaffInfoDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new StaffInfoDaoFactory(module, databaseProvider);
  }

  /**
   * The module's result is returned as is unless it is null, in which case a NullPointerException
   * with the message below is thrown.
   */
  public static StaffInfoDao provideDao(DatabaseModule module, AppDatabase database) {
    return Preconditions.checkNotNull(module.provideStaffInfoDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call fetches the database again and asks the module anew.
   */
  @Override
  public StaffInfoDao get() {
    return provideDao(module, databaseProvider.get());
  }
}
