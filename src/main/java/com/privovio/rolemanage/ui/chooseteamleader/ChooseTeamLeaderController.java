/*
 * Builds one Epoxy team-member row per staff entry from the presenter's list and turns a row tap
 * into an onLeaderSelected call for that staff member. The admin flag set by the presenter decides
 * whether the row is marked as leader.
 */
package com.privovio.rolemanage.ui.chooseteamleader;

import com.airbnb.epoxy.TypedEpoxyController;
import com.privovio.basebusiness.ui.model.TeamMemberEpoxyModel;
import com.privovio.basebusiness.ui.model.TeamMemberModel;
import com.privovio.data.models.user.StaffInfo;
import com.privovio.library.ui.base.ModelClickListener;

import java.util.List;

public class ChooseTeamLeaderController extends TypedEpoxyController<List<StaffInfo>> {

  private OnLeaderSelectedListener mCallback;

  public void setCallback(OnLeaderSelectedListener callback) {
    mCallback = callback;
  }

  @Override
  protected void buildModels(List<StaffInfo> data) {
    // setData(null) produces no rows.
    if (null == data) return;

    for (int i = 0, size = data.size(); i < size; i++) {
      final StaffInfo staff = data.get(i);
      // Null entries are skipped, but i still advances, so ids stay tied to list position: for [a,
      // null, b], the ids are "Team Member 0" and "Team Member 2".
      if (null == staff) continue;

      final boolean isLeader = staff.isAdmin();
      TeamMemberEpoxyModel memberModel = new TeamMemberEpoxyModel();
      // Ids come from position, not from the staff id, so two list positions never share an id
      // even if they hold the same person.
      memberModel.id("Team Member " + i);
      memberModel.setAvatar(staff.getAvatar());
      memberModel.setFirstName(staff.getShowFirstName());
      memberModel.setLastName(staff.getShowLastName());
      memberModel.setName(staff.getShowName());
      memberModel.setEmail(staff.getEmail());
      // Rows are shown read-only; only the tap listener below acts on them.
      memberModel.setEditEnable(false);
      memberModel.setLeader(isLeader);
      memberModel.setListener(
          new ModelClickListener<TeamMemberModel>() {
            @Override
            public void handleClick(TeamMemberModel model) {
              // The listener captures this row's staff object, not the model argument; a null
              // callback makes the tap do nothing.
              if (null != mCallback) mCallback.onLeaderSelected(staff);
            }
          });
      memberModel.addTo(this);
    }
  }

  public interface OnLeaderSelectedListener {

    void onLeaderSelected(StaffInfo leader);
  }
}
