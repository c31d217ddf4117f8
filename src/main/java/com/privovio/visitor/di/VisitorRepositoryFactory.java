/*
 * Supplies VisitorApi to the dependency graph by passing a RetrofitManager from its provider to
 * the module. provideVisitorRepository wraps the module's result in Preconditions.checkNotNull, so
 * a null from the module fails at once with a NullPointerException carrying the given message
 * instead of travelling on into the graph.
 */
package com.privovio.visitor.di;

import com.privovio.basebusiness.repo.RetrofitManager;
import com.privovio.visitor.presenter.VisitorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to VisitorModule.provideVisitorApi with the RetrofitManager taken from the provider.
 * Each get() call calls the module again, so there is no caching here.
 */
public final class VisitorRepositoryFactory implements Factory<VisitorApi> {
  private final VisitorModule module;

  private final Provider<RetrofitManager> apiServiceProvider;

  public VisitorRepositoryFactory(VisitorModule module,
      Provider<RetrofitManager> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public VisitorApi get() {
    // The RetrofitManager provider is asked once per get() call, before the module is invoked.
    return provideVisitorRepository(module, apiServiceProvider.get());
  }

  public static VisitorRepositoryFactory create(VisitorModule module,
      Provider<RetrofitManager> apiServiceProvider) {
    return new VisitorRepositoryFactory(module, apiServiceProvider);
  }

  public static VisitorApi provideVisitorRepository(VisitorModule instance,
      RetrofitManager apiService) {
    return Preconditions.checkNotNull(instance.provideVisitorApi(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
