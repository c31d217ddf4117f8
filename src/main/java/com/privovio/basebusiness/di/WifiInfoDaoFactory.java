/*
 * Supplies a WifiInfoDao by passing the AppDatabase from its provider to
 * DatabaseModule.provideWifiInfoDao.
 */
package com.privovio.basebusiness.di;

import app.data.dao.WifiInfoDao;

import com.privovio.data.local.AppDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 提供WifiInfoDao
 */

public final class WifiInfoDaoFactory implements Factory<WifiInfoDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * Keeps the module and provider; no database work happens in the constructor.
   */
  public WifiInfoDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static WifiInfoDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new WifiInfoDaoFactory(module, databaseProvider);
  }

  /**
   * Throws a NullPointerException carrying the message below when the module returns null.
   */
  public static WifiInfoDao provideDao(DatabaseModule module, AppDatabase database) {
    return Preconditions.checkNotNull(module.provideWifiInfoDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each get() resolves the database again and asks the module for the DAO.
   */
  @Override
  public WifiInfoDao get() {
    return provideDao(module, databaseProvider.get());
  }
}
