/*
 * Loads roles with CacheStrategy.OnlyRemote and routes each outcome to one RoleGroupListView
 * callback. load, reload and onCreate all go through fetchRoles, and reload and onCreate call
 * view.onCancel first. The subscription is bound to the view's lifecycle. Failures are split by
 * whether networkHelper reports a connection.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleRepository;

import app.cache.strategy.CacheStrategy;
import app.mvp.BasePresenter;
import app.core.base.rx.RxLifecycleUtils;
import app.core.common.config.ConfigStore;

import java.util.ArrayList;
import java.util.List;

public class RoleGroupListPresenter extends BasePresenter<RoleGroupListView> {

  SessionManager privilegeChecker;

  ErrorToaster toaster;

  Context context;

  ConfigStore networkHelper;

  RoleRepository repository;

  /**
   * Refilled on each successful fetch, and left as it was when a fetch fails.
   */
  private List<Role> roleGroups = new ArrayList<>();

  public RoleGroupListPresenter(RoleGroupListView view) {
    super(view);
  }

  private void fetchRoles() {

    repository
        .getRoleList(false, CacheStrategy.OnlyRemote)
        .compose(new ResultTransformer<>())
        .compose(RxLifecycleUtils.bindToLifecycle(view))
        .subscribe(
            result -> {
              List<Role> roleLists = result.data;
              // Clearing before adding means null data leaves the list empty, which selects
              // showEmpty rather than showing stale roles.
              roleGroups.clear();
              if (roleLists != null) {
                roleGroups.addAll(roleLists);
              }
              if (roleGroups.isEmpty()) {
                view.showEmpty();
              } else {
                view.showRoleGroups(roleLists);
              }
            },
            throwable -> {
              throwable.printStackTrace();
              // If the device is offline when the fetch fails, the view gets the network error;
              // any failure while connected gets the generic load error.
              if (!networkHelper.isConnected()) {
                view.showNetworkError();
              } else {
                view.showLoadError();
              }
            });
  }

  public void load() {
    fetchRoles();
  }

  public void reload() {
    view.onCancel();
    fetchRoles();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    view.onCancel();
    fetchRoles();
  }
}
