/*
 * Holds the team being shown and talks to UserRepository. loadDepartment joins the full team list
 * with the first member page into one Department through build, then hands it to the view or
 * reports it deleted. Each edit method checks its input, builds a request and passes it to send.
 * send shows loading; on success it clears the input, toasts, posts two events, then either
 * reloads or closes the screen. Every edit except deleteDepartment does nothing until a load has
 * set department.
 */
package com.privovio.user.ui.department.info;

import android.content.Context;
import android.text.TextUtils;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.model.Update;
import com.privovio.basebusiness.model.Version;
import com.privovio.basebusiness.rxjava.ResultTransformer;
import com.privovio.data.models.JsonPageResult;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.permission.UpdateDepartmentInfoParams;
import com.privovio.data.models.role.WorkerAttrs;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.StaffInfo;
import com.privovio.user.StringResourceIds;
import com.privovio.user.api.UserRepository;

import app.core.base.rx.RxLifecycleUtils;
import app.core.base.rx.SchedulerTransformer;
import app.data.resource.Resource;
import app.mvp.BasePresenter;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the team screen ("/department/info", extra EXTRA_DEPARTMENT_ID). It loads the team
 * (from the team list, with its members, leader and sub-teams) and sends every edit: name, leader,
 * parent, members, sub-teams, deletion. After a successful edit it reloads and posts Update and
 * Version, so the team lists reload too.
 */
public class DepartmentInfoPresenter extends BasePresenter<DepartmentInfoView> {
  /**
   * Page size of the single member request. Only page 1 is fetched, so a team's member list holds
   * at most 500 entries.
   */
  static final int MEMBER_PAGE_SIZE = 500;

  UserRepository repository;
  Context context;
  ErrorToaster toaster;
  String departmentId;

  private Department department;

  public DepartmentInfoPresenter(DepartmentInfoView view) {
    super(view);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    loadDepartment();
  }

  public Department getDepartment() {
    return department;
  }

  /** The members as "worker of this team" attributes, for the member picker. */
  public ArrayList<WorkerAttrs> getMemberAttrs() {
    ArrayList<WorkerAttrs> attrs = new ArrayList<>();
    if (department != null && department.getMembers() != null) {
      for (StaffInfo member : department.getMembers()) {
        attrs.add(new WorkerAttrs(department.getId(), member.getId()));
      }
    }
    return attrs;
  }

  /**
   * Loads the team list (for the team itself, its parent's name and its sub-teams) and the team's
   * members, and shows the result.
   */
  public void loadDepartment() {
    if (TextUtils.isEmpty(departmentId)) {
      return;
    }
    view.showLoading();
    // LOADING resources are dropped and only the first finished one is used. An error with no data
    // becomes an exception and ends in the error branch. An error that still carries data is used
    // as a normal result, and missing data becomes an empty list.
    Observable<List<Department>> departments = repository.getDepartments(true, true, true)
        .filter(resource -> resource.status != app.data.resource.Status.LOADING)
        .take(1)
        .map(resource -> {
          if (resource.isError() && resource.data == null) {
            throw new IllegalStateException(resource.error);
          }
          return resource.data != null ? resource.data : new ArrayList<Department>();
        });
    Observable<JsonPageResult<List<StaffInfo>>> members =
        repository.getDepartmentMember(departmentId, MEMBER_PAGE_SIZE, 1);
    // zip waits for both the team list and the member page. The view is then updated once, with a
    // team that already has its members, leader and sub-teams.
    Observable.zip(departments, members, (all, page) -> build(all, page.data))
        .compose(new SchedulerTransformer<>())
        .compose(RxLifecycleUtils.bindToLifecycle(view))
        .subscribe(result -> {
          view.hideLoading();
          if (result == null) {
            // The team is gone (deleted elsewhere).
            view.onDeleted();
            return;
          }
          department = result;
          view.showDepartment(department);
        }, throwable -> {
          view.hideLoading();
          toaster.handleError(throwable);
        });
  }

