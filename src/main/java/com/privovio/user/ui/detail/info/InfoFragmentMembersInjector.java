/*
 * Static setters that each fill one of eight fields of an existing UserInfoPresenter, and
 * InfoFragmentPresenterFactory calls all eight right after construction. Each method only assigns
 * its field and none checks for null, so their relative order does not change the result. Method
 * names do not always match the field they write.
 */
package com.privovio.user.ui.detail.info;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.user.api.UserRepository;
import com.privovio.user.factory.business.PrivilegeValidator;

public final class InfoFragmentMembersInjector {
  /**
   * Fills errorHandler with the SessionManager.
   */
  public static void injectValidator(UserInfoPresenter instance, SessionManager errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectContext(UserInfoPresenter instance, Context context) {
    instance.context = context;
  }

  /**
   * Fills the presenter's fragment field with the StaffInfoFragment.
   */
  public static void injectPresenter(UserInfoPresenter instance, StaffInfoFragment fragment) {
    instance.fragment = fragment;
  }

  public static void injectSettings(UserInfoPresenter instance, LocationPreferences locationPreference) {
    instance.locationPreference = locationPreference;
  }

  /**
   * Whatever String the caller passes becomes the title, including an empty one.
   */
  public static void injectTitle(UserInfoPresenter instance, String title) {
    instance.title = title;
  }

  public static void injectSource(UserInfoPresenter instance, ErrorToaster toast) {
    instance.toast = toast;
  }

  public static void injectLocationPresenter(UserInfoPresenter instance,
      PrivilegeValidator navigator) {
    instance.navigator = navigator;
  }

  public static void injectRepository(UserInfoPresenter instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
