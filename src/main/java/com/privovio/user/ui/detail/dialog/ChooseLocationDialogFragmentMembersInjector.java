/*
 * Static setters that place a PrivilegeValidator into userPrivilegeValidator and a UserRepository
 * into userRepository of an existing ChooseLocationDialogFragment; each is a plain field
 * assignment with no null check.
 */
package com.privovio.user.ui.detail.dialog;

import com.privovio.user.api.UserRepository;
import com.privovio.user.factory.business.PrivilegeValidator;

public final class ChooseLocationDialogFragmentMembersInjector {
  public static void injectLocationPresenter(ChooseLocationDialogFragment instance,
      PrivilegeValidator locationPresenter) {
    instance.userPrivilegeValidator = locationPresenter;
  }

  public static void injectRepository(ChooseLocationDialogFragment instance,
      UserRepository repository) {
    instance.userRepository = repository;
  }
}
