/*
 * Drives a paged list of the members of one role, in either a browse mode or a keyword-search mode
 * fixed at injection. Loads go through RoleRepository, and results pass through ResultTransformer
 * and a lifecycle binding before reaching the view. The page counter, the accumulated member list
 * and the last keyword are shared by browsing, searching and load-more. Adding members, changing
 * locations or changing a department admin reloads the list from page 1 on success, while
 * deletions and results handed back from an edit screen patch the local list in place. onCreate
 * starts the first load and registers for EventBus selection events, and onDestroy unregisters.
 */
package com.privovio.rolemanage.ui.role;

import android.content.Context;
import android.text.TextUtils;

import com.privovio.basebusiness.model.RoleRemovedEvent;
import com.privovio.basebusiness.model.StaffHolder;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.basebusiness.rxjava.ToastSubscriber;
import com.privovio.data.models.JsonPageResult;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.permission.UpdateDepartmentAdmin;
import com.privovio.data.models.role.AddRoleMemberParams;
import com.privovio.data.models.role.RoleMember;
import com.privovio.data.models.role.SearchRolememberParams;
import com.privovio.data.models.role.UpdateLocationParams;
import com.privovio.data.models.user.Role;
import com.privovio.data.models.user.RoleGroup;
import com.privovio.data.models.user.StaffInfo;
import com.privovio.rolemanage.RoleManageResources2;
import com.privovio.rolemanage.RoleRepository;
import com.privovio.rolemanage.model.SelectionParams;

