/*
 * Assigns the UserRepository to a SearchPresenter's package-visible repository field after
 * construction.
 */
package com.privovio.user.ui.search;

import com.privovio.user.api.UserRepository;

public final class StaffSearchPresenter_MembersInjector {
  public static void injectRepository(SearchPresenter instance, UserRepository repository) {
    instance.repository = repository;
  }
}
