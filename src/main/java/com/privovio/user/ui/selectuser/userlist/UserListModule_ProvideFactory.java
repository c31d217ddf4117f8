/*
 * Empty UserListMarker implementation whose constructor takes a UserRepository provider.
 */
package com.privovio.user.ui.selectuser.userlist;

import com.privovio.user.api.UserRepository;
import javax.inject.Provider;

public final class UserListModule_ProvideFactory implements UserListMarker {

  public UserListModule_ProvideFactory(Provider<UserRepository> repositoryProvider) {

  }
}
