/*
 * Drives the staff list screen from injected state: the staff list, the selected staff, the
 * department, a repository and a toast helper. It shows the list or an empty state, filters the
 * list by typed text, and sends remove and set-leader requests whose successes update the
 * in-memory list or department before redrawing. Network calls show a loading indicator, pass
 * through ResultTransformer and are bound to the view's lifecycle. All fields are set after
 * construction, so they are null until injection runs.
 */
package com.privovio.user.ui.list;

import android.text.TextUtils;

import app.core.base.rx.RxLifecycleUtils;
import app.mvp.BasePresenter;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.permission.UpdateDepartmentInfoParams;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.StaffInfo;
import com.privovio.user.StringResourceIds;
import com.privovio.user.api.UserRepository;

import java.util.ArrayList;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class StaffListPresenter extends BasePresenter<StaffListView> {

  public StaffListPresenter(StaffListView view) {
    super(view);
  }

  /**
   * Held by reference, so removeStaff deletes entries from the same list object the injector
   * supplied.
   */
  ArrayList<StaffInfo> staffList;

  /**
   * May be null; it is passed to the view so the matching row can be marked.
   */
  StaffInfo selectedStaff;

  UserRepository staffRepository;

  Department department;

  ErrorToaster messageHelper;

  /**
   * Shows the given staff list, or the empty state when it has no entries.
   *
   * @param staffList the staff to show.
   */
  private void showStaffList(ArrayList<StaffInfo> staffList) {
    // A null list and an empty list both lead to the empty state.
    if (staffList != null && !staffList.isEmpty()) {
      view.showStaffList(staffList, selectedStaff);
    } else {
      view.showEmpty();
    }
  }

  /**
   * Removes the given staff from the department.
   *
   * @param staffInfo the staff to remove
   */
  public void removeStaff(final StaffInfo staffInfo) {
    // Returns without any feedback if the staff or department is missing or the department id is
    // empty.
    if (staffInfo != null && department != null && !TextUtils.isEmpty(department.getId())) {
      view.showLoading();
      staffRepository.moveWorkerToDepartment(staffInfo.getId(), department.getId())
          .compose(new ResultTransformer<>())
          .compose(RxLifecycleUtils.bindToLifecycle(view))
          .doFinally(new Action() {
            @Override
            public void run() throws Exception {
              view.hideLoading();
            }
          })
          .subscribe(new Consumer<JsonResult<Void>>() {
        @Override
        public void accept(JsonResult<Void> jsonResult) throws Exception {
          messageHelper.showResToast(StringResourceIds.uum_update_success);
          // If the list is null, the success toast still appears, but the view is not redrawn and
          // removeStaffFromDepartment is not called.
          if (staffList != null) {
            // Removes only the first entry with a matching id; breaking right after remove avoids
            // a ConcurrentModificationException from the for-each iterator.
            for (StaffInfo worker : staffList) {
              if (worker.getId().equals(staffInfo.getId())) {
                staffList.remove(worker);
                break;
              }
            }

            // If nothing was selected or the removed staff was the selection, the list is redrawn
            // with no selection and true goes to the repository; otherwise the selection is kept
            // and false is passed.
            if (selectedStaff == null || staffInfo.getId().equals(selectedStaff.getId())) {
              view.showStaffList(staffList, null);
              staffRepository.removeStaffFromDepartment(department, staffInfo, true);
            } else {
              view.showStaffList(staffList, selectedStaff);
              staffRepository.removeStaffFromDepartment(department, staffInfo, false);
            }
          }
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
          messageHelper.showResToast(StringResourceIds.uum_update_fail);
          throwable.printStackTrace();
        }
      });
    }
  }

  /**
   * Search for an staff by some criteria
   *
   * @param filter name characters to filter by.
   */
  public void filterStaff(String filter) {
    // filter must be non-null; trim drops surrounding spaces, so "  ann " is matched as "ann".
    String query = filter.trim();
    if (staffList != null) {
      ArrayList<StaffInfo> filtered = new ArrayList<>();
      if (!TextUtils.isEmpty(query)) {
        for (StaffInfo staff : staffList) {
          // Splitting on a single space: "ann lee" gives two parts, while "ann  lee" gives three
          // ("ann", "", "lee") and goes to the whole-query branch.
          String[] names = query.split(" ");
          // Exactly two parts are matched against name pairs; any other count is matched whole
          // against name, display name, first name and email.
          if (names.length == 2) {
            // Matching ignores case and uses substring containment. One part must appear in a
            // first name and the other in the paired last name, in either order, checked for
            // display names and then real names; "lee ann" thus matches first name Ann and last
            // name Lee.
            if (staff.getShowFirstName().toUpperCase().contains(names[0].toUpperCase())
                && staff.getShowLastName().toUpperCase().contains(names[1].toUpperCase())
                || staff.getShowFirstName().toUpperCase().contains(names[1].toUpperCase())
                && staff.getShowLastName().toUpperCase().contains(names[0].toUpperCase())
                || staff.getFirstName().toUpperCase().contains(names[0].toUpperCase())
                && staff.getLastName().toUpperCase().contains(names[1].toUpperCase())
                || staff.getFirstName().toUpperCase().contains(names[1].toUpperCase())
                && staff.getLastName().toUpperCase().contains(names[0].toUpperCase())) {
              filtered.add(staff);
            }
          } else if (staff.getName().toUpperCase().contains(query.toUpperCase())
              || staff.getShowName().toUpperCase().contains(query.toUpperCase())
              || staff.getFirstName().toUpperCase().contains(query.toUpperCase())
              || staff.getEmail().toUpperCase().contains(query.toUpperCase())) {
            filtered.add(staff);
          }
        }
        showStaffList(filtered);
      } else {
        // A blank query sends null for both the list and the selection, rather than the full list
        // or the empty state.
        view.showStaffList(null, null);
      }
    } else {
      // With no stored list at all, the empty state is shown.
      showStaffList(null);
    }
  }

  /**
   * Redraws the whole stored list, replacing any filtered result on screen.
   */
  public void refreshStaffList() {
    showStaffList(staffList);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Draws the injected list, or the empty state, as soon as the presenter is created.
    showStaffList(staffList);
  }

  /**
   * Makes the given staff the leader of the department.
   *
   * @param staffInfo the new leader
   */
  public void updateDepartmentLeader(final StaffInfo staffInfo) {
    // Skipped silently when the department, its id or the staff is missing.
    if (department != null && !TextUtils.isEmpty(department.getId()) && staffInfo != null) {
      UpdateDepartmentInfoParams params = new UpdateDepartmentInfoParams();
      params.id = department.getId();
      params.leader_worker_id = staffInfo.getId();
      view.showLoading();
      // Unlike removeStaff there is no doFinally here, so each callback hides the loading
      // indicator itself.
      staffRepository.updateDepartmentInfo(params)
          .compose(new ResultTransformer<>())
          .compose(RxLifecycleUtils.bindToLifecycle(view))
          .subscribe(result -> {
        messageHelper.showResToast(StringResourceIds.uum_update_success);
        view.hideLoading();
        // The local department changes only after the server accepts it; the department is then
        // handed to the repository and the new leader is reported to the view as selected.
        department.setLeaderWorkerId(staffInfo.getId());
        staffRepository.updateDepartment(department);
        view.onSelectStaff(staffInfo);
      }, throwable -> {
        view.hideLoading();
        messageHelper.showResToast(StringResourceIds.uum_update_fail);
        throwable.printStackTrace();
      });
    }
  }
}
