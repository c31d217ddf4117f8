/*
 * Static helpers that write dependencies straight into OrganizationsPresenter fields after the
 * presenter is built; OrganizationFragmentFactory.get calls each once. They assign the fields
 * directly, so those fields must be visible from this package.
 */
package com.privovio.policy.ui.assignment.organizations;

import android.content.Context;

import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.repo.AppRepository;
import com.privovio.policy.permission.PermissionRepository;

public final class OrganizationFragmentInjector {
  public static void injectRepository(OrganizationsPresenter instance,
      PermissionRepository repository) {
    instance.mAccessPolicyRepository = repository;
  }

  public static void injectTitle(OrganizationsPresenter instance, String title) {
    // The injected String is stored as the organization id.
    instance.organizationId = title;
  }

  public static void injectSettings(OrganizationsPresenter instance, AppRepository settings) {
    // The AppRepository is stored as requestHelper.
    instance.requestHelper = settings;
  }

  public static void injectContext(OrganizationsPresenter instance, Context context) {
    instance.mContext = context;
  }

  public static void injectListener(OrganizationsPresenter instance,
      AssignOrganizationsFragment listener) {
    instance.mFragment = listener;
  }

  public static void injectDataSource(OrganizationsPresenter instance,
      SessionManager dataSource) {
    // The session manager is stored as mAccountManager.
    instance.mAccountManager = dataSource;
  }
}
