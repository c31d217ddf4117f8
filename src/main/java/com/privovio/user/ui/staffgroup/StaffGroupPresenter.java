/*
 * Drives the staff group screen. It loads the department list from UserRepository, turns it into
 * DepartmentNode roots on a computation thread, and tells StaffGroupView whether to show the tree,
 * an empty state or an error. The other public methods each send one repository request and report
 * the outcome to the view through ToastSubscriber subscribers that override only onNext. Every
 * stream is bound to the view's lifecycle with RxLifecycleUtils. checkedStates is the only state
 * kept between loads: setChecked writes it, and each later load copies it onto the freshly loaded
 * departments.
 */
package com.privovio.user.ui.staffgroup;

import android.content.Context;
import android.text.TextUtils;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.basebusiness.rxjava.ToastSubscriber;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.DepartmentNode;
import com.privovio.user.api.UserRepository;

import app.core.common.config.ConfigStore;
import app.data.resource.Resource;
import app.core.base.rx.RxLifecycleUtils;
import app.mvp.BasePresenter;
import app.core.base.rx.SchedulerTransformer;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaffGroupPresenter extends BasePresenter<StaffGroupView> {

    /**
     * These fields are assigned after construction by StaffGroupPresenterInjector, so they are
     * null inside the constructor. They must be set before onCreate starts the first load.
     */
    UserRepository staffRepository;
    Context context;
    ConfigStore userStore;
    ErrorToaster sessionManager;
    SessionManager accountManager;
    /**
     * Keyed by department id; an id with no entry reads as unchecked. Entries are never removed in
     * this class, so they survive every reload.
     */
    private Map<String, Boolean> checkedStates = new HashMap<>();

    public StaffGroupPresenter(StaffGroupView view) {
        super(view);
    }

    public void deleteDepartment(Department department) {
        view.hideSaveProgress();
        staffRepository.addDepartment(department)
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.<JsonResult<Department>>bindToLifecycle(view))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.showSaveSuccess();
                    }
                })
                .subscribe(new ToastSubscriber<JsonResult<Department>>(context) {
                    @Override
                    public void onNext(JsonResult<Department> t) {
                        // Only a non-null data payload is forwarded; a result with null data
                        // reaches the view through doFinally alone.
                        Department n = t.data;
                        if (n != null) {
                            view.onDepartmentLoaded(n);
                        }
                    }
                });
    }

    public void dismissDepartment(final String id) {
        staffRepository.getDepartmentCode(id)
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.<JsonResult<String>>bindToLifecycle(view))
                .subscribe(new ToastSubscriber<JsonResult<String>>(context) {
                    @Override
                    public void onNext(JsonResult<String> value) {
                        // The view receives the id captured from the argument; the value in the
                        // response is not read.
                        view.onDepartmentDismissed(id);
                    }
                });
    }

    private boolean isChecked(String id) {
        // A missing key gives null, so the ternary returns false instead of unboxing null into a
        // NullPointerException. Example: with {"a"=true}, isChecked("a") is true and
        // isChecked("b") is false.
        return checkedStates.get(id) != null ? checkedStates.get(id) : false;
    }

    public void loadDepartments() {
        view.showLoadingView();
        // observeOn(computation) moves the map below off the thread the repository emits on, so
        // building the tree does not run on that thread.
        staffRepository.getDepartments(false)
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .map(new Function<Resource<List<Department>>, ArrayList<DepartmentNode>>() {
                    @Override
                    public ArrayList<DepartmentNode> apply(Resource<List<Department>> response) throws Exception {
                        ArrayList<DepartmentNode> departments = new ArrayList<>();
                        if (response.data != null) {
                            // This one copy is what both the root loop and each buildChildNode
                            // call read.
                            ArrayList<Department> datas = new ArrayList<>(response.data);
                            // departments without a parent become root nodes; their subtrees are built from the full list
                            for (Department department : datas) {
                                // The checked state is applied to every department, root or not,
                                // before any node is built, so child nodes built from this list
                                // carry it too.
                                department.setChecked(isChecked(department.getId()));
                                // TextUtils.isEmpty is true for both null and "". Example:
                                // departments with upId null, "" and "7" give two roots here, and
                                // the third is not added to the list directly.
                                if (TextUtils.isEmpty(department.getUpId())) {
                                    DepartmentNode n = new DepartmentNode(
                                            department.getId(),
                                            "",
                                            department.getName(),
                                            department, true);
                                    // buildChildNode receives the whole list plus the new root,
                                    // not just the departments that follow it.
                                    n.setChildren(DepartmentNode.buildChildNode(datas, n));
                                    departments.add(n);
                                }
                            }
                        }
                        // A null response.data yields an empty list, which the subscriber turns
                        // into showEmpty.
                        return departments;
                    }
                })
                .compose(new SchedulerTransformer<ArrayList<DepartmentNode>>())
                .compose(RxLifecycleUtils.<ArrayList<DepartmentNode>>bindToLifecycle(view))
                .subscribe(departmentNodes -> {
                    // A null list and an empty list both lead to showEmpty. For example, if every
                    // department has a non-empty upId, no roots are built and the screen shows as
                    // empty.
                    if (departmentNodes != null && !departmentNodes.isEmpty()) {
                        // The cast assumes SchedulerTransformer passes the ArrayList built above
                        // through unchanged.
                        view.showDepartments((ArrayList<DepartmentNode>) departmentNodes);
                    } else {
                        view.showEmpty();
                    }
                }, throwable -> {
                    // Failures in the request or in building the tree end here. The stream
                    // terminates, so only a new loadDepartments call loads again.
                    throwable.printStackTrace();
                    view.showLoadError();
                });

    }

    public void reloadDepartments() {
        // Running the full load again also re-applies the current checkedStates to the fresh data.
        loadDepartments();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The first load starts as soon as the presenter is created, so staffRepository and
        // context must already be injected.
        loadDepartments();
    }

    public void setChecked(String departmentId, boolean checked) {
        // The value is only recorded here; the displayed tree is unaffected until the next load
        // reads it through isChecked. A repeated id overwrites its earlier value.
        checkedStates.put(departmentId, checked);
    }

    public void updateDepartmentName(final String departmentId, final String name) {
        staffRepository.renameDepartment(departmentId, name)
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.<JsonResult<Department>>bindToLifecycle(view))
                .subscribe(new ToastSubscriber<JsonResult<Department>>(context) {
                    @Override
                    public void onNext(JsonResult<Department> result) {
                        // A null result and an unsuccessful one are both ignored, so the view
                        // learns of the new name only when the result reports success.
                        if (result != null && result.isSuccess()) {
                            view.onDepartmentUpdated(departmentId, name);
                        }
                    }
                });
    }

}
