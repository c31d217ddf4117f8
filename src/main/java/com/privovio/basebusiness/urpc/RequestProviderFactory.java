/*
 * Builds UrpcClient objects from providers of RetrofitManager, Gson, ErrorMessageManager and
 * SessionManager. create only stores the four providers; every get() asks each provider for a
 * value, in that order, and constructs a new UrpcClient. The factory therefore caches nothing, and
 * any sharing depends on the providers it was given. newInstance builds a client directly from
 * dependencies already in hand.
 */
package com.privovio.basebusiness.urpc;

import com.google.gson.Gson;
import com.privovio.basebusiness.helpers.ErrorMessageManager;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.repo.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestProviderFactory implements Factory<UrpcClient> {
  private final Provider<RetrofitManager> infoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ErrorMessageManager> groupProvider;

  private final Provider<SessionManager> roleProvider;

  public RequestProviderFactory(Provider<RetrofitManager> infoProvider, Provider<Gson> gsonProvider, Provider<ErrorMessageManager> groupProvider, Provider<SessionManager> roleProvider) {
    this.infoProvider = infoProvider;
    this.gsonProvider = gsonProvider;
    this.groupProvider = groupProvider;
    this.roleProvider = roleProvider;
  }

  @Override
  public UrpcClient get() {
    return newInstance(infoProvider.get(), gsonProvider.get(), groupProvider.get(), roleProvider.get());
  }

  public static RequestProviderFactory create(Provider<RetrofitManager> infoProvider, Provider<Gson> gsonProvider, Provider<ErrorMessageManager> groupProvider, Provider<SessionManager> roleProvider) {
    return new RequestProviderFactory(infoProvider, gsonProvider, groupProvider, roleProvider);
  }

  public static UrpcClient newInstance(RetrofitManager infoProvider, Gson gsonProvider, ErrorMessageManager groupProvider, SessionManager roleProvider) {
    return new UrpcClient(infoProvider, gsonProvider, groupProvider, roleProvider);
  }
}
