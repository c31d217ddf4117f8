/*
 * Creates a UserListViewModel for a given UlSelectUserViewState, fetching a repository from the
 * provider on each createViewModel call.
 */
package com.privovio.user.ui.selectuser.userlist;

import com.privovio.user.api.UserRepository;
import javax.inject.Provider;

public final class UserListPresenter_Factory implements UserListViewModel.UserListViewModelFactory {
  private final Provider<UserRepository> repositoryProvider;

  public UserListPresenter_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserListViewModel createViewModel(UlSelectUserViewState state) {
    return new UserListViewModel(state, repositoryProvider.get());
  }
}
