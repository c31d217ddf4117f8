/*
 * Shows one team's members in a RecyclerView and hands each change of the search text to
 * StaffListPresenter, which answers through showStaffList, showEmpty and onSelectStaff.
 * StaffAdapter keeps its own copy of the rows plus the member drawn with a check mark, and
 * statusView is the empty-state view it shares with showStaffList and showEmpty. A tap goes
 * through onStaffClick, where showAll picks between opening the member's detail screen and asking
 * the presenter to make the member the team leader. Only the picker path ends the host activity,
 * through onSelectStaff.
 */
package com.privovio.user.ui.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privovio.data.models.user.StaffInfo;
import com.privovio.user.LayoutIds;
import com.privovio.user.ViewIds;
import com.privovio.user.di.UserComponentProvider;
import com.privovio.user.factory.business.PrivilegeValidator;

import app.core.router.Router;
import app.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of StaffListActivity. StaffListPresenter holds the members (from the arguments) and
 * filters them; a tap opens the member (show-all mode) or makes them the team leader, after which
 * the activity returns them under "selected_staff".
 */
public class StaffListFragment extends MvpFragment<StaffListPresenter> implements StaffListView {
  // Written by StaffListFragmentInjector.
  PrivilegeValidator permissionChecker;
  StaffInfo leader;
  /**
   * Chooses what a row tap does in onStaffClick: true opens the member's detail screen, false asks
   * the presenter to change the team leader.
   */
  boolean showAll;

  /**
   * Created with the fragment, so it exists before onViewCreated attaches it to the list.
   */
  private final StaffAdapter adapter = new StaffAdapter();
  /**
   * Assigned in onViewCreated, so showStaffList and showEmpty must not run before the view exists
   * or they would dereference null.
   */
  private View statusView;

  @Override
  protected void initLayout() {
    // Fills this fragment's injected fields through the shared user component.
    UserComponentProvider.INSTANCE.inject(this);
  }

  @Override
  public int getLayoutId() {
    return LayoutIds.user_fragment_staff_list;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    RecyclerView rvList = view.findViewById(ViewIds.rvList);
    rvList.setLayoutManager(new LinearLayoutManager(view.getContext()));
    rvList.setAdapter(adapter);
    statusView = view.findViewById(ViewIds.tvEmpty);
    EditText etSearch = view.findViewById(ViewIds.etSearch);
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Whitespace-only text such as "  " restores the full list. Any other text goes to
        // filterStaff untrimmed, so " ann" reaches the presenter with its leading space.
        if (s.toString().trim().isEmpty()) {
          presenter.refreshStaffList();
        } else {
          presenter.filterStaff(s.toString());
        }
      }
    });
  }

  @Override
  public void showStaffList(List<StaffInfo> staffList, StaffInfo selectedStaff) {
    if (staffList == null) {
      // A blank filter: the presenter shows the whole list again.
      presenter.refreshStaffList();
      return;
    }
    // A non-null but empty list still hides the empty-state view here. Only showEmpty shows it.
    statusView.setVisibility(View.GONE);
    // The adapter copies the list, and the member whose id matches selectedStaff is drawn with a
    // check mark.
    adapter.set(staffList, selectedStaff);
  }

  @Override
  public void onSelectStaff(StaffInfo staffInfo) {
    Activity activity = getActivity();
    // getActivity returns null once the fragment is detached, and in that case the chosen member
    // is dropped without a result.
    if (activity != null) {
      Intent data = new Intent();
      data.putExtra("selected_staff", staffInfo);
      // RESULT_OK with the member in the intent, then finish closes the picker so the caller
      // receives it.
      activity.setResult(Activity.RESULT_OK, data);
      activity.finish();
    }
  }

  @Override
  public void showLoading() {
    getHostActivity().showLoading();
  }

  @Override
  public void hideLoading() {
    getHostActivity().dismissLoadingDialog();
  }

  @Override
  public void showEmpty() {
    // An empty list and a null selection also clear any check mark left from the previous rows.
    adapter.set(new ArrayList<>(), null);
    statusView.setVisibility(View.VISIBLE);
  }

  private void onStaffClick(StaffInfo staffInfo) {
    if (showAll) {
      // The detail screen is opened with only the member's id.
      Router.build("/user/detail").withString("EXTRA_STAFF_ID", staffInfo.getId()).navigate(this);
    } else {
      presenter.updateDepartmentLeader(staffInfo);
    }
  }

  /**
   * One plain TextView row per member, with a check mark in front of the selected one.
   */
  private final class StaffAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<StaffInfo> items = new ArrayList<>();
    private StaffInfo selected;

    /**
     * Replaces every row and redraws the whole list. list must not be null, because addAll throws
     * on null.
     */
    void set(List<StaffInfo> list, StaffInfo selected) {
      items.clear();
      items.addAll(list);
      this.selected = selected;
      notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      TextView tv = new TextView(parent.getContext());
      // The minimum height is 48dp in pixels. At density 2.0 that is 96 px, and the cast drops any
      // fraction.
      tv.setMinHeight((int) (48 * parent.getResources().getDisplayMetrics().density));
      tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough here.
      return new RecyclerView.ViewHolder(tv) {
      };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      StaffInfo staff = items.get(position);
      // Rows are matched by id rather than by object, so a separate copy of the same member is
      // still checked. Each listed member's getId must be non-null.
      boolean isSelected = selected != null && staff.getId().equals(selected.getId());
      ((TextView) holder.itemView).setText(isSelected ? "\u2713 " + staff.getShowName() : staff.getShowName());
      // The listener is set again on every bind because holders are reused for other members.
      holder.itemView.setOnClickListener(v -> onStaffClick(staff));
    }

    @Override
    public int getItemCount() {
      return items.size();
    }
  }
}
