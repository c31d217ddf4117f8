/*
 * Supplies a BuildingDao by handing the AppDatabase from its provider to
 * DatabaseModule.provideBuildingDao.
 */
package com.privovio.basebusiness.di;

import app.data.dao.BuildingDao;

import com.privovio.data.local.AppDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 提供BuildingDao
 */

public final class BaseDaoFactory implements Factory<BuildingDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public BaseDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static BaseDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new BaseDaoFactory(module, databaseProvider);
  }

  /**
   * Returns the BuildingDao from the module. A null result becomes a NullPointerException carrying
   * the message below.
   */
  public static BuildingDao provideDao(DatabaseModule module, AppDatabase database) {
    return Preconditions.checkNotNull(module.provideBuildingDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call fetches the database from the provider and asks the module again; no DAO is cached
   * here.
   */
  @Override
  public BuildingDao get() {
    return provideDao(module, databaseProvider.get());
  }
}
