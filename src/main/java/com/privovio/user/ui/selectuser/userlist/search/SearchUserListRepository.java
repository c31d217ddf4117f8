package com.privovio.user.ui.selectuser.userlist.search;

import com.privovio.user.api.UserRepository;
import n.a.a;

public final class SearchUserListRepository implements SearchUserListMarker {

  /**
   * The provider is ignored.
   */
  public SearchUserListRepository(a<UserRepository> repositoryProvider) { }

}
