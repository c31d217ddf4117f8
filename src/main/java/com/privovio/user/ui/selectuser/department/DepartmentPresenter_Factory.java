/*
 * Creates a DepartmentUserViewModel for a given SelectUserViewState. It asks the provider for a
 * repository on each createViewModel call, so the repository's lifetime follows the provider's
 * scope.
 */
package com.privovio.user.ui.selectuser.department;

import com.privovio.user.api.UserRepository;
import javax.inject.Provider;

public final class DepartmentPresenter_Factory implements DepartmentUserViewModel.ViewModelFactory {
  private final Provider<UserRepository> repositoryProvider;

  public DepartmentPresenter_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DepartmentUserViewModel createViewModel(SelectUserViewState state) {
    return new DepartmentUserViewModel(state, repositoryProvider.get());
  }
}
