/*
 * Loads roles with CacheStrategy.CacheAndRemote and adds a single member to a chosen role. The
 * injected type string sets the flag that selects which role list is requested. load, reload and
 * onCreate all reach fetchRoleGroups, and reload and onCreate call view.onCancel first.
 * addRoleMember shows progress, then toasts and calls view.onRetry on either outcome.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import android.content.Context;
import android.text.TextUtils;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.data.models.role.AddRoleMemberParams;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.R;
import com.privovio.rolemanage.RoleRepository;

import app.cache.strategy.CacheStrategy;
import app.mvp.BasePresenter;
import app.core.base.rx.RxLifecycleUtils;
import app.core.common.config.ConfigStore;

import java.util.ArrayList;
import java.util.List;

public class RoleGroupPresenter extends BasePresenter<RoleGroupView> {

  ErrorToaster toaster;

  Context context;

  ConfigStore networkHelper;

  RoleRepository repository;

  String type;

  public RoleGroupPresenter(RoleGroupView view) {
    super(view);
  }

  private void fetchRoleGroups() {

    repository.getRoleList(isDoorAccessType(), CacheStrategy.CacheAndRemote)
        .compose(new ResultTransformer<>())
        .compose(RxLifecycleUtils.bindToLifecycle(view))
        .subscribe(
            result -> {
              List<Role> roleGroups = result.data;
              // Null and empty data both show the empty state; unlike RoleGroupListPresenter,
              // nothing is kept on the presenter.
              if (roleGroups == null || roleGroups.isEmpty()) {
                view.showEmpty();
              } else {
                view.showRoleGroups(roleGroups);
              }
            },
            throwable -> {
              throwable.printStackTrace();
              if (!networkHelper.isConnected()) {
                view.showNetworkError();
              } else {
                view.showLoadError();
              }
            });
  }

  public void addRoleMember(String openId, Role role) {
    // A null or empty openId, or a null role, makes this a silent no-op with no progress, toast or
    // view callback.
    if (!TextUtils.isEmpty(openId) && role != null) {
      // The request takes a list, so the single openId is wrapped as a one-element list.
      ArrayList<String> openIds = new ArrayList<>();
      openIds.add(openId);
      view.showProgress();
      AddRoleMemberParams params = new AddRoleMemberParams(openIds);
      repository
          .addRoleMember(role.getId(), params)
          .compose(new ResultTransformer<>())
          .compose(RxLifecycleUtils.bindToLifecycle(view))
          .subscribe(
              result -> {
                toaster.showResToast(R.string.rm_role_add_success);
                // onRetry runs on both paths, and on success it comes before onRoleMemberAdded.
                view.onRetry();
                view.onRoleMemberAdded();
              },
              throwable -> {
                throwable.printStackTrace();
                toaster.showToast(context.getString(R.string.rm_add_role_member_fail));
                view.onRetry();
              });
    }
  }

  public boolean isDoorAccessType() {
    // TextUtils.equals accepts null, and a null type never matches this literal, so an unset type
    // yields false.
    return TextUtils.equals(type, "door_access_manager");
  }

  public void load() {
    fetchRoleGroups();
  }

  public void reload() {
    view.onCancel();
    fetchRoleGroups();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    view.onCancel();
    fetchRoleGroups();
  }
}
