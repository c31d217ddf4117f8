/*
 * Supplies a JoinRoleWithStaffDao by passing the AppDatabase from its provider to
 * DatabaseModule.provideJoinRoleWithStaffDao.
 */
package com.privovio.basebusiness.di;

import app.data.dao.JoinRoleWithStaffDao;

import com.privovio.data.local.AppDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 提供JoinRoleWithStaffDao
 */

public final class JoinRoleWithStaffDaoFactory implements Factory<JoinRoleWithStaffDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public JoinRoleWithStaffDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Only wraps the arguments; the provider is not queried until get() runs.
   */
  public static JoinRoleWithStaffDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new JoinRoleWithStaffDaoFactory(module, databaseProvider);
  }

  /**
   * A null result is never returned: Preconditions.checkNotNull throws a NullPointerException
   * carrying the message below.
   */
  public static JoinRoleWithStaffDao provideDao(DatabaseModule module, AppDatabase database) {
    return Preconditions.checkNotNull(module.provideJoinRoleWithStaffDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call resolves the database again and asks the module for the DAO.
   */
  @Override
  public JoinRoleWithStaffDao get() {
    return provideDao(module, databaseProvider.get());
  }
}
