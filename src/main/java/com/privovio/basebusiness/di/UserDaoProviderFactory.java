/*
 * Supplies a DepartmentDao by calling DatabaseModule.createUserDao with an AppDatabase from the
 * injected provider. No DAO is cached, so every get pulls the database from the provider and calls
 * the module once more.
 */
package com.privovio.basebusiness.di;

import com.privovio.data.local.AppDatabase;

import app.data.dao.DepartmentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDaoProviderFactory implements Factory<DepartmentDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public UserDaoProviderFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DepartmentDao get() {
    return provideUserDao(module, appDatabaseProvider.get());
  }

  public static UserDaoProviderFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new UserDaoProviderFactory(module, appDatabaseProvider);
  }

  public static DepartmentDao provideUserDao(DatabaseModule instance, AppDatabase appDatabase) {
    // A null from the module throws NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.createUserDao(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
