/*
 * Loads the company's departments, builds them into a checkable tree for the view, and turns the
 * user's checks into one of several outcomes chosen by listType and workerIds. Those outcomes are
 * returning the selection, adding workers to departments, replacing a worker's department set, or
 * moving departmentId under a new parent. loadDepartments fetches on an io thread, marks which
 * departments start checked, and stores the roots in departmentNodes on the main thread. Selection
 * changes, submit and the checked-department queries all walk that stored tree. The loading flag
 * makes submit do nothing while a fetch is in flight. Every collaborator is written after
 * construction, so the first load must not start before injection.
 */
package com.privovio.user.ui.department.list;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.model.Message2;
import com.privovio.basebusiness.model.Update;
import com.privovio.basebusiness.model.Version;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.basebusiness.rxjava.ToastSubscriber;
import com.privovio.data.models.ImmutableIdsParam;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.notification.message.payload.StaffJoinPayload;
import com.privovio.data.models.permission.UpdateDepartmentInfoParams;
import com.privovio.data.models.user.CompanyWorkerInfo;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.DepartmentMemberParams;
import com.privovio.data.models.user.DepartmentNode;
import com.privovio.data.models.user.Role;
import com.privovio.user.StringResourceIds;
import com.privovio.user.api.UserRepository;
import com.privovio.user.factory.business.PrivilegeValidator;

import app.core.log.AnalyticsTracker;
import app.core.log.Logger;
import app.core.common.config.ConfigStore;
import app.data.resource.Resource;
import app.core.base.rx.RxLifecycleUtils;
import app.mvp.BasePresenter;


