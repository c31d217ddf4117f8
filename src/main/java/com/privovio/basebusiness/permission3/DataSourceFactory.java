/*
 * Dagger factory for PrivilegeChecker. Each get() call takes a BaseContext from the provider and
 * builds a new PrivilegeChecker, so no instance is shared between calls. The static newInstance
 * builds one directly from a given BaseContext.
 */
package com.privovio.basebusiness.permission3;

import com.privovio.basebusiness.helpers.BaseContext;

import dagger.internal.Factory;

import javax.inject.Provider;

// PrivilegeChecker 工厂方法
@SuppressWarnings("all")
public final class DataSourceFactory implements Factory<PrivilegeChecker> {
  private final Provider<BaseContext> baseContextProvider;

  public DataSourceFactory(Provider<BaseContext> baseContextProvider) {
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public PrivilegeChecker get() {
    return newInstance(baseContextProvider.get());
  }

  public static DataSourceFactory create(Provider<BaseContext> baseContextProvider) {
    return new DataSourceFactory(baseContextProvider);
  }

  /**
   * Builds the checker without a provider, for callers that already hold the context.
   */
  public static PrivilegeChecker newInstance(BaseContext baseContext) {
    return new PrivilegeChecker(baseContext);
  }
}