import app.cache.strategy.CacheStrategy;
import app.mvp.BasePresenter;
import app.core.common.config.ConfigStore;
import app.core.base.rx.RxLifecycleUtils;
import app.core.log.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoleMemberPresenter extends BasePresenter<RoleMemberView> {

    /**
     * One-based page of the most recent request: reset to 1 for a fresh load, incremented before a
     * load-more request and decremented again if that request fails.
     */
    private int page = 1;
    RoleRepository roleService;
    Context context;
    ErrorToaster messageHelper;
    ConfigStore networkMonitor;

    Role role;
    boolean searchMode;
    String entryType;

    /**
     * Rows accumulated across pages; the presenter passes this same list object to the view on
     * every update.
     */
    private ArrayList<RoleMember> members = new ArrayList<>();
    /**
     * Trimmed keyword of the last search, reused by refreshSearch when paging or refreshing
     * results.
     */
    private String searchKeyword;
    private boolean leaderRemoved;
    /**
     * Set by each successful browse load; on a later failure it chooses between a full error
     * screen and a toast.
     */
    private boolean hasData;

    static {
        AnalyticsTracker.getInstance().getLogger("ui", "RoleMemberPresenter");
    }

    public RoleMemberPresenter(RoleMemberView view) {
        super(view);
    }

    /**
     * Removes by equals(), then shows the empty state when nothing is left or redraws the
     * remaining rows.
     */
    private void removeMember(RoleMember member) {
        members.remove(member);

        if (members == null || members.isEmpty()) {
            view.showEmpty();
        } else {
            view.onMembersLoaded(role, members);
        }

    }

    /**
     * Resolves the role when none was injected: it scans every role group, cache first and then
     * remote, for a role whose name matches the localized site-admin string ignoring case. That
     * role becomes the presenter's role and page 1 of its members is loaded; if nothing matches,
     * loading ends in the empty state.
     */
    private void loadSiteAdminRole() {
        roleService.getRoleGroupList(CacheStrategy.CacheAndRemote)
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(result -> {
                    List<RoleGroup> roleGroups = result.data;
                    String siteAdminName = context.getString(RoleManageResources2.uum_site_admin);
                    for (RoleGroup roleGroup : roleGroups) {
                        for (Role role : roleGroup.getRole()) {
                            if (siteAdminName.equalsIgnoreCase(role.getName())) {
                                this.role = role;

                                view.onRoleUpdated(role);
                                loadMembers(true);
                                // Stops at the first match, so later roles with the same name are
                                // ignored and the empty state below is skipped.
                                return;
                            }
                        }
                    }

                    view.hideLoading();
                    view.showEmpty();
                }, throwable -> {
                    throwable.printStackTrace();
                    view.hideLoading();
                    if (networkMonitor.isConnected()) {
                        view.showError();
                    } else {
                        view.showError();
                    }
                });
    }

    /**
     * Entry point for every full reload, including those after a successful add, location or admin
     * change; the role lookup runs only for the site-edit entry type while no role is set.
     */
    private void loadInitialData() {
        //Reload role for site type
        if (isSiteEditType() && role == null) {
            loadSiteAdminRole();
        } else {
            loadMembers(true);
        }

    }

    private boolean isSiteEditType() {
        return "SITE_EDTI".equals(entryType);
    }

    /**
     * In search mode nothing loads until a keyword arrives through searchMembers.
     */
    private void startLoading() {
        if (!searchMode) {
            view.showLoading();
            loadInitialData();
        }
    }



    /**
     * Reuses the stored keyword, so searchMembers must have run first; trim() is called on it
     * again.
     */
    public void refreshSearch(boolean keepLoading) {
        searchMembers(keepLoading, searchKeyword);
    }

    /**
     * With keepLoading true the search restarts at page 1 and replaces the list; false fetches the
     * next page of 20 and appends it. A keyword that is blank after trimming sends no request and
     * clears the view by passing nulls.
     */
    public void searchMembers(boolean keepLoading, String key) {
        this.searchKeyword = key.trim();
        if (!TextUtils.isEmpty(searchKeyword)) {
            if (keepLoading) {
                page = 1;
            } else {
                ++page;
            }

            // The spinner appears only while the list is empty, so paging does not cover rows
            // already shown.
            if (members.size() == 0) {
                view.showLoading();
            }

            SearchRolememberParams params = new SearchRolememberParams(searchKeyword, role.getId());
            roleService.searchRoleMember(page, 20, params)
                    .compose(new ResultTransformer<>())
                    .compose(RxLifecycleUtils.bindToLifecycle(view))
                    .doOnError(throwable -> {
                        if (!keepLoading) {
                            --page;
                        }
                    })
                    .subscribe(new ToastSubscriber<JsonPageResult<List<RoleMember>>>(context) {
                        @Override
                        public void onSuccess(JsonPageResult<List<RoleMember>> result) {

                            if (keepLoading) {
                                members.clear();
                            }
                            if (result.data != null) {
                                members.addAll(result.data);
                            }
                            if (members.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.onSearchKeyChanged(key);
                                // The last flag is true once the accumulated count reaches the
                                // server total; for example, 40 rows with a total of 40 means no
                                // further pages.
                                view.onMembersPageLoaded(role, members, members.size() >= result.total);
                            }
                        }
                    });

        } else {
            view.onMembersLoaded(null, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus registration is tied to onCreate and undone on destroy, so the pair must stay
        // balanced or a second register would fail.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Both lists must be non-empty or a RuntimeException is thrown. Only the first entry of
     * sideIds is sent, together with all sites, and isGuard chooses the permission key; success
     * reloads from the start.
     */
    public void updateLocations(List<String> sideIds, List<String> sites, boolean isGuard) {
        if (sideIds == null || sideIds.isEmpty() || sites == null || sites.isEmpty()) {
            throw new RuntimeException("params invalid");
        }
        view.showLoading();
        String permission;
        if (isGuard) {
            permission = "guard";
        } else {
            permission = "door_access_manager";
        }
        UpdateLocationParams params = new UpdateLocationParams(permission, sites, sideIds.get(0));
        roleService.updateLocations(params)
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(result -> {
                    loadInitialData();
                }, throwable -> {
                    throwable.printStackTrace();
                    messageHelper.showToast(context.getString(RoleManageResources2.rm_add_role_member_fail));
                    view.hideLoading();
                });
    }
    /**
     * Null or empty ids are ignored; success shows a toast and reloads, while failure shows a
     * toast and hides the spinner.
     */
    public void addMembers(ArrayList<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }

        view.showLoading();
        AddRoleMemberParams params = new AddRoleMemberParams(ids);
        roleService.addRoleMember(role.getId(), params)
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(result -> {
                    messageHelper.showResToast(RoleManageResources2.rm_add_role_success);
                    loadInitialData();
                }, throwable -> {
                    throwable.printStackTrace();
                    messageHelper.showToast(context.getString(RoleManageResources2.rm_add_role_member_fail));
                    view.hideLoading();
                });

    }

    /**
     * Skipped when the staff member has no department tag; otherwise that tag and the staff id are
     * sent, and success reloads.
     */
    public void updateDepartmentAdmin(StaffInfo staff) {
        if (staff == null || TextUtils.isEmpty(staff.getDepartmentTag())) {
            return;
        }

        view.showLoading();
        UpdateDepartmentAdmin param = new UpdateDepartmentAdmin(staff.getDepartmentTag(), staff.getId());
        roleService.updateDepartmentAdmin(param)
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(result -> {
                    loadInitialData();
                }, throwable -> {
                    throwable.printStackTrace();
                    messageHelper.showToast(context.getString(RoleManageResources2.rm_add_role_member_fail));
                    view.hideLoading();
                });
    }

    /**
     * Deletes using the member's own roleId and workerId. On success it posts a RoleRemovedEvent,
     * using empty strings when no role is set, and removes the row locally instead of reloading.
     */
    public void deleteMember(final RoleMember member) {
        if (member == null) {
            return;
        }

        roleService.deleteRoleMemberByWorkerId(member.roleId, member.workerId)
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ToastSubscriber<JsonResult<Void>>(context) {
                    @Override
                    public void onSuccess(JsonResult<Void> result) {
                        messageHelper.showResToast(RoleManageResources2.rm_delete_success);

                        if ("team_leader".equals(role.getSystemKey())) {
                            leaderRemoved = true;
                        }

                        EventBus.getDefault().post(new RoleRemovedEvent(member.workerId, role == null ? "" : role.getSystemKey(), role != null ? role.getAttributeId() : "", true));
                        if (members != null) {
                            members.remove(member);
                            if (members.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.onMembersLoaded(role, members);
                            }
                        }
                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();


        if (searchMode && role != null) {
            role.setDescription("");
        }

        startLoading();
        EventBus.getDefault().register(this);
    }

    public ArrayList<RoleMember> getMembers() {
        return members;
    }

    /**
     * Fetches pages of 20 for the current role; doFinally hides the spinner after both success and
     * failure.
     */
    void loadMembers(final boolean keepLoading) {
        if (keepLoading) {
            page = 1;
        } else {
            ++page;
        }

        roleService.getRoleMembers(role.getId(), page, 20)
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally(() -> view.hideLoading())
                .subscribe(result -> {
                    List<RoleMember> members = result.data;
                    // Adopts the page number the server reports, so the next load-more continues
                    // from it.
                    page = result.page;
                    if (keepLoading) {
                        this.members.clear();
                    }

                    if (members != null) {
                        this.members.addAll(members);
                    }
                    if (this.members == null || this.members.isEmpty()) {
                        hasData = false;
                        view.showEmpty();
                    } else {
                        hasData = true;
                        view.onMembersPageLoaded(role, this.members, this.members.size() >= result.total);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (!keepLoading) {
                        --page;
                    }
                    // A failure before any rows were shown replaces the screen with an error; with
                    // rows on screen only a toast appears, chosen by connectivity, and the list
                    // stays.
                    if (!hasData) {
                        if (networkMonitor.isConnected()) {
                            view.showError();
                        } else {
                            view.showError();
                        }
                    } else {
                        if (networkMonitor.isConnected()) {
                            messageHelper.showLoadingError();
                        } else {
                            messageHelper.showNotConnectedError();
                        }
                    }
                });
    }

    /**
     * Receives the area choice over EventBus and forwards worker ids, department ids and
     * includeSub; empty lists make updateLocations throw.
     */
    @Subscribe
    public void onChooseArea(SelectionParams params) {
        if (params != null) {
            updateLocations(params.workerIds, params.departmentIds, params.includeSub);
        }
    }

    /**
     * Reads holder.staff directly, so the posted holder must be non-null.
     */
    @Subscribe
    public void onChooseTeamLeader(StaffHolder holder) {
        updateDepartmentAdmin(holder.staff);
    }

    /**
     * Fetches the next page in whichever mode the presenter runs.
     */
    public void loadMore() {
        if (searchMode) {
            refreshSearch(false);
        } else {
            loadMembers(false);
        }
    }

    /**
     * In browse mode this goes through loadInitialData, which repeats the site-admin lookup while
     * the role is still unset.
     */
    public void refresh(boolean keepLoading) {
        if (searchMode) {
            refreshSearch(true);
        } else {
            loadInitialData();
        }
    }

    /**
     * Applies an edit screen's outcome to the row with the same workerId: "no_update" does
     * nothing, "del" removes the row, and "update" swaps it in place. An update whose member has
     * no locations and no departments left removes the row instead, and an unknown worker id
     * changes nothing.
     */
    public void handleMemberAction(RoleMember updatedMember, String type) {
        if (type == null || updatedMember == null) {
            return;
        }
        if (type.equals("no_update")) {
            return;
        }
        String id = updatedMember.workerId;
        RoleMember origin = null;
        if (members != null && !TextUtils.isEmpty(id)) {
            for (RoleMember member : members) {
                if (member != null && id.equals(member.workerId)) {
                    origin = member;
                    break;
                }
            }
        }
        if (origin != null) {
            if (type.equals("del")) {
                removeMember(origin);
            } else if (type.equals("update")) {
                if (updatedMember.locations == null || updatedMember.locations.isEmpty()) {
                    if (updatedMember.departments == null || updatedMember.departments.isEmpty()) {
                        removeMember(origin);
                        return;
                    }
                }
                // Replaces at the same index to keep the order, so a row at index 3 is replaced at
                // index 3.
                int index = members.indexOf(origin);
                members.remove(origin);
                members.add(index, updatedMember);
                view.onMembersLoaded(role, members);
            }
        }
    }

    /**
     * Browse mode only: shows the spinner and reloads from page 1.
     */
    public void reload() {
        if (!searchMode) {
            view.showLoading();
            loadInitialData();
        }
    }
}