import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DepartmentListPresenter extends BasePresenter<DepartmentListView> {

    /**
     * Supplies the company id sent with membership updates and the current worker id checked in
     * finishWithDepartments.
     */
    SessionManager accountManager;

    /**
     * Only its isConnected answer is read, to pick which error view a failed load shows.
     */
    ConfigStore networkMonitor;

    /**
     * Used for the toast on a failed worker update and for resolving a hint string.
     */
    Context context;

    /**
     * Receives the comma-joined names of the departments being submitted.
     */
    Logger logger = AnalyticsTracker.getInstance().getLogger("", "DepartmentListPresenter");

    /**
     * Backs every remote call here: fetching departments and worker info, and the three kinds of
     * update.
     */
    UserRepository departmentService;

    ErrorToaster messageHelper;

    /**
     * When it carries a non-empty refId, a successful member addition also posts a Message2 event.
     */
    StaffJoinPayload staffJoinPayload;

    /**
     * Comma-separated worker ids; empty or null means no worker is being edited, which changes
     * both how the tree is loaded and what submit does.
     */
    String workerIds;

    /**
     * Mode number: 0 and 1 are single choice, 3 to 5 keep one check at a time, and 3 also hides
     * departmentId and turns submit into a move.
     */
    int listType;

    Role role;

    /**
     * The department being moved when listType is 3; it and its whole subtree are left out of the
     * tree.
     */
    String departmentId;

    /**
     * Departments the edited workers belonged to before this screen, serving as the baseline a
     * selection is compared against. It is injected, or copied from the first worker-info fetch
     * when null.
     */
    ArrayList<Department> originalDepartments;

    /**
     * canEditGroup decides per site whether a node is enabled and whether a child node is shown at
     * all; allowsEmptySelection relaxes hasSelectedDepartments.
     */
    PrivilegeValidator siteAuthority;

    /**
     * True from the start of loadDepartments until either of its subscribers runs.
     */
    private boolean loading;

    /**
     * Root nodes of the current tree, replaced on each load; every walk over the tree starts here.
     */
    private ArrayList<DepartmentNode> departmentNodes = new ArrayList<>();

    /**
     * Set by markCheckedDepartments to whether its check list was null or empty.
     */
    private boolean departmentsEmpty;


    /**
     * Only the view is set here; the other fields are written afterwards by
     * DepartmentListPresenterInjector, so construction must not touch them.
     */
    public DepartmentListPresenter(DepartmentListView view) {
        super(view);
        // allocated but never used
        new HashMap<>();
    }

    /**
     * Makes a node for each department with an empty upId, always expanded and enabled only when
     * its site can be edited, then hangs its descendants under it. A department whose parent never
     * becomes a node is not shown.
     */
    private ArrayList<DepartmentNode> buildRootNodes(List<Department> departments) {
        ArrayList<DepartmentNode> rootNodes = new ArrayList<>();
        for (Department department : departments) {
            // In listType 3 departmentId is skipped. Children are attached only under their
            // parent's node, so its whole subtree drops out as well, and a department cannot be
            // moved beneath itself or its descendants.
            if (isExcluded(departmentId, department)) {
                continue;
            }
            if (TextUtils.isEmpty(department.getUpId())) {
                DepartmentNode rootNode = new DepartmentNode(department.getId(), "",
                        department.getName(), department, department.isChecked());
                rootNode.setChildren(buildChildNodes(departments, rootNode, departmentId));
                rootNode.setExpand(true);
                final boolean hasPrivilege = siteAuthority.canEditGroup(department.getSiteId());
                rootNode.setEnable(hasPrivilege);
                rootNodes.add(rootNode);
            }
        }
        return rootNodes;
    }

    /**
     * Only listType 3 excludes anything, and then only the department whose id equals excDep.
     */
    private boolean isExcluded(String excDep, Department department) {
        if (listType == 3) {
            return department.getId().equals(excDep);
        }
        return false;
    }

    /**
     * Collects departments whose upId equals the parent node's id and whose site can be edited,
     * recursing for each one. A child without edit rights is dropped together with everything
     * below it, since deeper levels are found only through it.
     */
    private ArrayList<DepartmentNode> buildChildNodes(List<Department> departments, DepartmentNode pn, String excDep) {
        ArrayList<DepartmentNode> childNodes = new ArrayList<>();
        for (Department department : departments) {
            if (isExcluded(excDep, department)) {
                continue;
            }
            final boolean hasPrivilege = siteAuthority.canEditGroup(department.getSiteId());
            if (hasPrivilege && department.getUpId().equals(pn.getId())) {
                DepartmentNode childNode = new DepartmentNode(department.getId(), pn.getId(),
                        department.getName(), department, department.isChecked());
                childNode.setParent(pn);
                childNodes.add(childNode);
                ArrayList<DepartmentNode> grandchildren = buildChildNodes(departments, childNode, departmentId);
                childNode.setChildren(grandchildren);
            }
        }
        return childNodes;
    }

    /**
     * Sets each department's checked flag to whether its id appears in allCheckedDepartments, e.g.
     * check list {B} over departments A, B, C leaves only B checked. A null or empty list returns
     * early and leaves the existing flags untouched.
     */
    private void markCheckedDepartments(List<Department> flattenDepartments, List<Department> allCheckedDepartments) {
        departmentsEmpty = allCheckedDepartments == null || allCheckedDepartments.isEmpty();
        if (departmentsEmpty) return;
        for (Department department: flattenDepartments) {
            boolean checked = false;
            for (Department cd: allCheckedDepartments) {
                if (department.getId().equals(cd.getId())) {
                    checked = true;
                    break;
                }
            }
            app.logging.Logger.log(department.getFullName() + "" + checked);
            department.setChecked(checked);
        }
    }

    void loadDepartments() {
        loading = true;
        // fetchAll is true only outside single-choice mode with worker ids present, the same case
        // that fetches worker info below.
        boolean fetchAll = !isSingleChoiceMode() && !TextUtils.isEmpty(workerIds);
        departmentService.getDepartments(fetchAll)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Resource<List<Department>>, ObservableSource<ArrayList<DepartmentNode>>>() {
                    @Override
                    public ObservableSource<ArrayList<DepartmentNode>> apply(final Resource<List<Department>> listResource) {
                        final List<Department> departments = listResource.data;
                        Observable<List<Department>> source;
                        // The initial checks come from one of three places: single choice keeps
                        // the flags as fetched, no workers uses originalDepartments, and with
                        // workers a second request supplies the workers' current departments.
                        if (isSingleChoiceMode()) {
                            source = Observable.just(departments);
                        } else {
                            if (TextUtils.isEmpty(workerIds)) {
                                markCheckedDepartments(departments, originalDepartments);
                                source = Observable.just(departments);
                            } else {
                                source = departmentService.getCompanyWorkerInfo(workerIds)
                                        .map(new Function<JsonResult<CompanyWorkerInfo>, List<Department>>() {
                                            @Override
                                            public List<Department> apply(JsonResult<CompanyWorkerInfo> listJsonResult) {

                                                CompanyWorkerInfo companyWorkerInfo = listJsonResult.data;
                                                final ArrayList<Department> workerDepartments = companyWorkerInfo.getDepartment();
                                                // originalDepartments is filled only when still
                                                // null, so a reload keeps the baseline that submit
                                                // compares against.
                                                if (originalDepartments == null) {
                                                    originalDepartments = new ArrayList<>();
                                                    if (workerDepartments != null) {
                                                        originalDepartments.addAll(workerDepartments);
                                                    }
                                                }
                                                markCheckedDepartments(departments, workerDepartments);
                                                return departments;
                                            }
                                        });
                            }
                        }

                        // Whichever source was chosen, its department list becomes the tree of
                        // root nodes.
                        return source.map(new Function<List<Department>, ArrayList<DepartmentNode>>() {
                            @Override
                            public ArrayList<DepartmentNode> apply(List<Department> departments) {
                                ArrayList<DepartmentNode> tree = buildRootNodes(departments);
                                return tree;
                            }
                        });
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<DepartmentNode>>() {
                    @Override
                    public void accept(ArrayList<DepartmentNode> nodes) {
                        // An empty or null tree shows the empty state and skips onDataLoaded.
                        loading = false;
                        departmentNodes = nodes;
                        if (departmentNodes == null || departmentNodes.isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showDepartments(departmentNodes);
                            onDataLoaded();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        // Clears loading so submit works again, then picks one of two error views
                        // by connectivity.
                        loading = false;
                        if (networkMonitor.isConnected()) {
                            view.showNetworkError();
                        } else {
                            view.showLoadError();
                        }
                    }
                });
    }

    /**
     * Empty hook run after a non-empty tree is shown; subclasses may override it.
     */
    public void onDataLoaded() {
    }

    /**
     * Shows the loading state and starts a fresh fetch; each completed fetch replaces
     * departmentNodes.
     */
    void reloadDepartments() {
        view.showLoading();
        loadDepartments();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        reloadDepartments();
    }

    /**
     * listType 3, 4 or 5: checking a node clears every other enabled node.
     */
    private boolean isTeamSelectMode() {
        return listType == 3 || listType == 4 || listType == 5;
    }

    /**
     * listType 0 or 1: the initial checks are taken as fetched, and submit adds the workers to the
     * checked departments instead of replacing their membership.
     */
    private boolean isSingleChoiceMode() {
        return listType == 0 ||
                listType == 1;
    }

    /**
     * Unchecking, or any change outside team-select mode, leaves the other nodes alone.
     */
    public void onSelectionChanged(String departmentId, boolean isChecked) {
        // in select team mode, only one selection allowed
        if (isTeamSelectMode() && isChecked) {
            uncheckExcept(departmentId);
        }
    }

    /**
     * Ignored while a load runs. Without workers, listType 3 moves departmentId and every other
     * type returns the checked departments. With workers, single choice adds each comma-separated
     * id to the checked departments (e.g. "a,b" gives a and b) and closes if none are checked. Any
     * other type replaces the workers' department set.
     */
    void submit() {
        if (this.loading) return;
        view.showProgress();
        final ArrayList<Department> selectedDepartments = getCheckedDepartments();
        ArrayList<String> departmentIds = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (Department department: selectedDepartments) {
            departmentIds.add(department.getId());
            sb.append(department.getName() + ",");
        }
        logger.log(sb.toString());
        if (TextUtils.isEmpty(workerIds)) {
            if (listType == 3) {
                moveToSelectedDepartment();
            } else {
                view.hideProgress();
                finishWithDepartments(selectedDepartments);
            }
        } else {
            if (isSingleChoiceMode()) {
                if (selectedDepartments.isEmpty()) {
                    view.close();
                    return;
                }
                addMembersToDepartments(selectedDepartments, departmentIds, workerIds.split(","));
            } else {
                // When the checks match the baseline the screen closes without sending a request.
                if (isSameDepartments(selectedDepartments, originalDepartments)) {
                    view.hideProgress();
                    view.close();
                    return;
                }
                // Original departments missing from the tree, such as ones hidden because their
                // site cannot be edited, are added to the request so that replacing the set does
                // not drop them. For example, original {A, X} with X hidden and B checked sends
                // [B, X].
                ArrayList<String> removeds = new ArrayList<>();
                // original departments that are not part of the loaded tree
                for (Department od: originalDepartments) {
                    boolean existNow = false;
                    for (DepartmentNode dn: flattenNodes()) {
                        Department now = dn.getDepartment();
                        if (now.getId().equals(od.getId())) {
                            existNow = true;
                            break;
                        }
                    }
                    if (!existNow) {
                        removeds.add(od.getId());
                    }
                }
                departmentIds.addAll(removeds);
                // Success returns the selection; failure hides progress and shows a toast, leaving
                // the screen open for another try.
                departmentService.setWorkerDepartments(ImmutableIdsParam.builder()
                        .ids(departmentIds).build(), workerIds, accountManager.getCompanyId())
                        .compose(new ResultTransformer<>())
                        .compose(RxLifecycleUtils.bindToLifecycle(view))
                        .subscribe(new Consumer<JsonResult<Void>>() {
                            public void accept(JsonResult<Void> res) throws Exception {
                                finishWithDepartments(selectedDepartments);
                            }
                        }, new Consumer<Throwable>() {
                            public void accept(Throwable e) throws Exception {
                                view.hideProgress();
                                Toast.makeText(context, StringResourceIds.user_team_update_fail, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }
    }

    /**
     * True only when both lists are non-null, have equal sizes and every selected id appears among
     * the originals; a null element met during the scan gives false. Matching runs one way, with
     * the size check standing in for the reverse direction.
     */
    private boolean isSameDepartments(ArrayList<Department> selectedDepartments, ArrayList<Department> originalDepartments) {
        if (selectedDepartments == null || originalDepartments == null || selectedDepartments.size() != originalDepartments.size())
            return false;
        for (Department a: selectedDepartments) {
            boolean same = false;
            if (a == null) return false;
            for (Department b: originalDepartments) {
                if (b == null) return false;
                if (b.getId().equals(a.getId())) {
                    same = true;
                    break;
                }
            }
            if (!same) return false;
        }
        return true;
    }

    /**
     * Order follows flattenNodes, a depth-first walk with each parent before its children, which
     * decides what getFirstCheckedDepartment returns.
     */
    private ArrayList<Department> getCheckedDepartments() {
        ArrayList<Department> selectedDepartments = new ArrayList<>();
        for (DepartmentNode dn: flattenNodes()) {
            if (dn.isChecked() ) {
                selectedDepartments.add(dn.getDepartment());
            }
        }
        return selectedDepartments;
    }

    /**
     * Always posts Version after handing the result to the view. Update is posted too when the
     * current worker id occurs in the workerIds string, found by a plain substring test.
     */
    private void finishWithDepartments(final ArrayList<Department> selectedDepartments) {
        view.returnResult(selectedDepartments, listType);
        EventBus.getDefault().post(new Version());
        if (!TextUtils.isEmpty(workerIds) && workerIds.contains(accountManager.getWorkerId2())) {
            EventBus.getDefault().post(new Update());
        }
    }

    /**
     * Pre-order list of every node under departmentNodes, rebuilt on each call.
     */
    private List<DepartmentNode> flattenNodes() {
        List<DepartmentNode> nodes = new ArrayList<>();
        for (DepartmentNode node: departmentNodes) {
            collectNodes(nodes, node);
        }
        return nodes;
    }

    private void collectNodes(List<DepartmentNode> nodes, DepartmentNode node) {
        nodes.add(node);
        if (!node.isLeaf()) {
            for (DepartmentNode childNode : node.getChildren()) {
                collectNodes(nodes, childNode);
            }
        }
    }

    /**
     * Adds one worker to the checked departments, or shows a hint and stops when nothing is
     * checked.
     */
    public void addMemberToCheckedDepartments(String workerId) {
        ArrayList<Department> selectedDepartments = getCheckedDepartments();
        if (selectedDepartments.isEmpty()) {
            messageHelper.showResToast(StringResourceIds.uum_choose_team_hint);
            return;
        }
        ArrayList<String> departmentIds = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (Department department: selectedDepartments) {
            departmentIds.add(department.getId());
            sb.append(department.getName() + ",");
        }
        addMembersToDepartments(selectedDepartments, departmentIds, new String[]{workerId});
    }

    /**
     * Sends one request pairing every given worker with every given department under the current
     * company.
     */
    private void addMembersToDepartments(final ArrayList<Department> selectedDepartments,
                                         final ArrayList<String> departmentIds,
                                         String[] wids) {
        DepartmentMemberParams params = new DepartmentMemberParams();
        params.company_id = accountManager.getCompanyId();
        params.department_ids = departmentIds;
        params.worker_ids = Arrays.asList(wids) ;
        departmentService.updateDepartmentMembers(params)
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new ToastSubscriber<JsonResult<Void>>(context) {
                    @Override
                    public void onSuccess(JsonResult<Void> data) {
                        // A staff-join payload with a refId routes through finishAfterJoin, which
                        // posts Message2 before finishing.
                        if (staffJoinPayload == null || TextUtils.isEmpty(staffJoinPayload.getRefId())) {
                            finishWithDepartments(selectedDepartments);
                        } else {
                            finishAfterJoin(staffJoinPayload.getRefId(), selectedDepartments);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first; progress is then hidden
                        // so the user can retry.
                        super.onError(e);
                        view.hideProgress();
                    }
                });
    }

    private void finishAfterJoin(String refId, final ArrayList<Department> selectedDepartments) {
        EventBus.getDefault().post(new Message2());
        finishWithDepartments(selectedDepartments);
    }

    /**
     * Recursively unchecks each enabled node whose id differs from id; disabled nodes keep their
     * check, so they can stay checked beside the new one.
     */
    private void uncheckOthers(String id, DepartmentNode dn) {
        if (!dn.getId().equals(id) && dn.isEnable()) {
            dn.setChecked(false);
        }
        if (!dn.isLeaf()) {
            for (DepartmentNode child : dn.getChildren()) {
                uncheckOthers(id, child);
            }
        }
    }

    /**
     * Applies uncheckOthers to every root, which reaches the whole tree.
     */
    private List<DepartmentNode> uncheckExcept(String id) {
        List<DepartmentNode> nodes = new ArrayList<>();
        for (DepartmentNode node: departmentNodes) {
            uncheckOthers(id, node);
        }
        return nodes;
    }


    /**
     * Moves departmentId under the first checked department. It stops with a hint when nothing is
     * checked or when the choice equals the baseline, which holds only if originalDepartments is
     * exactly that one department. It stops silently when departmentId is empty. After the server
     * accepts, the view is told first and the repository's local parent is updated last.
     */
    public void moveToSelectedDepartment() {
        final Department selectedDepartment = getFirstCheckedDepartment();
        if (selectedDepartment == null) {
            view.hideProgress();
            messageHelper.showResToast(StringResourceIds.uum_choose_new_team_hint);
            return;
        }
        ArrayList<Department> departments = new ArrayList<>();
        departments.add(selectedDepartment);
        if (isSameDepartments(departments, originalDepartments)) {
            messageHelper.showToast(context.getString(StringResourceIds.uum_choose_new_team_hint));
            view.hideProgress();
            return;
        }
        if (TextUtils.isEmpty(departmentId)) {
            view.hideProgress();
            return;
        }
        final UpdateDepartmentInfoParams params = new UpdateDepartmentInfoParams();
        params.id = departmentId;
        String parentId = selectedDepartment.getId();
        params.up_id = parentId;
        departmentService.updateDepartmentInfo(params)
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new Consumer<JsonResult<Void>>() {
                    public void accept(JsonResult<Void> res) throws Exception {
                        view.hideProgress();
                        messageHelper.showResToast(StringResourceIds.uum_update_success);
                        view.onDepartmentUpdated(selectedDepartment, departmentId);
                        departmentService.updateDepartmentParent(departmentId, parentId);
                    }
                }, new Consumer<Throwable>() {
                    public void accept(Throwable e) throws Exception {
                        view.hideProgress();
                        messageHelper.showResToast(StringResourceIds.uum_update_fail);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * First checked node in pre-order, or null when nothing is checked.
     */
    public Department getFirstCheckedDepartment() {
        ArrayList<Department> departments = getCheckedDepartments();
        if (departments == null || departments.isEmpty()) return null;
        else return departments.get(0);
    }

    /**
     * Always true when the validator allows an empty selection; otherwise at least one node must
     * be checked.
     */
    public boolean hasSelectedDepartments() {
        if (siteAuthority.allowsEmptySelection()) return true;
        ArrayList<Department> departments = getCheckedDepartments();
        if (departments == null || departments.isEmpty()) return false;
        return true;
    }
}