  /**
   * Finds this team in the full list and fills in what the list does not carry. Returns null when
   * no entry has departmentId, which loadDepartment reports as a deletion. Example: with teams A,
   * B (up A) and C (up B), loading B sets its upName to A's name and its lower departments to [C].
   */
  private Department build(List<Department> all, List<StaffInfo> members) {
    Department found = null;
    for (Department d : all) {
      if (departmentId.equals(d.getId())) {
        found = d;
        break;
      }
    }
    if (found == null) {
      return null;
    }
    List<Department> lower = new ArrayList<>();
    for (Department d : all) {
      if (found.getId().equals(d.getUpId())) {
        lower.add(d);
      }
      if (d.getId().equals(found.getUpId())) {
        found.setUpName(d.getName());
      }
    }
    found.setLowerDepartment(lower);
    List<StaffInfo> list = members != null ? members : new ArrayList<>();
    found.setMembers(list);
    // The leader is cleared first, so a lead from an earlier load cannot stay. It is then set to
    // the member whose id equals the leader worker id, and stays null when that member is not on
    // the loaded page.
    found.setTeamLead(null);
    for (StaffInfo member : list) {
      if (member.getId().equals(found.getLeaderWorkerId())) {
        found.setTeamLead(member);
      }
    }
    return found;
  }

  /**
   * successRes is the toast shown on success, and deleted chooses between closing the screen and
   * reloading the team. Update and Version are posted before either, and only on success. On
   * failure the loading is hidden and the error goes to the toaster.
   */
  private <T extends JsonResult> void send(Observable<T> request, int successRes, boolean deleted) {
    view.showLoading();
    request.compose(new ResultTransformer<>())
        .compose(new SchedulerTransformer<>())
        .compose(RxLifecycleUtils.bindToLifecycle(view))
        .subscribe(result -> {
          view.hideLoading();
          view.finishSaving();
          toaster.showResToast(successRes);
          EventBus.getDefault().post(new Update());
          EventBus.getDefault().post(new Version());
          if (deleted) {
            view.onDeleted();
          } else {
            loadDepartment();
          }
        }, throwable -> {
          view.hideLoading();
          toaster.handleError(throwable);
        });
  }

  /** Renames the team; a blank name is refused with a hint. */
  public void setDepartmentName(String name) {
    if (department == null) {
      return;
    }
    // A blank name shows the team-name text as a hint and sends nothing. Otherwise the name is
    // trimmed, so "  Ops " is saved as "Ops".
    if (name == null || name.trim().isEmpty()) {
      toaster.showResToast(StringResourceIds.user_department_team_name);
      return;
    }
    send(repository.renameDepartment(department.getId(), name.trim()), StringResourceIds.uum_update_success, false);
  }

  /** Makes the given member the leader of the team. */
  public void setTeamLead(StaffInfo leader) {
    if (department == null || leader == null) {
      return;
    }
    UpdateDepartmentInfoParams params = new UpdateDepartmentInfoParams();
    params.id = department.getId();
    params.leader_worker_id = leader.getId();
    send(repository.updateDepartmentInfo(params), StringResourceIds.uum_update_success, false);
  }

  /** Moves the team under the first of the chosen teams. */
  public void updateUpDepartment(ArrayList<Department> departments) {
    if (department == null || departments == null || departments.isEmpty()) {
      return;
    }
    UpdateDepartmentInfoParams params = new UpdateDepartmentInfoParams();
    params.id = department.getId();
    params.up_id = departments.get(0).getId();
    send(repository.updateDepartmentInfo(params), StringResourceIds.user_move_success, false);
  }

  public void removeMember(StaffInfo member) {
    if (department == null || member == null) {
      return;
    }
    send(repository.api.removeDepartmentMember(member.getId(), department.getId()), StringResourceIds.uum_delete_success, false);
  }

  /** Adds a sub-team; a blank name is refused with a hint. */
  public void addSubDepartment(Department newDepartment) {
    if (department == null || newDepartment == null) {
      return;
    }
    if (newDepartment.getName() == null || newDepartment.getName().trim().isEmpty()) {
      toaster.showResToast(StringResourceIds.user_department_team_name);
      return;
    }
    newDepartment.setUpId(department.getId());
    newDepartment.setSiteId(department.getSiteId());
    send(repository.addDepartment(newDepartment), StringResourceIds.user_add_group_success, false);
  }

  /** Deletes a sub-team of this team. */
  public void deleteDepartment(Department sub) {
    if (sub == null) {
      return;
    }
    // Does not need this team to be loaded. After success the team is reloaded, so the deleted
    // sub-team drops out of the rebuilt list.
    send(repository.api.deleteDepartment(sub.getId()), StringResourceIds.user_del_group_success, false);
  }

  /** Deletes this team; the screen closes afterwards. */
  public void deleteCurrentDepartment() {
    if (department == null) {
      return;
    }
    send(repository.api.deleteDepartment(department.getId()), StringResourceIds.user_del_group_success, true);
  }
}
