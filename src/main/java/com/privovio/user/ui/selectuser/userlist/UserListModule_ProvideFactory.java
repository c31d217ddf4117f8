package com.privovio.user.ui.selectuser.userlist;

import com.privovio.user.api.UserRepository;
import n.a.a;

public final class UserListModule_ProvideFactory implements UserListMarker {

  /**
   * The provider is accepted but not kept.
   */
  public UserListModule_ProvideFactory(a<UserRepository> repositoryProvider) {

  }
}
