/*
 * Takes no list state of its own: UnconfigPresenter drives the screen through showStaffList,
 * showEmptyState, showLoadFailure, setUnconfigEnabled and setSelectAllChecked. Row check changes
 * are written into each StaffInfo and reported to the presenter. Taps on Move and select-all go
 * only to the presenter, which calls back showUnconfigConfirm to open the picker. The picker's OK
 * result, matched by REQUEST_MOVE, clears the marks and then forces a reload.
 */
package com.privovio.user.ui.unconfig;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privovio.data.models.user.StaffInfo;
import com.privovio.user.LayoutIds;
import com.privovio.user.R;
import com.privovio.user.ViewIds;
import com.privovio.user.di.UserComponentProvider;

import app.core.router.Router;
import app.mvp.MvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Members who are in no team ("/user/un_approve"). UnconfigPresenter loads them and keeps the
 * check marks; "Move" opens the team picker ("/department/list", mode 0 for the chosen members,
 * 1 when all are chosen) with their ids, and a successful move clears the marks and reloads.
 */
public class UnConfigStaffActivity extends MvpActivity<UnconfigPresenter> implements UnconfigView {
  /**
   * Lets onActivityResult tell the move picker's answer apart from any other result, which is
   * ignored.
   */
  private static final int REQUEST_MOVE = 101;

  private final StaffAdapter adapter = new StaffAdapter();
  private TextView tvMoveTo;
  /**
   * A tap goes only to the presenter, and the presenter sets the box's checked state back through
   * setSelectAllChecked.
   */
  private CheckBox tvSelectAll;
  private TextView tvEmpty;

  @Override
  protected void initLayout() {
    UserComponentProvider.INSTANCE.inject(this);
  }

  @Override
  public int getLayoutId() {
    return LayoutIds.user_activity_unconfig;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.user_unconfig_title);
    RecyclerView rvList = findViewById(ViewIds.rvList);
    rvList.setLayoutManager(new LinearLayoutManager(this));
    rvList.setAdapter(adapter);
    tvEmpty = findViewById(ViewIds.tvEmpty);
    tvMoveTo = findViewById(ViewIds.tvMoveTo);
    tvMoveTo.setOnClickListener(v -> presenter.onUnconfigClick());
    tvSelectAll = findViewById(ViewIds.tvSelectAll);
    tvSelectAll.setOnClickListener(v -> presenter.onSelectAllClick());
    // Move stays disabled until the presenter enables it.
    setUnconfigEnabled(false);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker leaves the list and its check marks as they were.
    if (requestCode == REQUEST_MOVE && resultCode == RESULT_OK) {
      // The marks are cleared before the reload, so the reloaded rows do not start out checked.
      presenter.onUnconfigSuccess();
      presenter.loadStaff(true);
    }
  }

  @Override
  public void showUnconfigConfirm(String ids, boolean selectAll) {
    // EXTRA_DATA_TYPE is 1 when select-all is on and 0 otherwise. The ids arrive as one string
    // whose format the presenter decides.
    Router.build("/department/list")
        .withInt("EXTRA_DATA_TYPE", selectAll ? 1 : 0)
        .withString("EXTRA_WORKER_ID", ids)
        .withRequestCode(REQUEST_MOVE)
        .navigate(this);
  }

  @Override
  public void setUnconfigEnabled(boolean enabled) {
    tvMoveTo.setEnabled(enabled);
    // A disabled Move is drawn at half opacity.
    tvMoveTo.setAlpha(enabled ? 1.0f : 0.5f);
  }

  @Override
  public void hideLoading() {
    dismissLoadingDialog();
  }

  @Override
  public void showEmptyState(boolean forceRefresh) {
    dismissLoadingDialog();
    // Clears the rows so that no members from an earlier load remain under the empty text.
    adapter.set(new ArrayList<>());
    tvEmpty.setText(R.string.user_no_member);
    tvEmpty.setVisibility(View.VISIBLE);
  }

  @Override
  public void showLoadFailure() {
    dismissLoadingDialog();
    // Unlike showEmptyState, a failure keeps the rows already shown.
    tvEmpty.setText(R.string.user_search_error);
    tvEmpty.setVisibility(View.VISIBLE);
  }

  @Override
  public void showStaffList(List<StaffInfo> staffList) {
    dismissLoadingDialog();
    tvEmpty.setVisibility(View.GONE);
    adapter.set(staffList);
  }

  @Override
  public void setSelectAllChecked(boolean selectAll) {
    tvSelectAll.setChecked(selectAll);
  }

  private final class StaffAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<StaffInfo> items = new ArrayList<>();

    void set(List<StaffInfo> list) {
      items.clear();
      items.addAll(list);
      notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      CheckBox cb = new CheckBox(parent.getContext());
      // The minimum height is 48dp in pixels. At density 3.0 that is 144 px.
      cb.setMinHeight((int) (48 * parent.getResources().getDisplayMetrics().density));
      cb.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return new RecyclerView.ViewHolder(cb) {
      };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      StaffInfo staff = items.get(position);
      CheckBox cb = (CheckBox) holder.itemView;
      // The old listener is removed first. Otherwise setChecked on a recycled row would fire it
      // and report a change for a member the user never touched.
      cb.setOnCheckedChangeListener(null);
      cb.setText(staff.getShowName());
      cb.setChecked(staff.isChecked());
      cb.setOnCheckedChangeListener((button, isChecked) -> {
        // The mark is stored on the StaffInfo so it survives row recycling, and it is then
        // reported to the presenter.
        staff.setChecked(isChecked);
        presenter.onStaffCheckChanged(staff.getId(), isChecked);
      });
    }

    @Override
    public int getItemCount() {
      return items.size();
    }
  }
}
