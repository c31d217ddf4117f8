/*
 * Builds a UdaAuthorizationPresenter for Dagger in two steps: the constructor receives only the
 * view, and the members injector then fills the remaining fields. Nine providers are held. Each
 * get call pulls one value from every provider and returns a new presenter, so any sharing of
 * values depends only on how the providers are scoped. The constructor has to run first, because
 * every injector method writes into an instance that already exists.
 */
package com.ui.android.ui.qr.udaauthorization;

import android.content.Context;

import app.core.common.config.ConfigStore;

import com.privovio.basebusiness.api.AccountRemoteSource;
import com.privovio.basebusiness.helpers.ErrorToaster;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UdaAuthorizationPresenter_Factory implements Factory<UdaAuthorizationPresenter> {
  private final Provider<UdaAuthorizationView> viewProvider;

  private final Provider<AccountRemoteSource> apiProvider;

  private final Provider<ErrorToaster> userInfoProvider;

  private final Provider<ConfigStore> appManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * tokenProvider, keyProvider and hostProvider are all Provider<String>, so the only thing that
   * tells them apart is their argument position in the constructor and in create.
   */
  private final Provider<String> tokenProvider;

  private final Provider<String> keyProvider;

  private final Provider<String> hostProvider;

  private final Provider<Boolean> enabledProvider;

  public UdaAuthorizationPresenter_Factory(Provider<UdaAuthorizationView> viewProvider,
      Provider<AccountRemoteSource> apiProvider, Provider<ErrorToaster> userInfoProvider,
      Provider<ConfigStore> appManagerProvider, Provider<Context> contextProvider,
      Provider<String> tokenProvider, Provider<String> keyProvider, Provider<String> hostProvider,
      Provider<Boolean> enabledProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.userInfoProvider = userInfoProvider;
    this.appManagerProvider = appManagerProvider;
    this.contextProvider = contextProvider;
    this.tokenProvider = tokenProvider;
    this.keyProvider = keyProvider;
    this.hostProvider = hostProvider;
    this.enabledProvider = enabledProvider;
  }

  /**
   * create only wraps the providers; nothing is fetched from them until get is called.
   */
  public static UdaAuthorizationPresenter_Factory create(
      Provider<UdaAuthorizationView> viewProvider, Provider<AccountRemoteSource> apiProvider,
      Provider<ErrorToaster> userInfoProvider, Provider<ConfigStore> appManagerProvider,
      Provider<Context> contextProvider, Provider<String> tokenProvider,
      Provider<String> keyProvider, Provider<String> hostProvider,
      Provider<Boolean> enabledProvider) {
    return new UdaAuthorizationPresenter_Factory(viewProvider, apiProvider, userInfoProvider, appManagerProvider, contextProvider, tokenProvider, keyProvider, hostProvider, enabledProvider);
  }

  /**
   * newInstance only runs the constructor, so when it is used alone every field that get injects
   * stays at its default of null or false.
   */
  public static UdaAuthorizationPresenter newInstance(UdaAuthorizationView view) {
    return new UdaAuthorizationPresenter(view);
  }

  @Override
  public UdaAuthorizationPresenter get() {
    // The view is the only constructor argument; every other dependency is assigned after
    // construction, through package-visible fields.
    UdaAuthorizationPresenter instance = newInstance(viewProvider.get());
    UdaAuthorizationPresenter_MembersInjector.injectApi(instance, apiProvider.get());
    UdaAuthorizationPresenter_MembersInjector.injectUserInfo(instance, userInfoProvider.get());
    UdaAuthorizationPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    UdaAuthorizationPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The String values pass by position. tokenProvider feeds injectTitle, which sets agentId;
    // keyProvider feeds injectToken, which sets deviceId; hostProvider feeds injectKey, which sets
    // name.
    UdaAuthorizationPresenter_MembersInjector.injectTitle(instance, tokenProvider.get());
    UdaAuthorizationPresenter_MembersInjector.injectToken(instance, keyProvider.get());
    UdaAuthorizationPresenter_MembersInjector.injectKey(instance, hostProvider.get());
    // enabledProvider yields a Boolean that is unboxed for the boolean parameter of injectEnabled,
    // so a null from that provider throws NullPointerException here.
    UdaAuthorizationPresenter_MembersInjector.injectEnabled(instance, enabledProvider.get());
    return instance;
  }
}
