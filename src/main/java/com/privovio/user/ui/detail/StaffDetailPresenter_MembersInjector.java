/*
 * Static setters, one per field, that write a dependency straight into StaffDetailPresenter's
 * package-private fields; the factory calls all nine right after construction. Each call
 * overwrites the field, and none checks for null.
 */
package com.privovio.user.ui.detail;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.user.api.UserRepository;

import app.core.common.config.ConfigStore;
import app.data.dao.StaffInfoDao;

public final class StaffDetailPresenter_MembersInjector {
  public static void injectUserApi(StaffDetailPresenter instance, UserRepository userApi) {
    instance.userApi = userApi;
  }

  public static void injectUserManager(StaffDetailPresenter instance, SessionManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * The ConfigStore lands in connectionChecker, whose isConnected() picks the error message.
   */
  public static void injectConnectionChecker(StaffDetailPresenter instance,
      ConfigStore connectionChecker) {
    instance.connectionChecker = connectionChecker;
  }

  public static void injectActivity(StaffDetailPresenter instance, StaffDetailActivity activity) {
    instance.activity = activity;
  }

  public static void injectUserId(StaffDetailPresenter instance, String userId) {
    instance.userId = userId;
  }

  public static void injectLoadingHelper(StaffDetailPresenter instance,
      ErrorToaster loadingHelper) {
    instance.loadingHelper = loadingHelper;
  }

  public static void injectContext(StaffDetailPresenter instance, Context context) {
    instance.context = context;
  }

  /**
   * Stores the StaffInfoDao in the field named router.
   */
  public static void injectRouter(StaffDetailPresenter instance, StaffInfoDao router) {
    instance.router = router;
  }

  /**
   * The AppRepository lands in imageUploader, which uploadAvatar passes to AvatarUploader.
   */
  public static void injectImageUploader(StaffDetailPresenter instance,
      AppRepository imageUploader) {
    instance.imageUploader = imageUploader;
  }
}
