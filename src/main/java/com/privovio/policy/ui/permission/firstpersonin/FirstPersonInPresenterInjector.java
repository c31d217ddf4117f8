package com.privovio.policy.ui.permission.firstpersonin;

import android.content.Context;
import app.user.chooser.UserChooserDialogProvider;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.policy.permission.PermissionRepository;
import java.util.ArrayList;

/**
 * Static setters that assign FirstPersonInPresenter fields directly. None checks for null, and
 * calling one again overwrites the earlier value.
 */
public final class FirstPersonInPresenterInjector {
  /**
   * Injects members on {@code viewModel}.
   */
  public static void setPolicy(FirstPersonInPresenter viewModel,
      PermissionRepository accessPolicyRepository) {
    viewModel.accessPolicyRepository = accessPolicyRepository;
  }

  /**
   * Injects members on {@code viewModel}.
   */
  public static void setRepository(FirstPersonInPresenter viewModel, SessionManager repository) {
    viewModel.sessionManager = repository;
  }

  /**
   * Injects members on {@code viewModel}.
   */
  public static void setActivity(FirstPersonInPresenter viewModel, FirstPersonInActivity activity) {
    viewModel.activity = activity;
  }

  /**
   * Injects members on {@code viewModel}.
   */
  public static void setRouter(FirstPersonInPresenter viewModel,
      UserChooserDialogProvider chooseUserService) {
    // setRouter stores the dialog provider in chooseUserService.
    viewModel.chooseUserService = chooseUserService;
  }

  /**
   * Injects members on {@code viewModel}.
   */
  public static void setContext(FirstPersonInPresenter viewModel, Context context) {
    viewModel.context = context;
  }

  /**
   * Injects members on {@code viewModel}.
   */
  public static void setTitle(FirstPersonInPresenter viewModel, String doorPolicyId) {
    // setTitle writes doorPolicyId, while setName below writes permissionGroupId.
    viewModel.doorPolicyId = doorPolicyId;
  }

  /**
   * Injects members on {@code viewModel}.
   */
  public static void setFlag(FirstPersonInPresenter viewModel, boolean enabled) {
    // Takes a primitive, so any boxed Boolean is unboxed by the caller before it gets here.
    viewModel.enabled = enabled;
  }

  /**
   * Injects members on {@code viewModel}.
   */
  public static void setScheduler(FirstPersonInPresenter viewModel,
      LocationPreferences scheduler) {
    // The scheduler field holds a LocationPreferences.
    viewModel.locationPreferences = scheduler;
  }

  /**
   * Injects members on {@code viewModel}.
   */
  public static void setName(FirstPersonInPresenter viewModel, String permissionGroupId) {
    viewModel.permissionGroupId = permissionGroupId;
  }

  /**
   * Injects members on {@code viewModel}.
   */
  public static void setList(FirstPersonInPresenter viewModel, ArrayList<String> users) {
    viewModel.users = users;
  }
}
