/*
 * Drives a department picker screen in one of two modes: it shows a department list that was
 * handed in up front, or it pages a leader worker's departments from RoleRepository, 20 per
 * request, and then reports the pick. Both modes pass each Department through toDepartmentNodes,
 * which drops the leader's own departments and any department whose site BaseContext does not
 * grant. The paging state (pageNumber, loadedNodes, loadedCount) is shared by loadDepartments and
 * convertPageResult, and a fresh load resets it. On a pick, an empty leaderWorkerId posts the
 * configured Role on the EventBus; otherwise the department admin is updated on the server.
 */
package com.privovio.rolemanage.ui.choosedepartment;

import android.text.TextUtils;

import app.mvp.BasePresenter;
import com.privovio.basebusiness.helpers.BaseContext;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.model.RoleList;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.data.models.JsonPageResult;
import com.privovio.data.models.permission.UpdateDepartmentAdmin;
import com.privovio.data.models.role.RoleWorkerAttrs;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.DepartmentNode;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleManageStrings;
import com.privovio.rolemanage.RoleRepository;

import app.core.common.config.ConfigStore;
import app.core.base.rx.RxLifecycleUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChooseDepartmentPresenter extends BasePresenter<ChooseDepartmentView> {
    /**
     * The 1-based page index sent to getDepartmentsByWorker. A load-more raises it before the
     * request and a failed request lowers it again, so a retry asks for the same page.
     */
    private int pageNumber = 1;
    RoleRepository roleService;
    ErrorToaster toaster;
    ConfigStore networkMonitor;
    /**
     * Holds every node shown so far across pages. showDepartments always receives this whole list
     * rather than only the newest page.
     */
    private List<DepartmentNode> loadedNodes = new ArrayList<>();

    /**
     * Counts the raw departments the server returned, before filtering, so it can be compared with
     * the page result's total. Example: with a total of 45, pages of 20, 20 and 5 give counts of
     * 20, 40 and 45, and only the third page is reported as the last.
     */
    private int loadedCount = 0;

    /**
     * When this is non-null, loadDepartments shows this list locally and never calls the server.
     */
    ArrayList<Department> departments;
    ArrayList<String> selectedIds;
    String leaderWorkerId;
    Role role;
    /**
     * When this is false, the server path shows the empty state without sending any request.
     */
    boolean hasMore;
    BaseContext siteFilter;


    public ChooseDepartmentPresenter(ChooseDepartmentView view) {
        super(view);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The first page, or the local list, is loaded as soon as the presenter is created.
        loadDepartments(false);
    }


    private boolean isLeaderDepartment(Department department) {
        // equals is called on leaderWorkerId, so a department with a null leader id is handled; a
        // null leaderWorkerId never matches.
        return leaderWorkerId != null && leaderWorkerId.equals(department.getLeaderWorkerId());
    }
    /**
     * Copies the paging metadata unchanged and replaces the data with filtered nodes. It runs in
     * the map step, so loadedCount is already updated when the subscriber reads it. Null data
     * leaves the result's data null, and the subscriber treats that as an empty page.
     */
    private JsonPageResult<List<DepartmentNode>> convertPageResult(JsonPageResult<List<Department>> result) {
        JsonPageResult<List<DepartmentNode>> pageResult = new JsonPageResult<>();
        pageResult.code = result.code;
        pageResult.msg = result.msg;
        pageResult.error = result.error;
        pageResult.num = result.num;
        pageResult.page = result.page;
        pageResult.total = result.total;
        if (result.data == null) {
            return pageResult;
        }
        loadedCount += result.data.size();
        pageResult.data = toDepartmentNodes(result.data);
        return pageResult;
    }

    private List<DepartmentNode> toDepartmentNodes(List<Department> departments) {
        List<DepartmentNode> nodes = new ArrayList<>();
        DepartmentNode node;
        for (Department department : departments) {
            // Each node keeps the Department itself along with its checked flag.
            node = new DepartmentNode(department.getId(), "", department.getName(), department, department.isChecked());
            // Skip the leader's own department and departments of sites that are not allowed
            if (isLeaderDepartment(department)) {
                continue;
            }
            // siteFilter must be injected before any list is filtered; it is dereferenced for
            // every department that is not the leader's.
            if (!siteFilter.hasSitePrivilege(department.getSiteId())) {
                continue;
            }
            nodes.add(node);
        }
        return nodes;
    }

    public void onDepartmentSelected(Department department) {
        // Picks that are null or have no id are ignored.
        if (department == null || TextUtils.isEmpty(department.getId())) {
            return;
        }
        // Without a leader, the pick only configures the Role: its attribute type is set to
        // "department" along with the department's id and name, and then it is posted inside a
        // RoleList. If role is null, an empty RoleList is posted. onRoleAdded(null) signals that
        // the pick is done without any server record.
        if (TextUtils.isEmpty(leaderWorkerId)) {
            List<Role> list = new ArrayList<>();
            if (role != null) {
                role.setAttributeType("department");
                role.setAttributeId(department.getId());
                role.setAttributeName(department.getName());
                list.add(role);
            }
            EventBus.getDefault().post(new RoleList(list));
            view.onRoleAdded(null);
        } else {
            view.hideProgress();
            UpdateDepartmentAdmin admin = new UpdateDepartmentAdmin(department.getId(), leaderWorkerId);
            // On success the response data, cast to RoleWorkerAttrs, is passed to onRoleAdded. On
            // failure a rm_add_role_member_fail toast is shown.
            roleService.updateDepartmentAdmin(admin)
                    .compose(new ResultTransformer<>())
                    .compose(RxLifecycleUtils.bindToLifecycle(view)).subscribe(data -> {
                view.onRoleAdded((RoleWorkerAttrs) data.data);
            }, e -> {
                e.printStackTrace();
                toaster.showResToast(RoleManageStrings.rm_add_role_member_fail);
                view.showProgress();
            });
        }
    }

    public void loadDepartments(boolean loadMore) {
        if (departments != null) {
            // Wraps the given departments in a single-item Observable so the filtering, the empty
            // check and the error handling run the same way as on the server path. lastPage is
            // true because no further pages exist.
            io.reactivex.Observable.just(departments)
                    .map(r -> toDepartmentNodes(r))
                    .subscribe(data -> {
                        if (data == null || data.isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showDepartments(data, true);
                        }
                    }, throwable -> {
                        view.showNetworkError();
                        throwable.printStackTrace();
                    });
        } else {
            // The server path needs both hasMore and a non-empty leader id.
            if (!hasMore || TextUtils.isEmpty(leaderWorkerId)) {
                view.showEmpty();
                return;
            }
            // A fresh load resets the page to 1 and clears the accumulated nodes and the count, so
            // a refresh does not append duplicates.
            if (!loadMore) {
                view.showLoading();
                view.hideLoading();
                pageNumber = 1;
                loadedNodes.clear();
                loadedCount = 0;
            } else {
                pageNumber++;
            }
            roleService.getDepartmentsByWorker(leaderWorkerId, pageNumber, 20).compose(new ResultTransformer<>())
                    .map(data -> convertPageResult(data))
                    .compose(RxLifecycleUtils.bindToLifecycle(view))
                    .subscribe(result -> {
                        // Filtering can leave a page empty even when the server returned
                        // departments. If nothing has been shown yet this displays the empty
                        // state; otherwise it displays no-more-data.
                        if (result.data == null || result.data.isEmpty()) {
                            if (loadedNodes.isEmpty()) {
                                view.showEmpty();
                            } else {
                                view.showNoMoreData();
                            }
                        } else {
                            loadedNodes.addAll(result.data);
                            // Marks the last page once the raw count reaches the server's total.
                            view.showDepartments(loadedNodes, loadedCount >= result.total);
                        }
                    }, throwable -> {
                        // Rolls the page back so the failed page is requested again.
                        if (loadMore) {
                            pageNumber--;
                        }
                        // With nothing shown yet, isConnected chooses between the network-error
                        // and load-error states; if content is already displayed, it stays in
                        // place.
                        if (loadedNodes.isEmpty()) {
                            if (!networkMonitor.isConnected()) {
                                view.showNetworkError();
                            } else {
                                view.showLoadError();
                            }
                        } else {
                            view.showContent();
                        }
                    });
        }
    }
}
