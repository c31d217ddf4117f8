/*
 * Runs a paged, selectable list of workers for picking role or team members. loadWorkers fetches a
 * page through buildWorkerRequest and, unless the role is site-ranged, marks workers from
 * disabledWorkers as not enabled. It pre-checks ids from initialIds and appends the page to
 * workers for the view. Selection lives in selectedStates, keyed by worker id; setWorkerChecked,
 * toggleWorker and setSelectedIds change it, and refreshCount reports it. pageType chooses the
 * request, whether selection is single, and what onConfirm does. The package-private fields are
 * filled by ChooseRoleMemberPresenterInjector after construction and are read once onCreate starts
 * the first load.
 */
package com.privovio.rolemanage.ui.chooserolemember;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.user.UserApi;
import app.core.common.config.ConfigStore;
import app.core.base.rx.RxLifecycleUtils;
import app.mvp.BasePresenter;
import app.core.base.rx.SchedulerTransformer;
import app.core.router.RouteRequest;
import app.core.router.Router;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.helpers.RoleChecker;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.basebusiness.rxjava.ToastSubscriber;
import com.privovio.data.models.ImmutableIdsParam;
import com.privovio.data.models.JsonPageResult;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.role.WorkerAttrs;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Role;
import com.privovio.data.models.user.SimpleWorkerInfo;
import com.privovio.data.models.user.UserStatus;
import com.privovio.rolemanage.R;
import com.privovio.rolemanage.RoleRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

public class ChooseRoleMemberPresenter extends BasePresenter<ChooseRoleMemberView> {

    /**
     * Worker attributes whose ids end up disabled; taken from initialWorkers when supplied,
     * otherwise assigned later by the subscriber in loadDisabledWorkers.
     */
    private List<WorkerAttrs> disabledWorkers;

    private HashMap<String, Boolean> pendingCheckStates = new HashMap<>();
    /**
     * Selection keyed by worker id. An entry can hold false after a worker is unchecked, so
     * getSelectedIds filters on the value while getSelectedIdList returns every key.
     */
    private HashMap<String, Boolean> selectedStates = new HashMap<>();
    /**
     * 1-based page index used by buildWorkerRequest; set to 1 on a fresh load, incremented before
     * a load-more and decremented if that load-more fails.
     */
    private int pageNo = 1;
    /**
     * Ids from disabledWorkers, refreshed per page when the role is not site-ranged;
     * setSelectedIds strips them and refreshCount adds their number to the count.
     */
    private ArrayList<String> disabledIds = new ArrayList<>();
    /**
     * Server total from the latest page; for example 40 loaded against a total of 40 makes
     * showWorkers receive true as its last argument.
     */
    private int totalCount = 0;
    /**
     * Workers accumulated across pages; cleared only by a non-load-more call to loadWorkers.
     */
    private List<SimpleWorkerInfo> workers = new ArrayList<>();
    RoleRepository roleService;
    ConfigStore networkMonitor;
    UserApi workerApi;
    SessionManager companyManager;
    ErrorToaster toaster;
    Context context;
    Role role;
    /**
     * Chooses the request (5, 8 to 11, others), the single-select rule, the status filter (6) and
     * the confirm action.
     */
    int pageType;
    Department department;
    ArrayList<WorkerAttrs> initialWorkers;
    ArrayList<String> initialIds;

    public ChooseRoleMemberPresenter(ChooseRoleMemberView view) {
        super(view);
    }

    private void clearSelectedStates() {
        selectedStates.clear();
    }

