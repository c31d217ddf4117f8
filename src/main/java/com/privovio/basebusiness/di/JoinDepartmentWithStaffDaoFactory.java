/*
 * Supplies a JoinDepartmentWithStaffDao by passing the AppDatabase from its provider to
 * DatabaseModule.provideJoinDepartmentWithStaffDao.
 */
package com.privovio.basebusiness.di;

import app.data.dao.JoinDepartmentWithStaffDao;

import com.privovio.data.local.AppDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 提供JoinDepartmentWithStaffDao
 */

public final class JoinDepartmentWithStaffDaoFactory implements Factory<JoinDepartmentWithStaffDao> {
  private final DatabaseModule module;

  /**
   * Read only inside get(), so the database is resolved when a DAO is requested, not when this
   * factory is built.
   */
  private final Provider<AppDatabase> databaseProvider;

  public JoinDepartmentWithStaffDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static JoinDepartmentWithStaffDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new JoinDepartmentWithStaffDaoFactory(module, databaseProvider);
  }

  /**
   * Static form for callers that already hold the database. If the module returns null, it throws
   * a NullPointerException with the message below instead of passing null on.
   */
  public static JoinDepartmentWithStaffDao provideDao(DatabaseModule module, AppDatabase database) {
    return Preconditions.checkNotNull(module.provideJoinDepartmentWithStaffDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call repeats the provider lookup and the module call.
   */
  @Override
  public JoinDepartmentWithStaffDao get() {
    return provideDao(module, databaseProvider.get());
  }
}
