/*
 * Lets the injector build LoginRepository: get() asks the provider for an AccountApi each time and
 * wraps it in a new repository, so unless scoped, every get() gives a different repository.
 */
package com.privovio.login.api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LoginRepository over the account API the provider gives.
 */
public final class LoginRepositoryFactory implements Factory<LoginRepository> {
  private final Provider<AccountApi> apiProvider;

  public LoginRepositoryFactory(Provider<AccountApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginRepository get() {
    return newInstance(apiProvider.get());
  }

  public static LoginRepositoryFactory create(Provider<AccountApi> apiProvider) {
    return new LoginRepositoryFactory(apiProvider);
  }

  public static LoginRepository newInstance(AccountApi api) {
    return new LoginRepository(api);
  }
}
