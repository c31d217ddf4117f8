/*
 * Dagger factory for PermissionChecker. Each get() call takes a BaseContext from the provider and
 * builds a new checker, so callers never share an instance. The static create and newInstance
 * methods are the entry points for generated wiring.
 */
package com.privovio.basebusiness.permission3;

import com.privovio.basebusiness.helpers.BaseContext;

import dagger.internal.Factory;

import javax.inject.Provider;

// 权限检测类 工厂方法
@SuppressWarnings("all")
public final class RepositoryFactory implements Factory<PermissionChecker> {
  private final Provider<BaseContext> baseContextProvider;

  public RepositoryFactory(Provider<BaseContext> baseContextProvider) {
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public PermissionChecker get() {
    return newInstance(baseContextProvider.get());
  }

  public static RepositoryFactory create(Provider<BaseContext> baseContextProvider) {
    return new RepositoryFactory(baseContextProvider);
  }

  public static PermissionChecker newInstance(BaseContext baseContext) {
    // newInstance is the single construction point used by get().
    return new PermissionChecker(baseContext);
  }
}
