/*
 * Supplies a FilterItemDao by calling DatabaseModule.createFavoriteDao with an AppDatabase from
 * the injected provider. No DAO is held between calls: every get first pulls the database from the
 * provider, then calls the module.
 */
package com.privovio.basebusiness.di;

import com.privovio.data.local.AppDatabase;

import app.data.dao.FilterItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteDaoProviderFactory implements Factory<FilterItemDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public FavoriteDaoProviderFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FilterItemDao get() {
    return provideFavoriteDao(module, appDatabaseProvider.get());
  }

  public static FavoriteDaoProviderFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    // Building the factory only stores its arguments; no provider or module method runs until get.
    return new FavoriteDaoProviderFactory(module, appDatabaseProvider);
  }

  public static FilterItemDao provideFavoriteDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // A null from createFavoriteDao throws NullPointerException with this message, so callers
    // never receive a null DAO.
    return Preconditions.checkNotNull(instance.createFavoriteDao(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
