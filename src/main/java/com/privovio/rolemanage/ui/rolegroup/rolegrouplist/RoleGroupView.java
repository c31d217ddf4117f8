/*
 * RoleGroupPresenter calls one display method per fetch result, onCancel before refetches, and
 * showProgress, onRetry and onRoleMemberAdded around adding a member.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import com.privovio.data.models.user.Role;

import java.util.List;

import app.resources.LifecycleMarker;

public interface RoleGroupView extends LifecycleMarker {

  void showRoleGroups(List<Role> roleGroups);

  void showNetworkError();

  void showLoadError();

  void showEmpty();

  void onCancel();

  void onRetry();

  void showProgress();

  void onRoleMemberAdded();
}
