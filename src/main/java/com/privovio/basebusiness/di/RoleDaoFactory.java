/*
 * Supplies a RoleDao by passing the AppDatabase from its provider to
 * DatabaseModule.provideRoleDao.
 */
package com.privovio.basebusiness.di;

import app.data.dao.RoleDao;

import com.privovio.data.local.AppDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 提供RoleDao
 */

public final class RoleDaoFactory implements Factory<RoleDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * Stores both collaborators only; no database access happens until get() is called.
   */
  public RoleDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static RoleDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new RoleDaoFactory(module, databaseProvider);
  }

  /**
   * A null from the module becomes a NullPointerException with the message below.
   */
  public static RoleDao provideDao(DatabaseModule module, AppDatabase database) {
    return Preconditions.checkNotNull(module.provideRoleDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each get() repeats the provider lookup and the module call, caching nothing here.
   */
  @Override
  public RoleDao get() {
    return provideDao(module, databaseProvider.get());
  }
}
