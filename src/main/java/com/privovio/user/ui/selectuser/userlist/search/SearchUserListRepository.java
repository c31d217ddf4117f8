/*
 * Empty SearchUserListMarker implementation whose constructor takes a UserRepository provider.
 */
package com.privovio.user.ui.selectuser.userlist.search;

import com.privovio.user.api.UserRepository;
import javax.inject.Provider;

public final class SearchUserListRepository implements SearchUserListMarker {

  public SearchUserListRepository(Provider<UserRepository> repositoryProvider) { }

}
