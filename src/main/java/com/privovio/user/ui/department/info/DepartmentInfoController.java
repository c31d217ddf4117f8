/*
 * Turns one Department into the team screen's rows: a name row, a leader row, a members heading,
 * up to MAX_MEMBERS member rows, a show-all entry when there are more, an add-member row, a
 * sub-teams heading and one row per sub-team that has an id. setDepartment and setCallback only
 * store their values, and buildModels reads the department when it runs. Each click handler reads
 * callback at click time, so rows built before setCallback do nothing until it is set. A null
 * department builds no rows.
 */
package com.privovio.user.ui.department.info;

import android.content.Context;
import android.text.TextUtils;

import com.airbnb.epoxy.EpoxyController;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.StaffInfo;
import com.privovio.library.ui.base.ModelClickListener;
import com.privovio.user.R;
import com.privovio.user.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the team screen: name, leader, members (the first MAX_MEMBERS, then "show all"),
 * and sub-teams. Every action goes to the Callback (DepartmentInfoActivity).
 */
public class DepartmentInfoController extends EpoxyController {
  /**
   * Member rows shown before the list is cut. With 7 members, rows 0 to 4 are built and the
   * show-all entry follows. With exactly 5 members, all are shown and no show-all appears.
   */
  static final int MAX_MEMBERS = 5;

  public interface Callback {
    void onDepartmentNameClick(String name);

    void onMemberClick(StaffInfo member);

    void onAddMember(Department department);

    void onMemberDelete(StaffInfo member);

    void onAddSubTeam(Department department);

    void onLeaderClick(ArrayList<StaffInfo> staffInfos, StaffInfo staffInfo, Department department);

    void onMembersTitleClick(ArrayList<StaffInfo> selectedList, StaffInfo selectedItem, Department department);

    void onSubTeamClick(Department department);

    void onSubTeamAction(Department subTeam);

    void onShowAllMembers(ArrayList<StaffInfo> allMembers, StaffInfo selectedItem, Department department);
  }

  private final Context context;
  private Callback callback;
  private Department department;

  public DepartmentInfoController(Context context) {
    this.context = context;
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  public void setDepartment(Department department) {
    this.department = department;
  }

  @Override
  protected void buildModels() {
    final Department department = this.department;
    if (department == null) {
      return;
    }
    // A copy of the members, empty when the team has none. The lists passed to the callbacks are
    // then the ones this build counted, even if the department's own list changes later.
    final ArrayList<StaffInfo> members = department.getMembers() != null
        ? new ArrayList<>(department.getMembers()) : new ArrayList<>();
    final StaffInfo lead = department.getTeamLead();

    new DepartmentInfoRowModel(context.getString(StringResourceIds.user_department_team_name) + ": " + department.getName(),
        v -> {
          if (callback != null) {
            callback.onDepartmentNameClick(department.getName());
          }
        }, null).id("name").addTo(this);

    // Without a leader the row shows the no-leader text, and onLeaderClick receives null as the
    // selected member.
    String leadName = lead != null ? lead.getShowName() : context.getString(R.string.user_group_no_leader);
    new DepartmentInfoRowModel(context.getString(R.string.user_group_leader) + ": " + leadName,
        v -> {
          if (callback != null) {
            callback.onLeaderClick(members, lead, department);
          }
        }, null).id("leader").addTo(this);

    new DepartmentTitleItemModel()
        .title("members")
        .setTitleText(context.getString(R.string.user_group_members, members.size()))
        .showOption(true)
        .listener(new ModelClickListener<GroupItemTitleModel>() {
          @Override
          public void handleClick(GroupItemTitleModel model) {
            if (callback != null) {
              callback.onMembersTitleClick(members, lead, department);
            }
          }
        })
        .addTo(this);
    int shown = Math.min(members.size(), MAX_MEMBERS);
    for (int i = 0; i < shown; i++) {
      final StaffInfo member = members.get(i);
      // Each member row's model id combines "member" with the member's id, so rows keep their
      // identity across rebuilds. A click opens the member and a long click asks to delete it.
      new DepartmentInfoRowModel(member.getShowName(),
          v -> {
            if (callback != null) {
              callback.onMemberClick(member);
            }
          },
          v -> {
            if (callback != null) {
              callback.onMemberDelete(member);
            }
            // Returning true consumes the long click, so a long press does not also fire
            // onMemberClick.
            return true;
          }).id("member", member.getId()).addTo(this);
    }
    if (members.size() > MAX_MEMBERS) {
      new ShowAllModel().id("show_all").addTo(this);
      new DepartmentInfoRowModel(context.getString(R.string.user_show_all),
          v -> {
            if (callback != null) {
              callback.onShowAllMembers(members, lead, department);
            }
          }, null).id("show_all_row").addTo(this);
    }
    new DepartmentInfoRowModel(context.getString(StringResourceIds.uum_tap_add),
        v -> {
          if (callback != null) {
            callback.onAddMember(department);
          }
        }, null).id("add_member").addTo(this);

    List<Department> subs = department.getLowerDepartment();
    new DepartmentTitleItemModel()
        .title("sub_teams")
        .setTitleText(context.getString(R.string.user_group_sub_teams))
        .showOption(true)
        .listener(new ModelClickListener<GroupItemTitleModel>() {
          @Override
          public void handleClick(GroupItemTitleModel model) {
            if (callback != null) {
              callback.onAddSubTeam(department);
            }
          }
        })
        .addTo(this);
    if (subs != null) {
      for (final Department sub : subs) {
        // Sub-teams without an id are skipped, because the row's model id is built from it. A
        // click on a sub-team row goes to onSubTeamAction and a long click goes to onSubTeamClick.
        if (TextUtils.isEmpty(sub.getId())) {
          continue;
        }
        new DepartmentInfoRowModel(sub.getName(),
            v -> {
              if (callback != null) {
                callback.onSubTeamAction(sub);
              }
            },
            v -> {
              if (callback != null) {
                callback.onSubTeamClick(sub);
              }
              return true;
            }).id("sub", sub.getId()).addTo(this);
      }
    }
  }
}
