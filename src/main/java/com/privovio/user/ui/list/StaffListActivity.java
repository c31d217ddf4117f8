package com.privovio.user.ui.list;

import android.os.Bundle;

import com.privovio.user.LayoutIds;
import com.privovio.user.StringResourceIds;
import com.privovio.user.ViewIds;

import app.resources.BaseActivity;

/**
 * The members of one team ("/staff/list"): with showAllKey it lists every member, otherwise it is
 * the team-leader picker, which returns the chosen member under "selected_staff". The extras
 * (dataKey, selectedKey, departmentIdKey, showAllKey) are handed to StaffListFragment as its
 * arguments, which StaffListModule reads.
 */
public class StaffListActivity extends BaseActivity {
  public static final String dataKey = "EXTRA_STAFF_LIST";
  public static final String selectedKey = "EXTRA_SELECTED_STAFF";
  public static final String departmentIdKey = "EXTRA_DEPARTMENT";
  public static final String showAllKey = "EXTRA_SHOW_ALL";

  @Override
  public int getLayoutId() {
    return LayoutIds.user_activity_staff_list;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    boolean showAll = getIntent().getBooleanExtra(showAllKey, false);
    setTitle(showAll ? StringResourceIds.user_profile_team : StringResourceIds.user_group_leader);
    if (savedInstanceState == null) {
      StaffListFragment fragment = new StaffListFragment();
      fragment.setArguments(getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle());
      getSupportFragmentManager().beginTransaction().replace(ViewIds.container, fragment).commit();
    }
  }
}
