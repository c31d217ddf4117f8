/*
 * Static setters assign a user repository and a context straight into a UserListSearchPresenter's
 * fields, with no null checks.
 */
package com.privovio.user.ui.list.search;

import android.content.Context;

import com.privovio.user.api.UserRepository;

public final class SearchPresenterFieldSetter {
  public static void injectUserRepository(UserListSearchPresenter instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectContext(UserListSearchPresenter instance, Context context) {
    instance.context = context;
  }
}
