/*
 * RoleGroupListPresenter calls one show method per fetch result, and calls onCancel before
 * refetches.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import com.privovio.data.models.user.Role;

import java.util.List;

import app.resources.LifecycleMarker;

public interface RoleGroupListView extends LifecycleMarker {

  void showRoleGroups(List<Role> roleGroups);

  void showNetworkError();

  void showLoadError();

  void showEmpty();

  void onCancel();
}
