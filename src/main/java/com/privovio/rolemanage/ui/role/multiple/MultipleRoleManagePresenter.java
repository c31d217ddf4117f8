/*
 * Presenter for the screen that manages one member's role assignments. It holds the injected
 * RoleMember and Role, revokes single sites or the whole membership through RoleRepository, merges
 * newly chosen sites or departments into the member, and reloads the member's department site ids
 * on every resume. After each change it hands the updated member back to the view through
 * showRoleMember. The updated flag records whether anything changed, so returnResult can report
 * "update" or "no_update" when the screen closes, while a full delete ends the screen with "del"
 * instead. MultipleRoleManagePresenterInjector fills the fields after construction, so the
 * constructor sets none of them.
 */
package com.privovio.rolemanage.ui.role.multiple;

import android.content.Context;
import android.text.TextUtils;

import app.user.UserApi;
import app.mvp.BasePresenter;
import app.core.base.rx.RxLifecycleUtils;
import app.core.router.Router;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.model.RoleRemovedEvent;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.basebusiness.rxjava.ToastSubscriber;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.role.RoleMember;
import com.privovio.data.models.role.RoleWorkerAttrs;
import com.privovio.data.models.user.CompanyWorkerInfo;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleManageResources2;
import com.privovio.rolemanage.RoleRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MultipleRoleManagePresenter extends BasePresenter<MultipleRoleManageView> {
    /**
     * Set by the injector after construction. roleMember and role come from the launching intent
     * and may be null.
     */
    Context context;
    ErrorToaster messageHelper;
    Role role;
    RoleMember roleMember;
    RoleRepository roleMemberService;
    /**
     * Becomes true once an add, a single revoke or a full delete is attempted; only returnResult
     * reads it.
     */
    boolean updated = false;

    public MultipleRoleManagePresenter(MultipleRoleManageView multipleRoleManageView) {
        super(multipleRoleManageView);
    }


    /**
     * Revokes the member's whole role for workerId. When the server succeeds, it posts a
     * RoleRemovedEvent carrying the role's system key and attribute id, or empty strings when role
     * is null, then shows the success toast and closes the screen.
     */
    public void deleteMember(String roleId, final String workerId) {
        List<RoleMember.SimpleDepartInfo> list = this.roleMember.departments;
        List<RoleMember.Location> locations;
        // Without any department or location left there is nothing to revoke on the server
        if ((list == null || list.isEmpty()) && ((locations = this.roleMember.locations) == null || locations.isEmpty())) {
            showDeleteSuccess();
        } else {
            // The request is bound to the view's lifecycle. Only onSuccess is overridden, so a
            // failed revoke leaves the screen open and leaves error handling to ToastSubscriber.
            this.roleMemberService.deleteRoleMemberByWorkerId(roleId, workerId).compose(new ResultTransformer<>()).compose(RxLifecycleUtils.bindToLifecycle(this.view)).subscribe(new ToastSubscriber<JsonResult<Void>>(this.context) {
                @Override 
                public void onSuccess(JsonResult<Void> jsonResult) {
                    Role role = MultipleRoleManagePresenter.this.role;
                    EventBus.getDefault().post(new RoleRemovedEvent(workerId, role == null ? "" : role.getSystemKey(),
                            role != null ? role.getAttributeId() : "", true));
                    MultipleRoleManagePresenter.this.showDeleteSuccess();
                }
            });
        }
    }

    
    /**
     * Shared ending for both delete paths. finishWithResult sets "del" and finishes without going
     * through returnResult, so the "del" result is not overwritten.
     */
    private void showDeleteSuccess() {
        this.messageHelper.showResToast(RoleManageResources2.rm_delete_success);
        this.view.finishWithResult(this.roleMember, "del");
    }

    /**
     * Revokes one site assignment by its role worker id. On success, it removes the matching
     * location from roleMember and redraws the view.
     */
    public void removeLocation(final String roleWorkerId) {
        // A null or empty id is rejected locally with a toast, before the flag is set or any
        // request is made.
        if (TextUtils.isEmpty(roleWorkerId)) {
            this.messageHelper.showToast("params invalid");
            return;
        }
        this.updated = true;
        this.view.showLoading();
        // doFinally hides the loading dialog on success, on error and on disposal alike, matching
        // the showLoading call above.
        this.roleMemberService.deleteRoleMember(roleWorkerId).compose(new ResultTransformer<>()).compose(RxLifecycleUtils.bindToLifecycle(this.view)).doFinally(new io.reactivex.functions.Action() {
            @Override 
            public void run() {
                MultipleRoleManagePresenter.this.view.hideLoading();
            }
        }).subscribe(new ToastSubscriber<JsonResult<Void>>(this.context) {
            @Override 
            public void onSuccess(JsonResult<Void> jsonResult) {
                // The list is edited in place. Only the first location with the same roleWorkerId
                // is removed, and if none matches, nothing is redrawn.
                if (MultipleRoleManagePresenter.this.roleMember != null && MultipleRoleManagePresenter.this.roleMember.locations != null) {
                    Iterator<RoleMember.Location> it = MultipleRoleManagePresenter.this.roleMember.locations.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        RoleMember.Location next = it.next();
                        if (roleWorkerId.equals(next.roleWorkerId)) {
                            MultipleRoleManagePresenter.this.roleMember.locations.remove(next);
                            MultipleRoleManagePresenter.this.view.showRoleMember(MultipleRoleManagePresenter.this.roleMember, MultipleRoleManagePresenter.this.role);
                            // Stopping right after the removal keeps the iterator from being
                            // advanced over the changed list.
                            break;
                        }
                    }
                }
            }
        });
    }

    public void returnResult() {
        // Maps the flag to the result type; for example, a screen that is opened and closed
        // without any action returns "no_update".
        this.view.setResultData(this.roleMember, this.updated ? "update" : "no_update");
    }

    public void markUpdated() {
        this.updated = true;
    }

    @Override 
    public void onCreate() {
        super.onCreate();
        // A toast is shown only when both the member and the role are missing; otherwise the view
        // is drawn with whatever was injected.
        if (this.roleMember == null && this.role == null) {
            this.messageHelper.showToast("RoleMember and Role cannot be null");
        } else {
            this.view.showRoleMember(this.roleMember, this.role);
        }
    }

    /**
     * Merges the results from the site chooser. The first element decides the kind for the whole
     * list: "location" appends every element as a Location, and any other type appends only the
     * first element as a department. The new lists are built by copying the old ones, so the
     * member's fields are replaced rather than edited; for example, 2 existing locations plus 3
     * chosen ones give a new list of 5.
     */
    public void addRoleAttributes(List<RoleWorkerAttrs> list) {
        if (list != null && !list.isEmpty()) {
            RoleWorkerAttrs roleWorkerAttrs = list.get(0);
            if (roleWorkerAttrs == null) {
                return;
            }
            if (roleWorkerAttrs.getAtrribute_type().equals("location")) {
                ArrayList arrayList = new ArrayList();
                if (!(this.roleMember.locations == null)) {
                    arrayList.addAll(this.roleMember.locations);
                }

                Iterator<RoleWorkerAttrs> it = list.iterator();
                while (it.hasNext()) {
                    RoleWorkerAttrs next = it.next();
                    arrayList.add(new RoleMember.Location(next.getLocation_id(), next.getName(), next.getType(), next.getRole_worker_id(), next.getCountryCode()));
                }
                this.roleMember.locations = arrayList;
                this.view.showRoleMember(this.roleMember, this.role);
            } else {
                ArrayList arrayList2 = new ArrayList();
                if (!(this.roleMember.departments == null)) {
                    arrayList2.addAll(this.roleMember.departments);
                }
                arrayList2.add(new RoleMember.SimpleDepartInfo(roleWorkerAttrs.getDepartment_id(), roleWorkerAttrs.getName(), roleWorkerAttrs.getRole_worker_id()));
                this.roleMember.departments = arrayList2;
                this.view.showRoleMember(this.roleMember, this.role);
            }
        }
    }

    /**
     * Fetches the member's worker info through the routed UserApi and replaces roleMember.siteIds
     * with the site id of each department, redrawing the view as ids are added. Without a worker
     * id, no request is made.
     */
    public void loadDepartmentSites() {
        String workerId;
        RoleMember roleMember2 = this.roleMember;
        if (roleMember2 == null) {
            workerId = null;
        } else {
            workerId = roleMember2.workerId;
        }
        if (workerId != null) {
            Router.getService(UserApi.class, "/singleton", this.context).getWorkerInfo(workerId).compose(new ResultTransformer<>())
                    .compose(RxLifecycleUtils.bindToLifecycle(this.view)).subscribe(result -> {
                RoleMember roleMember;
                if (result.data != null && ((CompanyWorkerInfo) result.data).getDepartment() != null && (roleMember = MultipleRoleManagePresenter.this.roleMember) != null) {
                    // siteIds is created when missing and cleared before it is refilled, so
                    // repeated resumes don't pile up duplicate ids.
                    if (roleMember.siteIds == null) {
                        MultipleRoleManagePresenter.this.roleMember.siteIds = new ArrayList<>();
                    }

                    MultipleRoleManagePresenter.this.roleMember.siteIds.clear();
                    for (Department department : ((CompanyWorkerInfo) result.data).getDepartment()) {
                        MultipleRoleManagePresenter.this.roleMember.siteIds.add(department.getSiteId());
                        MultipleRoleManagePresenter.this.view.showRoleMember(MultipleRoleManagePresenter.this.roleMember, MultipleRoleManagePresenter.this.role);
                    }
                }
            });
        }
    }

    @Override 
    public void onResume() {
        super.onResume();
        loadDepartmentSites();
    }
}
