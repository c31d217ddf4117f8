/*
 * A Dagger Factory for UserApi that forwards a Context from its Provider to
 * ChooseRoleMemberModule.provideRouteService. Unlike the Intent-based factories, it enforces a
 * non-null result, so a failed lookup surfaces when the graph builds the value.
 */
package com.privovio.rolemanage.ui.chooserolemember;

import android.content.Context;

import app.user.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteServiceProviderFactory implements Factory<UserApi> {
  private final ChooseRoleMemberModule module;

  private final Provider<Context> context;

  public RouteServiceProviderFactory(ChooseRoleMemberModule module,
      Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static RouteServiceProviderFactory create(ChooseRoleMemberModule module,
      Provider<Context> context) {
    return new RouteServiceProviderFactory(module, context);
  }

  /**
   * If the Router lookup yields null, checkNotNull throws NullPointerException with the given
   * message, rather than handing a null UserApi to the screen.
   */
  public static UserApi proxyProvideRouteService(ChooseRoleMemberModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideRouteService(context) , "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves the Context on each call and repeats the lookup.
   */
  @Override
  public UserApi get() {
    return proxyProvideRouteService(module, context.get());
  }
}
