/*
 * Supplies an AppDatabase, the type the DAO factories in this package take, by calling
 * DatabaseModule.createDatabase with a Context from the injected provider. Each get asks the
 * module for a database again, so this factory on its own does not hold one shared instance.
 */
package com.privovio.basebusiness.di;

import android.content.Context;

import com.privovio.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseProviderFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseProviderFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDatabase(module, contextProvider.get());
  }

  public static DatabaseProviderFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseProviderFactory(module, contextProvider);
  }

  public static AppDatabase provideDatabase(DatabaseModule instance, Context context) {
    // A null database from the module throws NullPointerException with this message instead of
    // being handed on.
    return Preconditions.checkNotNull(instance.createDatabase(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
