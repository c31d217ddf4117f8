/*
 * Screen listing one member's role assignments. initLayout runs the component's injection, and
 * onCreate binds the views with ButterKnife and connects the RecyclerView to the controller's
 * Epoxy adapter. The controller reports row actions back through the Callback methods. Those
 * actions open confirmation dialogs or the site chooser and call into the presenter, which answers
 * through the view methods here, and the chooser's picks come back in onActivityResult. Closing
 * normally goes through finish, which asks the presenter to set the result first.
 */
package com.privovio.rolemanage.ui.role.multiple;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.privovio.rolemanage.ViewIds;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privovio.basebusiness.helpers.NameUtils;
import com.privovio.basebusiness.helpers.RoleChecker;
import com.privovio.data.models.role.RoleMember;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleManageResources;
import com.privovio.rolemanage.RoleManageResources2;
import com.privovio.rolemanage.di.RoleManageComponentFactory;

import app.mvp.MvpActivity;
import app.core.router.RouteRequest;
import app.core.router.Router;

import java.util.ArrayList;
import java.util.Iterator;

public class MultipleRolemanageActivity extends MvpActivity<MultipleRoleManagePresenter> implements MultipleRoleManageView, MultipleRoleManageController.Callback {
    MultipleRoleManageController controller;
    @BindView(ViewIds.rvList)
    RecyclerView rvList;
    @BindView(ViewIds.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(ViewIds.statusView)
    MultipleStatusView statusView;
    @BindView(ViewIds.toolbar)
    Toolbar toolbar;

    @Override 
    protected void initLayout() {
        RoleManageComponentFactory.instance.inject(this);
    }

    @Override 
    public int getLayoutId() {
        return RoleManageResources.activity_door_access_manager_detail;
    }

    @Override 
    protected boolean isLightStatusBar() {
        // Light status bar icons exist from API 23 (M) onward, so they are requested only there.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private void initViews() {
        this.controller.setCallBack(this);
        this.rvList.setLayoutManager(new LinearLayoutManager(this));
        this.rvList.setAdapter(this.controller.getAdapter());
        // Refresh and load-more are both turned off, so the list changes only when the presenter
        // pushes new data.
        this.refreshLayout.setEnableLoadMore(false);
        this.refreshLayout.setEnableRefresh(false);
    }

    @Override 
    public void onAddSite(RoleMember roleMember, Role role) {
        if (roleMember == null || role == null) {
            return;
        }
        this.presenter.markUpdated();
        if (role.isSiteRange()) {
            ArrayList arrayList = new ArrayList();
            if (roleMember.locations != null) {
                Iterator<RoleMember.Location> it = roleMember.locations.iterator();
                while (it.hasNext()) {
                    RoleMember.Location next = it.next();
                    // Null locations and locations without an id are skipped, so the disabled list
                    // holds only real ids.
                    if (next != null && !TextUtils.isEmpty(next.locationId)) {
                        arrayList.add(next.locationId);
                    }
                }
            }
            RouteRequest request = Router.build("/role_manage/choose/site");
            request.withStringArrayList("EXTRA_CHOOSE_SITE_UNABLE_ID", arrayList);
            // The chooser's inputs; its picks come back as EXTRA_CHOOSE_SITE_RESULT in
            // onActivityResult.
            request.withBoolean("EXTRA_CHOOSE_SITE_ADD_IMMEDIATELY", true);
            request.withParcelable("EXTRA_CHOOSE_SITE_ROLE", role);
            request.withString("EXTRA_CHOOSE_SITE_USER_ID", roleMember.workerId);
            request.withRequestCode(208);
            request.navigate(this);
        }
    }

    @Override 
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onWorkerClick(String roleWorkerId, Role role) {
        int messageRes;
        boolean isGuard = RoleChecker.isGuard(role);
        boolean isSiteRange = RoleChecker.isSiteRange(role);
        if (isGuard) {
            messageRes = RoleManageResources2.revoke_confirm_of_door_single;
        } else if (isSiteRange) {
            messageRes = RoleManageResources2.revoke_confirm_of_location_single;
        } else {
            messageRes = RoleManageResources2.revoke_confirm_of_teamleader_single;
        }

        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
        dialog.content(messageRes);
        dialog.positiveText(RoleManageResources2.rm_revoke);
        dialog.negativeText(RoleManageResources2.uum_cancel);
        dialog.onPositive((materialDialog, which) -> {
            presenter.removeLocation(roleWorkerId);

        });
        dialog.show();
    }

    @Override 
    public void onDeleteMember(String roleId, final String memberId, Role role) {
        int messageRes;
        if (roleId == null || memberId == null) {
            return;
        }
        boolean isGuard = RoleChecker.isGuard(role);
        boolean isSiteRange = RoleChecker.isSiteRange(role);
        if (isGuard) {
            messageRes = RoleManageResources2.revoke_confirm_of_door;
        } else if (isSiteRange) {
            messageRes = RoleManageResources2.revoke_confirm_of_location;
        } else {
            messageRes = RoleManageResources2.revoke_confirm_of_teamleader;
        }
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
        dialog.content(messageRes);
        dialog.positiveText(RoleManageResources2.rm_revoke);
        dialog.negativeText(RoleManageResources2.uum_cancel);
        dialog.onPositive((materialDialog, which) -> {
            MultipleRolemanageActivity.this.presenter.markUpdated();
            MultipleRolemanageActivity.this.presenter.deleteMember(roleId, memberId);
        });

        dialog.show();
    }

    @Override 
    public void finish() {
        this.presenter.returnResult();
        super.finish();
    }

    @Override 
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed returns are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Only the site chooser's request code is handled. The extra may be absent, and
        // addRoleAttributes ignores a null list.
        if (requestCode == 208) {
            this.presenter.addRoleAttributes(intent.getParcelableArrayListExtra("EXTRA_CHOOSE_SITE_RESULT"));
        }
    }

    @Override 
    public void showRoleMember(RoleMember roleMember, Role role) {
        setTitle(NameUtils.getDisplayName(roleMember.getShowFirstName(), roleMember.getShowLastName(), roleMember.getShowName()));
        this.statusView.showContent();
        this.controller.setData(roleMember, role);
        this.controller.requestModelBuild();
    }

    @Override  
    public void setResultData(RoleMember roleMember, String type) {
        Intent intent = new Intent();
        intent.putExtra("KEY_ROLE_MEMBER", roleMember);
        intent.putExtra("KEY_TYPE", type);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void showLoading() {
        // Uses the base class's loading dialog; hideLoading closes it with dismissLoadingDialog.
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void finishWithResult(RoleMember roleMember, String type) {
        setResultData(roleMember, type);
        super.finish();
    }
}
