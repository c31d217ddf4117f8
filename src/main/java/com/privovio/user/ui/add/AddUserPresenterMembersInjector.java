/*
 * Static setters that write the presenter's package-private dependency fields, one per dependency.
 * AddUserPresenter_Factory calls them right after construction, so this class must be in the same
 * package as the presenter. Each call only assigns its argument, and null is assigned too.
 */
package com.privovio.user.ui.add;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.user.api.UserRepository;

public final class AddUserPresenterMembersInjector {
  public static void injectUploadService(AddUserPresenter instance,
      AppRepository uploadService) {
    instance.uploadService = uploadService;
  }

  public static void injectUserService(AddUserPresenter instance, UserRepository userService) {
    instance.userService = userService;
  }

  public static void injectContext(AddUserPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectFragment(AddUserPresenter instance, AddUserFragment fragment) {
    instance.fragment = fragment;
  }

  public static void injectToaster(AddUserPresenter instance, ErrorToaster toaster) {
    instance.toaster = toaster;
  }

  public static void injectDataCache(AddUserPresenter instance, SessionManager dataCache) {
    instance.dataCache = dataCache;
  }
}
