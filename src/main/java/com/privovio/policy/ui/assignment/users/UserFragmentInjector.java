/*
 * Static helpers that give each dependency to an AssignUsersPresenter, either by writing a field
 * or by calling a setter. UserFragmentFactory.get calls each of them once.
 */
package com.privovio.policy.ui.assignment.users;

import android.content.Context;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.data.models.permission.PermissionWorker;
import com.privovio.policy.permission.PermissionRepository;

import java.util.ArrayList;

public final class UserFragmentInjector {
  public static void injectRouter(AssignUsersPresenter instance,
      app.user.chooser.UserChooserDialogProvider router) {
    // The chooser dialog provider is stored as chooseUserService.
    instance.chooseUserService = router;
  }

  public static void injectRepository(AssignUsersPresenter instance,
      PermissionRepository repository) {
    instance.mAccessPolicyRepository = repository;
  }

  public static void injectContext(AssignUsersPresenter instance, Context context) {
    instance.mContext = context;
  }

  public static void injectListener(AssignUsersPresenter instance,
      AssignUsersFragment listener) {
    instance.mFragment = listener;
  }

  public static void injectDataSource(AssignUsersPresenter instance,
      SessionManager dataSource) {
    instance.mAccountManager = dataSource;
  }

  public static void injectPermissions(AssignUsersPresenter instance,
      ArrayList<PermissionWorker> permissions) {
    // A setter is used here instead of a field write, so whatever setInitialUsers does with the
    // list runs at injection time.
    instance.setInitialUsers(permissions);
  }

  public static void injectTitle(AssignUsersPresenter instance, String title) {
    // The title String becomes the group id.
    instance.setGroupId(title);
  }

  public static void injectCount(AssignUsersPresenter instance, int count) {
    // The parameter is an int, so an Integer passed in is unboxed at the call.
    instance.setMode(count);
  }

  public static void injectName(AssignUsersPresenter instance, String name) {
    // The name String becomes the initial permission id.
    instance.setInitialPermissionId(name);
  }
}