    /**
     * A fresh load resets the page and the list; a load-more advances pageNo before
     * buildWorkerRequest reads it, so the order of these steps matters.
     */
    private void loadWorkers(boolean isLoadMore) {
        if (!isLoadMore) {
            view.showFirstLoading();
            pageNo = 1;
            workers.clear();
        } else {
            pageNo++;
        }
        buildWorkerRequest()
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(r -> {
                    // Caller-supplied initialWorkers win; otherwise the disabled list is requested
                    // only while it is still null and a role exists.
                    if (initialWorkers != null) {
                        disabledWorkers = initialWorkers;
                    } else if (disabledWorkers == null && role != null) {
                        loadDisabledWorkers();
                    }
                    totalCount = r.total;
                    return Observable.just(r);
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(result -> {
            List<SimpleWorkerInfo> r = result.data;
            List<String> disableIds = new ArrayList<>();
            // Site-ranged roles disable no one, so the disabled ids are neither applied nor
            // refreshed for them.
            boolean hasDisabled = !RoleChecker.isSiteRange(role);
            if (hasDisabled) {
                if (disabledWorkers != null) {
                    for (WorkerAttrs workerAttrs : disabledWorkers) {
                        disableIds.add(workerAttrs.workerId);
                    }
                }
                // Replaced rather than appended, so each page leaves disabledIds equal to the
                // current disabledWorkers.
                disabledIds.clear();
                disabledIds.addAll(disableIds);
            }
            if (r != null) {
                for (SimpleWorkerInfo info : r) {
                    // A worker is disabled only when disabling applies and its id is in
                    // disableIds; everyone else is enabled.
                    info.setEnabled(!(info != null && hasDisabled && (disableIds.contains(info.getWorkerId()))));
                    // Going through setWorkerChecked applies the single-select clearing and
                    // updates the count, as a user tap would.
                    if (initialIds != null && initialIds.contains(info.getWorkerId()))  {
                        setWorkerChecked(info, true);
                    }
                }
            }
        })
                .compose(new SchedulerTransformer<>())
                .<JsonPageResult<List<SimpleWorkerInfo>>>compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(r -> {
                    final List<SimpleWorkerInfo> info = r.data;
                    // An empty page, even one reached by load-more, switches the view to the empty
                    // state and leaves workers unchanged.
                    if (info == null || info.isEmpty()) {
                        view.showEmpty();
                    } else {
                        workers.addAll(info);
                        view.showWorkers(workers, selectedStates, workers.size() >= totalCount);
                        refreshCount();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // Undo the increment made for this load-more so a retry asks for the same
                    // page.
                    if (isLoadMore) {
                        pageNo--;
                    }
                    // With nothing loaded, the whole screen shows either a load error or a network
                    // error, depending on networkMonitor; with rows present, only the load-more
                    // footer reports the failure.
                    if (workers.isEmpty()) {
                        if (networkMonitor.isConnected()) {
                            view.showLoadError();
                        } else {
                            view.showNetworkError();
                        }
                    } else {
                        view.showLoadMoreError();
                    }
                });
    }

    private void clearOtherSelections(String selectedId) {
        clearSelectedStates();
    }

    /**
     * Empty or null ids are ignored.
     */
    public void putCheckState(String id, boolean checked) {
        if (!TextUtils.isEmpty(id)) {
            pendingCheckStates.put(id, checked);
        }
    }

    /**
     * Replaces the whole selection. It removes disabled ids from the caller's own list and
     * refreshes the count only when ids is non-null.
     */
    public void setSelectedIds(List<String> ids) {
        clearSelectedStates();
        if (ids != null) {
            ids.removeAll(disabledIds);
            for (String s : ids) {
                selectedStates.put(s, true);
            }
            refreshCount();
        }
    }

    /**
     * Returns quietly without a department and shows a hint toast when nothing is selected.
     * Otherwise it posts the selected ids in one batch, and doFinally hides the progress after
     * both success and failure.
     */
    public void addMembersToTeam() {
        if (department == null) {
            return;
        }
        final ArrayList<String> ids = getSelectedIds();
        if (ids == null || ids.isEmpty()) {
            toaster.showResToast(R.string.rm_choose_new_member_hint);
            return;
        }
        view.showProgress();
        final ImmutableIdsParam idsParam = ImmutableIdsParam.builder()
                .ids(ids)
                .build();
        roleService.batchAddTeamMember(department.getId(), idsParam)
                .compose(new ResultTransformer<>())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally(() -> view.hideLoading())
                .subscribe(new ToastSubscriber<JsonResult<List<String>>>(context) {
                    @Override
                    public void onSuccess(JsonResult<List<String>> result) {
                        // On success the added ids are also pushed to the UserApi service fetched
                        // through Router before the view is told.
                        Router.getService(UserApi.class, "/singleton", context)
                                .updateAddTeamMembers(department, ids);
                        view.onMembersAdded();
                    }
                });
    }

    /**
     * Page type 10 always counts as having a selection; the others need at least one id whose
     * value is true.
     */
    boolean hasSelection() {
        if (pageType == 10) {
            return true;
        }
        List<String> chooseIds = getSelectedIds();
        return chooseIds != null && !chooseIds.isEmpty();
    }

    /**
     * A worker missing from selectedStates counts as unchecked, so its first toggle checks it.
     */
    public void toggleWorker(SimpleWorkerInfo info) {
        setWorkerChecked(info, !Boolean.TRUE.equals(selectedStates.get(info.getWorkerId())));
    }

    /**
     * In single-select mode, checking a worker first clears every entry in selectedStates and then
     * stores this one. Unchecking, and every check in multi-select mode, only writes this worker's
     * entry.
     */
    public void setWorkerChecked(SimpleWorkerInfo info, boolean checked) {
        info.setChecked(checked);
        if (isSingleSelect()) {
            if (checked) {
                clearOtherSelections(info.getWorkerId());
            }
            putSelected(info.getWorkerId(), checked);
        } else {
            putSelected(info.getWorkerId(), checked);
        }
        refreshCount();
    }

    /**
     * Only ids mapped to true; the order follows HashMap iteration, not the order of selection.
     */
    public ArrayList<String> getSelectedIds() {
        ArrayList<String> result = new ArrayList<>();
        if (selectedStates != null) {
            for (Map.Entry<String, Boolean> item : selectedStates.entrySet()) {
                if (item.getValue()) {
                    result.add(item.getKey());
                }
            }
        }
        return result;
    }

    public HashMap<String, Boolean> getSelectedStates() {
        return selectedStates;
    }

    /**
     * Every key, including ids whose value is false after being unchecked.
     */
    public ArrayList<String> getSelectedIdList() {
        ArrayList<String> ids = new ArrayList<>();
        if (selectedStates != null) {
            for (String id : selectedStates.keySet()) {
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    /**
     * Returns null when nothing is loaded or the map is empty. It walks workers in list order, so
     * selected ids not among the loaded pages are skipped; with singleSelect it stops at the first
     * match.
     */
    public ArrayList<SimpleWorkerInfo> getSelectedWorkers(boolean singleSelect) {
        if (workers == null || workers.size() == 0 || selectedStates == null || selectedStates.size() == 0) {
            return null;
        }
        ArrayList<SimpleWorkerInfo> selectedWorkers = new ArrayList<>();
        for (SimpleWorkerInfo workerInfo : workers) {
            // put(id, true) autoboxes to the shared Boolean.TRUE instance, so this identity check
            // matches checked entries.
            if (selectedStates.get(workerInfo.getWorkerId()) == Boolean.TRUE) {
                selectedWorkers.add(workerInfo);
                if (singleSelect) {
                    break;
                }
            }
        }
        return selectedWorkers;
    }

    /**
     * Returns a copy, so callers cannot alter disabledIds.
     */
    public ArrayList<String> getDisabledIds() {
        ArrayList<String> result = new ArrayList<>();
        if (disabledIds != null) {
            result.addAll(disabledIds);
        }
        return result;
    }

    /**
     * A comma-joined status list; page type 6 adds STAGED between the other two values.
     */
    String getStatusFilter() {
        return pageType != 6 ? UserStatus.DEPROVISIONED.getValue() + "," + UserStatus.DEPROVISIONING.getValue() : UserStatus.DEPROVISIONED.getValue() + "," + UserStatus.STAGED.getValue() + "," + UserStatus.DEPROVISIONING.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        view.showFirstLoading();
        reload(false);
    }

    /**
     * Reads pageNo as it stands, so it must run after loadWorkers has adjusted the page number.
     */
    Observable<JsonPageResult<List<SimpleWorkerInfo>>> buildWorkerRequest() {
        switch (pageType) {
            case 5:
                return workerApi.getSimpleWorkerList2(null, pageNo, 20, false, getStatusFilter(), null, true, true);
            case 8:
            case 9:
            case 10:
            case 11:
                return workerApi.getSimpleWorkerList2(companyManager.getCompanyId(), pageNo, 20, false, getStatusFilter(), true, null, null);
            default:
                return workerApi.getSimpleWorkerList(20, pageNo, false, getStatusFilter(), true);
        }
    }

    /**
     * Looks at the first selected loaded worker and returns the attribute ids of its roles that
     * match roleId; returns an empty list when there is no selection or no roles.
     */
    public ArrayList<String> getAttributeIdsForRole(String roleId) {
        ArrayList<String> result = new ArrayList<>();
        ArrayList<SimpleWorkerInfo> selected = getSelectedWorkers(true);
        if (selected == null || selected.size() == 0) {
            return result;
        }
        SimpleWorkerInfo workerInfo = selected.get(0);
        List<Role> roles = workerInfo.getRoles();
        if (roles == null) {
            return result;
        }
        for (Role role : roles) {
            if (TextUtils.equals(role.getId(), roleId)) {
                result.add(role.getAttributeId());
            }
        }
        return result;
    }

    /**
     * Fetches the role's worker attributes and pairs them with two id lists through zipWith.
     * Workers found in the deprovisioned list are dropped, then those in the deprovisioning list.
     * On error, disabledWorkers keeps its previous value.
     */
    public void loadDisabledWorkers() {
        if (role == null) {
            return;
        }
        roleService.getWorkerIds(role.getId())
                .zipWith(workerApi.getSimpleWorkerIdList(UserStatus.DEPROVISIONED.getValue()), new BiFunction<JsonResult<List<WorkerAttrs>>, List<String>, List<WorkerAttrs>>() {
                    @Override
                    public List<WorkerAttrs> apply(JsonResult<List<WorkerAttrs>> roleIds, List<String> list) {
                        List<WorkerAttrs> result = new ArrayList<>();
                        if (roleIds != null && roleIds.data != null) {
                            for (WorkerAttrs attr : roleIds.data) {
                                // A role member survives only if its id is absent from the
                                // deprovisioned list.
                                if (!list.contains(attr.workerId)) {
                                    result.add(attr);
                                }
                            }
                        }
                        return result;
                    }
                }).zipWith(workerApi.getSimpleWorkerIdList(UserStatus.DEPROVISIONING.getValue()), new BiFunction<List<WorkerAttrs>, List<String>, List<WorkerAttrs>>() {
            @Override
            public List<WorkerAttrs> apply(List<WorkerAttrs> roleIds, List<String> list) {
                ArrayList<WorkerAttrs> result = new ArrayList<>();
                if (roleIds == null) {
                    return result;
                }
                for (WorkerAttrs attr : roleIds) {
                    if (!list.contains(attr.workerId)) {
                        result.add(attr);
                    }
                }
                return result;
            }
        }).subscribe(new Consumer<List<WorkerAttrs>>() {
            @Override
            public void accept(List<WorkerAttrs> workerAttrs) {
                disabledWorkers = workerAttrs;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    public boolean isAttributeMode() {
        switch (pageType) {
            case 8:
            case 9:
            case 10:
            case 11:
                return true;
            default:
                return false;
        }
    }

    /**
     * Page type 5 is single-select only for site-ranged roles; types 8 to 11 always are.
     */
    public boolean isSingleSelect() {
        switch (pageType) {
            case 5:
                return RoleChecker.isSiteRange(role);
            case 8:
            case 9:
            case 10:
            case 11:
                return true;
            default:
                return false;
        }
    }

    public void reload(boolean loadMore) {
        loadWorkers(loadMore);
    }

    public void refresh() {
        view.showFirstLoading();
        reload(false);
    }

    /**
     * Type 5 either opens the site chooser for the first chosen id (site-ranged role) or returns
     * the ids. Type 6 adds the selection to the department; type 7 returns every selected worker;
     * types 8 to 11 return only the first.
     */
    void onConfirm(Activity activity, ArrayList<String> chooseIds) {
        switch (pageType) {
            case 5:
                String userId = chooseIds == null || chooseIds.size() == 0 ? null : chooseIds.get(0);
                if (RoleChecker.isSiteRange(role)) {
                    final RouteRequest request = Router.build("/role_manage/choose/site");
                    // The attribute ids the chosen worker already holds for this role go to the
                    // site chooser under the unable-ids key.
                    request.withStringArrayList("EXTRA_CHOOSE_SITE_UNABLE_ID", getAttributeIdsForRole(role.getId()));
                    request.withBoolean("EXTRA_CHOOSE_SITE_ADD_IMMEDIATELY", true);
                    request.with("EXTRA_CHOOSE_SITE_ROLE", role);
                    request.withString("EXTRA_CHOOSE_SITE_USER_ID", userId);
                    request.withRequestCode(233);
                    request.navigate(activity);
                } else {
                    final Intent intent = new Intent();
                    intent.putStringArrayListExtra("CHOOSE_MEMBER", chooseIds);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                break;
            case 6:
                addMembersToTeam();
                break;
            case 7:
                finishWithWorkers(activity, false);
                break;
            case 8:
            case 9:
            case 10:
            case 11:
                finishWithWorkers(activity, true);
                break;
            default:
                break;
        }
    }

    public void putSelected(String id, boolean selected) {
        selectedStates.put(id, selected);
    }

    public void setCheckState(String workerId, boolean checked) {
        putCheckState(workerId, checked);
    }

    /**
     * The worker list comes from getSelectedWorkers and is null when nothing is selected or
     * loaded.
     */
    void finishWithWorkers(Activity activity, boolean isSingle) {
        final Intent intent = new Intent();
        intent.putParcelableArrayListExtra("EXTRA_CHOOSE_MEMBERS", getSelectedWorkers(isSingle));
        intent.putExtra("EXTRA_CHOOSE_ROLE", role);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Example: with 2 checked workers and 3 disabled ids under a role that is not site-ranged, the
     * view is sent 5.
     */
    public void refreshCount() {
        int selectedCount = getSelectedIds().size();
        if (!RoleChecker.isSiteRange(role)) {
            selectedCount += disabledIds.size();
        }
        view.updateSelectionCount(isSingleSelect(), selectedCount);
    }



}
