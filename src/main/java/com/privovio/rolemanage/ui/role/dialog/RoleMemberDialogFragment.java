/*
 * Shows a role's members in a paged, pull-to-refresh list and hands the member the user picks to a
 * RoleApi.RoleMemberListener, then dismisses itself. The presenter pushes loaded members into the
 * RoleController, whose adapter backs the RecyclerView and which calls back here for taps, delete
 * requests, search-key changes and role updates. A member is picked either by tapping a row or by
 * coming back from the role search screen opened from the search row, and both paths call the
 * listener and dismiss. The listener and the controller's callback are cleared in onDestroyView.
 */
package com.privovio.rolemanage.ui.role.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.privovio.rolemanage.ViewIds;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.privovio.basebusiness.helpers.RoleChecker;
import com.privovio.basebusiness.ui.base.BaseFragment;
import com.privovio.data.models.role.RoleMember;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleManageResources;
import com.privovio.rolemanage.RoleManageResources2;
import com.privovio.rolemanage.di.RoleManageComponentFactory;
import com.privovio.rolemanage.ui.role.RoleController;
import com.privovio.rolemanage.ui.role.RoleMemberPresenter;
import com.privovio.rolemanage.ui.role.RoleMemberView;
import app.role.RoleApi;
import app.core.router.RouteRequest;
import app.core.router.Router;

import java.util.ArrayList;

public class RoleMemberDialogFragment extends BaseFragment<RoleMemberPresenter> implements RoleMemberView, RoleController.MemberCallback {


    @BindView(ViewIds.tvCancel)
    TextView tvCancel;
    @BindView(ViewIds.llSearch)
    View llSearch;
    @BindView(ViewIds.rvList)
    RecyclerView rvList;
    @BindView(ViewIds.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(ViewIds.statusView)
    MultipleStatusView statusView;

    /**
     * Filled by RoleMemberDialogFragmentInjector along with from, search and role; onViewCreated
     * and onDestroyView dereference it, so it must be set before the view is created.
     */
    RoleController controller;
    String from;
    boolean search;
    /**
     * Replaced whenever the controller reports a change through onRoleUpdated; search() forwards
     * it and onMemberDelete uses it to choose the confirmation text.
     */
    Role role;

    /**
     * Held only on the instance built by newInstance, not in the arguments bundle; once
     * onDestroyView clears it, picks are neither reported nor dismiss the dialog.
     */
    private RoleApi.RoleMemberListener listener;

    /**
     * The arguments use the keys that RoleMemberDialogModule reads back when it supplies from and
     * the search flag.
     */
    public static RoleMemberDialogFragment newInstance(String from, boolean search, RoleApi.RoleMemberListener listener) {
        Bundle args = new Bundle();
        args.putString("KEY_IS_FROM", from);
        args.putBoolean("KEY_IS_SEARCH", search);
        RoleMemberDialogFragment fragment = new RoleMemberDialogFragment();
        fragment.setCallback(listener);
        fragment.setArguments(args);
        return fragment;
    }

    private void setCallback(RoleApi.RoleMemberListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMembersLoaded(Role role, ArrayList<RoleMember> roleMembers) {
        // Unlike onMembersPageLoaded, this leaves the load-more and refresh switches as they were.
        refreshLayout.finishRefresh();
        statusView.showContent();
        controller.setData(role, roleMembers);
    }

    @Override
    public void injectDependencies() {
        RoleManageComponentFactory.instance.inject(this);
    }

    @Override
    public void onMembersPageLoaded(Role role, ArrayList<RoleMember> roleMembers, boolean last) {
        statusView.showContent();
        controller.setData(role, roleMembers);
        refreshLayout.finishRefresh();
        // A last page puts the footer into its no-more-data state, so load-more stops asking for
        // pages.
        if (last) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        // A null list or zero members disables both gestures, while a page of, say, 20 members
        // enables both, undoing the initial disable in onViewCreated.
        boolean isEmpty = roleMembers == null || roleMembers.isEmpty();
        refreshLayout.setEnableLoadMore(!isEmpty);
        refreshLayout.setEnableRefresh(!isEmpty);
    }

    @Override
    public void showLoading() {
        getHostActivity().showLoading();
    }

    @Override
    public void hideLoading() {
        getHostActivity().dismissLoadingDialog();
    }

    @Override
    public void setStatusLoading() {
        statusView.showLoading();
    }


    /**
     * Without a listener a tap neither reports the member nor dismisses the dialog.
     */
    @Override
    public void onMemberClick(RoleMember member, boolean isDelete) {
        if (member != null) {
            if (listener != null) {
                listener.onRoleMemberSelected(member);
                dismiss();
            }
        }
    }

    @Override
    public void showContent() {
        statusView.showContent();
    }

    @Override
    public void showError() {
        statusView.showError();
    }

    @Override
    public void showEmpty() {
        statusView.showEmpty();
    }

    @Override
    public int getLayoutId() {
        return RoleManageResources.rm_dialog_fragment_search_role;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled search, is ignored; a null intent,
        // no member under "VALUE" or a cleared listener also leave the dialog open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // result of the role search started in search()
                case 3:
                    if (data != null) {
                        RoleMember roleMember = data.getParcelableExtra("VALUE");
                        if (roleMember != null) {
                            if (listener != null) {
                                listener.onRoleMemberSelected(roleMember);
                                dismiss();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // After the superclass tears down the view, the controller is detached so it can no longer
        // call back into a fragment whose views are gone.
        super.onDestroyView();
        listener = null;
        controller.setCallback(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        controller.setCallback(this);
        controller.setIsFromSiteEdit(true);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(controller.getAdapter());
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                presenter.loadMore();
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                presenter.refresh(false);
            }
        });
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.reload();
            }
        });
        // Both gestures stay off until onMembersPageLoaded receives a non-empty page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        tvCancel.setOnClickListener(view1 -> RoleMemberDialogFragment.this.dismiss());
    }

