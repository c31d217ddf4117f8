/*
 * Presenter that pages through a department's members, 20 per request, and appends each page to
 * one accumulated list shown by the view. On the first successful page it also fetches the role's
 * worker attributes once. It uses them to mark which staff administer the department and to answer
 * isCurrentDepartmentAdmin. Errors roll back the page counter and choose between full-screen error
 * states and a load-more error, depending on whether anything is already loaded.
 */
package com.privovio.rolemanage.ui.chooseteamleader;

import android.content.Context;
import android.text.TextUtils;

import com.privovio.data.models.role.WorkerAttrs;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Role;
import com.privovio.data.models.user.StaffInfo;
import com.privovio.rolemanage.RoleRepository;

import app.user.UserApi;
import app.core.base.rx.RxLifecycleUtils;
import app.mvp.BasePresenter;
import app.core.common.config.ConfigStore;
import app.core.base.rx.SchedulerTransformer;
import app.core.router.Router;

import java.util.ArrayList;
import java.util.List;

public class ChooseTeamLeaderPresenter extends BasePresenter<ChooseTeamLeaderView> {

    /**
     * Set by ChooseTeamLeaderPresenterInjector after construction, so they are null inside the
     * constructor.
     */
    Department department;
    RoleRepository repository;
    ConfigStore config;
    Context context;
    Role role;

    /**
     * 1-based page number of the last requested page; loadStaff resets it on a fresh load and
     * moves it forward or back on load-more.
     */
    private int page = 1;
    /**
     * Null until the worker-attribute fetch succeeds. It is written inside the io-thread stream
     * and read from the activity's click handler.
     */
    private volatile List<WorkerAttrs> workerAttrs;
    /**
     * Grows across pages and is handed to the view by reference, so the view and this list are the
     * same object.
     */
    private List<StaffInfo> staffList = new ArrayList<>();


    public ChooseTeamLeaderPresenter(ChooseTeamLeaderView view) {
        super(view);
    }

    /**
     * True only when a single attribute matches both ids; a worker listed under another team, or
     * another worker under this team, does not count.
     */
    private boolean isAdminOf(String teamId, String staffId) {
        if (null != workerAttrs) {
            for (WorkerAttrs workerAttr : workerAttrs) {
                if (workerAttr.attributeId != null && workerAttr.attributeId.equals(teamId)) {
                    if (workerAttr.workerId != null && workerAttr.workerId.equals(staffId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Unlike isAdminOf, this ignores workerId: any attribute whose attributeId equals the
     * department id counts. It returns false while workerAttrs is still null, so before the fetch
     * succeeds no confirmation is asked.
     */
    public boolean isCurrentDepartmentAdmin() {
        if (null != department && !TextUtils.isEmpty(department.getId())) {
            // Check current department is administered already
            if (null != workerAttrs) {
                for (WorkerAttrs attr : workerAttrs) {
                    if (null == attr || !department.getId().equals(attr.attributeId)) {
                        continue;
                    } else
                        return true;
                }
            }
        }
        return false;
    }

    void loadStaff(boolean more) {
        // A missing department or blank id is a hard failure, thrown before any view state
        // changes.
        if (null == department || TextUtils.isEmpty(department.getId()))
            throw new RuntimeException("param cannot be null");

        // A fresh load shows the loading state and discards earlier pages; load-more keeps them
        // and asks for the next page.
        if (!more) {
            view.showLoading();
            page = 1;
            staffList.clear();
        } else {
            page++;
        }

        // Requests one page of up to 20 members of the department for the current page number.
        Router.getService(UserApi.class, "/singleton", context)
                .getDepartmentMember(department.getId(), page, 20)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(result -> {
                    // Fetch the role's worker attributes once, and wait for them before mapping
                    if (null == workerAttrs && null != role) {
                        // Admin flags for the current page use the fetched workerAttrs. If the
                        // request fails, workerAttrs stays null.
                        return repository.getWorkerIds(role.getId())
                                .map(result1 -> {
                                    // Stored once; later pages skip the fetch because workerAttrs
                                    // is no longer null.
                                    workerAttrs = result1.data;
                                    return result;
                                })
                                .onErrorReturn(error -> {
                                    // The page still goes through; without attributes every member
                                    // on it is marked non-admin, and the next page tries the fetch
                                    // again.
                                    error.printStackTrace();
                                    return result;
                                });
                    }
                    return io.reactivex.Observable.just(result);
                })
                .doOnNext(result -> {
                    if (null != result && null != result.data) {
                        for (StaffInfo st : result.data) {
                            // Every member is overwritten each time, so a stale admin flag from an
                            // earlier load cannot remain.
                            if (isAdminOf(department.getId(), st.getId())) {
                                st.setAdmin(true);
                            } else {
                                st.setAdmin(false);
                            }
                            // Each member is tagged with the department id being browsed.
                            st.setDepartmentTag(department.getId());
                        }
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .compose(new SchedulerTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(result -> {
                    // Runs after the lifecycle binding, so no results reach a destroyed view.
                    List<StaffInfo> staffs = result.data;
                    if (null == staffs || staffs.isEmpty()) {
                        // An empty first page shows the empty state. An empty later page only ends
                        // the refresh.
                        if (staffList.isEmpty())
                            view.showEmpty();
                        else
                            view.stopRefreshing();
                    } else {
                        // Example: with total 45, the pages bring 20, 20 and 5 entries; the sizes
                        // after each are 20, 40 and 45, so allLoaded is false, false, then true.
                        staffList.addAll(staffs);
                        view.showStaffList(staffList, staffList.size() >= result.total);
                    }
                }, error -> {
                    error.printStackTrace();
                    if (more) {
                        // Undoing the increment makes the next load-more request the same page
                        // again.
                        page--;
                    }
                    if (staffList.isEmpty()) {
                        // With nothing loaded, connectivity decides between the error state and
                        // the network-error state.
                        if (config.isConnected()) {
                            view.showError();
                        } else {
                            view.showNetworkError();
                        }
                    } else {
                        // Earlier pages stay on screen; only a load-more error is reported.
                        view.showLoadMoreError();
                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The first page loads as soon as the presenter is created.
        loadStaff(false);
    }
}
