/*
 * Shows and edits the members of one role. A presenter loads the members and reports back through
 * the RoleMemberView methods, which pass them to RoleController and drive the refresh layout and
 * status view. Row clicks and delete confirmations come back through MemberCallback. They either
 * return a member to the host, open other screens or ask the presenter to change the role. Results
 * from those screens arrive in onActivityResult, which updates the presenter and marks the host's
 * result OK. Pull-to-refresh and load-more stay off until a page arrives that holds members.
 */
package com.privovio.rolemanage.ui.role;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.privovio.rolemanage.ViewIds;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.privovio.basebusiness.helpers.RoleChecker;
import com.privovio.data.models.role.RoleMember;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleManageResources;
import com.privovio.rolemanage.RoleManageResources2;

import com.afollestad.materialdialogs.MaterialDialog;
import app.mvp.MvpFragment;
import app.core.router.RouteRequest;
import app.core.router.Router;

import java.util.ArrayList;

public class RoleMemberFragment extends MvpFragment<RoleMemberPresenter> implements RoleMemberView, RoleController.MemberCallback {

    Role role;
    String from;
    @BindView(ViewIds.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(ViewIds.rvList)
    RecyclerView rvList;
    @BindView(ViewIds.statusView)
    MultipleStatusView statusView;
    RoleController controller;

    @Override
    protected void initLayout() {
        // Injection runs here, ahead of onViewCreated, which uses controller without a null check.
        com.privovio.rolemanage.di.RoleManageComponentFactory.INSTANCE.inject(this);
    }

    @Override
    public int getLayoutId() {
        return RoleManageResources.fragment_search_role;
    }

    /**
     * The role goes under KEY_ROLE and the search flag under KEY_IS_SEARCH. No KEY_IS_FROM is
     * stored, so this variant carries no origin.
     */
    public static RoleMemberFragment newInstance(Role role, boolean isSearch) {
        Bundle args = new Bundle();
        args.putParcelable("KEY_ROLE", role);
        args.putBoolean("KEY_IS_SEARCH", isSearch);
        RoleMemberFragment fragment = new RoleMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes the same arguments as newInstance, plus the origin string under KEY_IS_FROM.
     */
    public static RoleMemberFragment newInstanceWithFrom(Role role, boolean isSearch, String from) {
        Bundle args = new Bundle();
        args.putParcelable("KEY_ROLE", role);
        args.putString("KEY_IS_FROM", from);
        args.putBoolean("KEY_IS_SEARCH", isSearch);
        RoleMemberFragment fragment = new RoleMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Triggers the refresh layout, whose listener (set in onViewCreated) calls
     * presenter.refresh(false).
     */
    public void reloadMembers() {
        refreshLayout.autoRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        controller.setCallback(this);
        // This must be set before the first setData, since the controller reads the flag only
        // during a build.
        controller.setIsFromSiteEdit(isSiteEdit());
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
        // Both gestures start disabled; onMembersPageLoaded turns them on only when a page has
        // members.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    private boolean isSiteEdit() {
        // Site-edit mode holds only when the origin string equals "SITE_EDTI" exactly; a null from
        // gives false.
        return "SITE_EDTI".equals(from);
    }

    @Override
    public void onMembersLoaded(Role role, ArrayList<RoleMember> members) {
        // Unlike onMembersPageLoaded, this path leaves the load-more state and both enabled flags
        // as they were.
        refreshLayout.finishRefresh();
        statusView.showContent();
        controller.setData(role, members);
    }


    @Override
    public void onMembersPageLoaded(Role role, ArrayList<RoleMember> members, boolean loadMore) {
        statusView.showContent();
        controller.setData(role, members);

        refreshLayout.finishRefresh();
        // A true flag marks the footer as having no more data; false just ends the load-more
        // animation.
        if (loadMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        // For example, an empty or null page disables both pull-to-refresh and load-more, while a
        // page of three members enables both.
        final boolean hasMembers = members != null && !members.isEmpty();
        refreshLayout.setEnableLoadMore(hasMembers);
        refreshLayout.setEnableRefresh(hasMembers);
    }

    @Override
    public void onRoleUpdated(Role role) {
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading use the host activity's loading dialog. setStatusLoading and
        // the other state methods switch the in-page status view instead.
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
    public void onMemberClick(RoleMember member, boolean showSite) {
        // There are three outcomes. In site-edit mode, the member goes back to the host as extra
        // VALUE with RESULT_OK, and the host closes. Without showSite, the user detail screen
        // opens for the member's workerId. Otherwise, the multiple-role screen opens with request
        // code 1, whose result onActivityResult handles.
        if (member != null) {
            if (isSiteEdit()) {
                Intent intent = new Intent();
                intent.putExtra("VALUE", member);
                getHostActivity().setResult(Activity.RESULT_OK, intent);
                getHostActivity().finish();
            } else if (!showSite) {
                RouteRequest request = Router.build("/user/detail");
                request.withString("EXTRA_STAFF_ID", member.workerId);
                request.navigate(this);
            } else {
                RouteRequest request = Router.build("/role_manage/role_multiple_role_manage");
                request.withParcelable("DATA", member);
                request.withParcelable("ROLE", role);
                request.withRequestCode(1);
                request.navigate(this);
            }
        }
    }

    @Override
    public void onSearchKeyChanged(String searchKey) {
        // The key is only stored on the controller; rows show the new highlight at the next model
        // build.
        controller.setSearchKey(searchKey);
    }

    @Override
    public void onMemberDelete(RoleMember member) {
        if (member != null) {
            // The role text is the default. A site-range role replaces it with the door text when
            // it is a guard role, or with the location text otherwise. A team-leader role that is
            // not site range uses the team-leader text.
            String content = getString(RoleManageResources2.revoke_confirm_of_role);
            if (role != null) {
                if (RoleChecker.isSiteRange(role)) {
                    content = getString(RoleChecker.isGuard(role) ? RoleManageResources2.revoke_confirm_of_door : RoleManageResources2.revoke_confirm_of_location);
                } else if (RoleChecker.isTeamLeader(role)) {
                    content = getString(RoleManageResources2.revoke_confirm_of_teamleader);
                }
            }
            MaterialDialog.Builder dialog = new MaterialDialog.Builder(getContext());
            dialog.content(content);
            dialog.positiveText(RoleManageResources2.rm_revoke);
            dialog.negativeText(RoleManageResources2.uum_cancel);
            // Only the positive button deletes. It also sets the host's result to OK, so the
            // screen that opened the host receives a successful result.
            dialog.onPositive((dialog1, which) -> {
                presenter.deleteMember(member);
                getHostActivity().setResult(Activity.RESULT_OK);
            });
            dialog.show();
        }
    }

    public void openMemberChooser() {
        // Nothing opens without a role. The presenter's current members go in as
        // EXTRA_CHOOSE_MEMBER_IDS, and request code 0 sends the result to case 0 below.
        if (role != null) {
            RouteRequest request = Router.build("/role_manage/choose/role_member");
            request.with("EXTRA_CHOOSE_MEMBER_IDS", presenter.getMembers());
            request.withInt("EXTRA_CHOOSE_MEMBER_TYPE", 5);
            request.withParcelable("EXTRA_CHOOSE_ROLE", role);
            request.withRequestCode(0);
            request.navigate(this);
        }
    }

    public void searchMembers(CharSequence searchKey) {
        // searchKey must not be null, since toString is called on it.
        final String key = searchKey.toString();
        presenter.searchMembers(true, key);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored entirely.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    if (data != null) {
                        final ArrayList<String> newMembers = data.getStringArrayListExtra("CHOOSE_MEMBER");
                        boolean reloadMembers = data.getBooleanExtra("KEY_MEMBER_ADDED", false);
                        // When the chooser reports KEY_MEMBER_ADDED, the whole list is reloaded;
                        // otherwise the chosen ids from CHOOSE_MEMBER are added through the
                        // presenter.
                        if (reloadMembers) {
                            presenter.loadMembers(true);
                        } else {
                            presenter.addMembers(newMembers);
                        }
                    }
                    break;
                case 1:
                    if (data != null) {
                        final RoleMember roleMember = data.getParcelableExtra("KEY_ROLE_MEMBER");
                        final String type = data.getStringExtra("KEY_TYPE");
                        presenter.handleMemberAction(roleMember, type);
                    }
                    // The refresh runs even when no data came back.
                    presenter.refresh(true);
                    break;
                case 2:
                    presenter.refresh(true);
                    break;
            }
            // Every OK result, including request codes not listed above, marks the host activity's
            // result OK with no data.
            requireActivity().setResult(Activity.RESULT_OK, null);
        }
    }
}
