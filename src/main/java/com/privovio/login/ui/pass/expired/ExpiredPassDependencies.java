package com.privovio.login.ui.pass.expired;

import android.content.Context;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.login.api.LoginRepository;

import javax.inject.Provider;

/**
 * Assisted factory for PassExpiredViewModel: the caller gives the state, the other three come
 * from the providers on each create call.
 */
public final class ExpiredPassDependencies implements PassExpiredViewModel.Factory {
  private final Provider<LoginRepository> loginRepository;

  private final Provider<SessionManager> accountManager;

  private final Provider<Context> context;

  public ExpiredPassDependencies(Provider<LoginRepository> loginRepository,
      Provider<SessionManager> accountManager, Provider<Context> context) {
    this.loginRepository = loginRepository;
    this.accountManager = accountManager;
    this.context = context;
  }

  @Override
  public PassExpiredViewModel create(PassExpiredState state) {
    return new PassExpiredViewModel(state, loginRepository.get(), accountManager.get(), context.get());
  }
}