    @Override
    public void onSearchKeyChanged(String key) {
        controller.setSearchKey(key);
    }

    /**
     * Carries no id; RoleMemberDialogFragment_ViewBinding wires clicks on llSearch to this method.
     */
    @OnClick
    void search() {
        // The role passed on may be null, and the screen's result returns to onActivityResult
        // under request code 3.
        RouteRequest request = Router.build("/role_manage/role_search");
        request.withParcelable("KEY_ROLE", role);
        request.withString("KEY_IS_FROM", from);
        request.withRequestCode(3);
        request.navigate(this);
    }

    @Override
    public void onRoleUpdated(Role data) {
        this.role = data;
    }

    /**
     * The text defaults to the generic role message; a site-range role gets the door text when it
     * is a guard role and the location text otherwise, a team-leader role gets its own text, and
     * with no role known the generic text stays.
     */
    @Override
    public void onMemberDelete(RoleMember roleMember) {
        if (roleMember != null) {
            String message = getString(RoleManageResources2.revoke_confirm_of_role);
            if (role != null) {
                if (RoleChecker.isSiteRange(role)) {
                    message = getString(RoleChecker.isGuard(role) ? RoleManageResources2.revoke_confirm_of_door : RoleManageResources2.revoke_confirm_of_location);
                } else if (RoleChecker.isTeamLeader(role)) {
                    message = getString(RoleManageResources2.revoke_confirm_of_teamleader);
                }
            }
            com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext());
            dialog.content(message);
            dialog.positiveText(RoleManageResources2.rm_revoke);
            dialog.negativeText(RoleManageResources2.uum_cancel);
            // On confirm the presenter deletes the member and the host activity's result becomes
            // RESULT_OK, which its caller receives when it finishes.
            dialog.onPositive((dialog1, which) -> {
                presenter.deleteMember(roleMember);
                getHostActivity().setResult(Activity.RESULT_OK);
            });
            dialog.show();
        }
    }
}
