/*
 * Supplies an ErrorMessageDao by calling DatabaseModule.createProductDao with an AppDatabase from
 * the injected provider. The factory stores only the module and provider, so each get fetches the
 * database and calls the module anew.
 */
package com.privovio.basebusiness.di;

import com.privovio.data.local.AppDatabase;

import app.data.dao.ErrorMessageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDaoProviderFactory implements Factory<ErrorMessageDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public ProductDaoProviderFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ErrorMessageDao get() {
    return provideProductDao(module, appDatabaseProvider.get());
  }

  public static ProductDaoProviderFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    // create only wraps its arguments; the provider is not consulted until get is called.
    return new ProductDaoProviderFactory(module, appDatabaseProvider);
  }

  public static ErrorMessageDao provideProductDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // A null from createProductDao throws NullPointerException with this message, so no null DAO
    // is handed out.
    return Preconditions.checkNotNull(instance.createProductDao(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
