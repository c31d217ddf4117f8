/*
 * Drives a staff-selection screen: it loads department staff through the repository, drops
 * deprovisioned, deprovisioning and staged members, and sends the list to the view along with the
 * enabled state of the unconfigure action and the select-all box. Check state is kept in two
 * places, the flag on each StaffInfo (read by isAllChecked and getCheckedStaff) and the
 * checkedStates map keyed by staff id (read by isNoneChecked and used to restore flags after a
 * reload). onCreate starts the first load, and the click and check callbacks then work on
 * staffList. onUnconfigSuccess dereferences staffList without a null check, so it needs a
 * completed load first.
 */
package com.privovio.user.ui.unconfig;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.data.models.user.StaffInfo;
import com.privovio.user.StringResourceIds;
import com.privovio.user.api.UserRepository;

import app.core.common.config.ConfigStore;
import app.core.base.rx.RxLifecycleUtils;
import app.mvp.BasePresenter;
import app.data.resource.Resource;
import app.core.base.rx.SchedulerTransformer;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UnconfigPresenter extends BasePresenter<UnconfigView> {
    /**
     * These package-private fields are filled by UnconfigPresenterInjector after the constructor
     * returns, so they are still null inside the constructor and must not be used there.
     */
    UserRepository staffRepository;
    Context context;
    ConfigStore preferences;
    ErrorToaster messageHelper;
    SessionManager navigator;
    
    /**
     * Filtered list from the most recent loadStaff result; null until the first emission reaches
     * the subscriber.
     */
    private List<StaffInfo> staffList;
    /**
     * Check state by staff id, which survives reloads because loadStaff replaces staffList but
     * never clears this map, so earlier choices are applied again to the new rows.
     */
    private HashMap<String, Boolean> checkedStates = new HashMap<>();

    public UnconfigPresenter(UnconfigView view) {
        super(view);
    }

    private boolean isStaffChecked(String staffId) {
        Boolean isChecked = checkedStates.get(staffId);
        // An id with no entry counts as unchecked, which also avoids unboxing a null Boolean.
        return isChecked == null ? false :isChecked;
    }

    /**
     * Reads the StaffInfo flags, not the map, and returns true for a null or empty list, so with
     * no rows the select-all box reports checked.
     */
    private boolean isAllChecked() {
        if (staffList != null && !staffList.isEmpty()) {
            for (StaffInfo staff : staffList) {
                if (!staff.isChecked()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Reads only the map, so a stored true entry counts even if that member is no longer in
     * staffList; an empty map gives true.
     */
    private boolean isNoneChecked() {
        for (Map.Entry<String, Boolean> entry : checkedStates.entrySet()) {
            if (entry.getValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes both the flag and the map for each listed member so both stores of check state agree
     * afterwards.
     */
    private void setAllChecked(boolean isAllChecked) {
        if (staffList != null && !staffList.isEmpty()) {
            for (StaffInfo staff : staffList) {
                staff.setChecked(isAllChecked);
                checkedStates.put(staff.getId(), isAllChecked);
            }
        }
    }

    /**
     * Collects members by their flag, in list order; gives an empty list, never null, when nothing
     * is loaded.
     */
    public List<StaffInfo> getCheckedStaff() {
        List<StaffInfo> checkedStaffList = new ArrayList<>();
        if (staffList != null && !staffList.isEmpty()) {
            for (StaffInfo staff : staffList) {
                if (staff.isChecked()) {
                    checkedStaffList.add(staff);
                }
            }
        }
        return checkedStaffList;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The first load passes false, so an empty result shows the non-refresh empty state.
        loadStaff(false);
    }

    /**
     * forceRefresh only picks the empty-state variant passed to the view; the repository request
     * uses the same arguments either way.
     */
    public void loadStaff(boolean forceRefresh) {
        view.showLoading();

        // The doOnNext step runs before the subscriber for every emission, so flags are already
        // restored from checkedStates when the filtered list below is built and shown.
        staffRepository.getDepartmentStaff("", false, Boolean.TRUE).compose(new SchedulerTransformer<>()).compose(RxLifecycleUtils.bindToLifecycle(view))
                .doOnNext(new Consumer<Resource<List<StaffInfo>>>() {
                    @Override
                    public void accept(Resource<List<StaffInfo>> listResource) throws Exception {
                        // restore the check state remembered for each staff member
                        if (listResource.data != null) {
                            for (StaffInfo staff : listResource.data) {
                                staff.setChecked(isStaffChecked(staff.getId()));
                            }
                        }
                    }
                }).subscribe(new Consumer<Resource<List<StaffInfo>>>() {
            @Override
            public void accept(Resource<List<StaffInfo>> listResource) throws Exception {
                // A local list shadows the field and is assigned only after filtering, so a null
                // Resource or null data replaces the old rows with an empty list.
                List<StaffInfo> staffList = new ArrayList<>();
                if (listResource != null && listResource.data != null) {
                    List<StaffInfo> data = listResource.data;
                    for (int i = 0; i < data.size(); i++) {
                        StaffInfo staff = data.get(i);
                        if (!staff.isDeprovisioned() && !staff.isDeprovisioning() && !staff.isStaged()) {
                            staffList.add(staff);
                        }
                    }
                }
                UnconfigPresenter.this.staffList = staffList;
                boolean hasData = !staffList.isEmpty();
                // The offline message appears only for an error Resource while not connected; if
                // rows were still parsed from that Resource they are shown below, otherwise the
                // failure view ends the handler here.
                if (listResource.isError() && !preferences.isConnected()) {
                    messageHelper.showNotConnectedError();
                    if (!hasData) {
                        view.showLoadFailure();
                        return;
                    }
                }

                if (hasData) {
                    Iterator<StaffInfo> it = staffList.iterator();
                    while (it.hasNext()) {
                        StaffInfo staff = it.next();
                        if (staff.isDeprovisioned()) {
                            it.remove();
                        }
                    }
                    view.showStaffList(staffList);
                    view.setUnconfigEnabled(!isNoneChecked());
                } else {
                    // Reached when no row passed the filter, including when the Resource carried
                    // no data.
                    view.showEmptyState(forceRefresh);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A stream error only hides the loading indicator; no message is shown to the
                // user.
                view.hideLoading();
            }
        });
    }

    /**
     * 如果用户没有勾选任何员工，则提示用户先选择员工
     */
    public void onUnconfigClick() {
        // Ids are joined with commas and the trailing comma is cut, e.g. checked ids a and b give
        // "a,b"; this branch has at least one id, so the delete never runs on an empty builder.
        List<StaffInfo> checkedStaffList = getCheckedStaff();
        if (!checkedStaffList.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (StaffInfo staff : checkedStaffList) {
                sb.append(staff.getId() + ",");
            }
            sb.delete(sb.length() - 1, sb.length());
            // isAllChecked tells the confirmation whether every listed member is selected.
            view.showUnconfigConfirm(sb.toString(), isAllChecked());
        } else {
            messageHelper.showResToast(StringResourceIds.user_select_user_prompt);
        }
    }

    /**
     * Only the map is updated here, not the StaffInfo flag. isAllChecked and getCheckedStaff read
     * the flags, so the row (UnConfigStaffActivity) sets the worker's flag itself.
     */
    public void onStaffCheckChanged(String staffId, boolean isChecked) {
        // The button state comes from the map and the select-all box from the flags, so both are
        // recomputed after each change.
        checkedStates.put(staffId, isChecked);
        view.setUnconfigEnabled(!isNoneChecked());
        view.setSelectAllChecked(isAllChecked());
    }

    public void onUnconfigSuccess() {
        timber.log.Timber.d("onMoveSuccess");
        List<StaffInfo> checkedStaff = getCheckedStaff();
        // removeAll matches entries with StaffInfo.equals; the list is then shown again and the
        // action disabled without consulting the map.
        staffList.removeAll(checkedStaff);
        view.showStaffList(staffList);
        view.setUnconfigEnabled(false);
    }

    /**
     * Toggles on the flags: if every member is checked (or the list is empty) all are cleared,
     * otherwise all are set, e.g. 2 of 3 checked makes all 3 checked, and the button and box
     * follow the new value.
     */
    public void onSelectAllClick() {
        boolean isChecked = isAllChecked();
        setAllChecked(!isChecked);
        view.showStaffList(staffList);
        view.setUnconfigEnabled(!isChecked);
        view.setSelectAllChecked(!isChecked);
    }
}
