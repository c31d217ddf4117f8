/*
 * Supplies a DoorDao to the Dagger graph by calling DatabaseModule.createAddressDao with an
 * AppDatabase taken from the injected provider. Nothing is cached here: each get pulls the
 * database from the provider and calls the module again.
 */
package com.privovio.basebusiness.di;

import com.privovio.data.local.AppDatabase;

import app.data.dao.DoorDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressDaoProviderFactory implements Factory<DoorDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AddressDaoProviderFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DoorDao get() {
    return provideAddressDao(module, appDatabaseProvider.get());
  }

  public static AddressDaoProviderFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AddressDaoProviderFactory(module, appDatabaseProvider);
  }

  public static DoorDao provideAddressDao(DatabaseModule instance, AppDatabase appDatabase) {
    // A null from the module fails here with a NullPointerException carrying this message, so no
    // null DoorDao reaches an injection site.
    return Preconditions.checkNotNull(instance.createAddressDao(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
