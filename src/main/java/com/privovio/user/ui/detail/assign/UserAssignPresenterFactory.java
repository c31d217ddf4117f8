/*
 * Creates AssignViewModel instances from a UserAssignViewState supplied by the caller, plus a
 * UserRepository, PermissionChecker and Context taken from providers. The state is the only value
 * that varies per call; the constructor stores the three providers once, and every create call
 * reads them again.
 */
package com.privovio.user.ui.detail.assign;

import android.content.Context;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.user.api.UserRepository;

import javax.inject.Provider;

public final class UserAssignPresenterFactory implements AssignViewModel.AssignViewModelFactory {
  @Override
  public AssignViewModel create(UserAssignViewState state) {
    // A new view model is built on each call; nothing is cached here, so two calls with the same
    // state give two separate objects.
    return new AssignViewModel(state, repositoryProvider.get(), validatorProvider.get(), contextProvider.get());
  }

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<PermissionChecker> validatorProvider;

  private final Provider<Context> contextProvider;

  public UserAssignPresenterFactory(Provider<UserRepository> repositoryProvider,
      Provider<PermissionChecker> validatorProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.validatorProvider = validatorProvider;
    this.contextProvider = contextProvider;
  }
}
