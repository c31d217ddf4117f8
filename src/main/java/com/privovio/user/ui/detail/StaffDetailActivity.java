/*
 * Shows one staff member: a header with the name and e-mail and, once the presenter's first full
 * result arrives, a two-tab pager of info and access fragments. showWorkerDetail builds the tabs
 * on its first call and updates them afterwards. showWorkerInfo and showWorkers only reach
 * fragments that already exist. Refresh, NFC tokens, avatar updates and the menu's more action are
 * passed to the presenter.
 */
package com.privovio.user.ui.detail;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.mvrx.MvRx;
import com.google.android.material.tabs.TabLayout;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.basebusiness.preferences.LocationPreferences;
import com.privovio.data.models.nfc.NfcToken;
import com.privovio.data.models.user.CompanyWorkerInfo;
import com.privovio.data.models.user.WorkerData;
import com.privovio.data.models.user.WorkerPermissionGroup;
import com.privovio.user.LayoutIds;
import com.privovio.user.MenuResourceIds;
import com.privovio.user.StringResourceIds;
import com.privovio.user.ViewIds;
import com.privovio.user.di.UserComponentProvider;
import com.privovio.user.factory.business.PrivilegeValidator;
import com.privovio.user.ui.detail.assign.UserAssignFragment;
import com.privovio.user.ui.detail.info.StaffInfoFragment;

import app.mvp.MvpActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One staff member's detail screen ("/user/detail", extra EXTRA_STAFF_ID): a header with the
 * name and team, and two tabs, the member's information (StaffInfoFragment) and what is assigned
 * to them (UserAssignFragment). StaffDetailPresenter loads the worker info and worker data and
 * runs the lifecycle actions; the tabs are created once the first load has arrived.
 */
public class StaffDetailActivity extends MvpActivity<StaffDetailPresenter> implements StaffDetailView {
  // Field names follow StaffDetailActivityInjector, which writes them.
  SessionManager userRepository;
  ErrorToaster settingsRepository;
  LocationPreferences userController;
  PrivilegeValidator permissionChecker;
  String staffId;

  private TextView tvName;
  private TextView tvDepartment;
  private ImageView ivAvatar;
  private TabLayout tabLayout;
  private ViewPager viewPager;

  private StaffInfoFragment infoFragment;
  private UserAssignFragment assignFragment;

  @Override
  protected void initLayout() {
    UserComponentProvider.INSTANCE.inject(this);
  }

  @Override
  public int getLayoutId() {
    return LayoutIds.user_activity_detail;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(StringResourceIds.user_personal_info_title);
    // showHeader checks the two text views for null, so a call before they are found only skips
    // the header.
    tvName = findViewById(ViewIds.tvName);
    tvDepartment = findViewById(ViewIds.tvDepartment);
    ivAvatar = findViewById(ViewIds.ivAvatar);
    tabLayout = findViewById(ViewIds.tab_layout);
    viewPager = findViewById(ViewIds.viewPager);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(MenuResourceIds.menu_staff_detail, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == ViewIds.menu_more) {
      // The lifecycle actions (suspend, deactivate, reset, delete...) of this member.
      presenter.showActionDialog(getSupportFragmentManager());
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /** Reloads everything (the info tab's retry asks for this). */
  public void refresh() {
    presenter.reload();
  }

  /** An NFC card read for this member: the presenter refreshes the worker data. */
  public void registerNfcToken(NfcToken token) {
    presenter.onNfcToken(token);
  }

  public String getStaffId() {
    return staffId;
  }

  @Override
  public void showEmptyState() {
    // An empty state shows the same loading indicator as showProgress.
    showLoading();
  }

  @Override
  public void showError() {
    dismissLoadingDialog();
    // Any failure reported here hides the loading dialog and shows the toaster's not-connected
    // error, whatever the cause.
    settingsRepository.showNotConnectedError();
  }

  @Override
  public void showWorkerInfo(CompanyWorkerInfo workerInfo) {
    showHeader(workerInfo);
    // Before the tabs exist only the header changes; the first showWorkerDetail supplies the
    // fragments.
    if (infoFragment != null) {
      infoFragment.updateCompanyWorkerInfo(workerInfo);
    }
    if (assignFragment != null) {
      assignFragment.updateWorkerInfo(workerInfo);
    }
  }

  @Override
  public void showWorkers(List<WorkerData> workers) {
    if (infoFragment != null) {
      infoFragment.setWorkerData(workers);
    }
    if (assignFragment != null) {
      assignFragment.updateWorkerData(workers);
    }
  }

  @Override
  public void showWorkerDetail(CompanyWorkerInfo workerInfo, List<WorkerData> workers, WorkerPermissionGroup permissionGroup) {
    // A missing worker info is handled like a load failure. Missing worker data becomes an empty
    // list, so the fragments always get a list.
    if (workerInfo == null) {
      showError();
      return;
    }
    List<WorkerData> data = workers != null ? workers : new ArrayList<>();
    showHeader(workerInfo);
    // infoFragment marks whether the tabs exist. The first call creates both fragments and the
    // adapter, and every later call updates them in place instead of replacing the pager.
    if (infoFragment == null) {
      infoFragment = StaffInfoFragment.create(staffId);
      infoFragment.displayWorkerInfo(workerInfo, data);
      assignFragment = new UserAssignFragment();
      Bundle args = new Bundle();
      // The assign tab gets its starting data as MvRx arguments under KEY_ARG, set before the
      // fragment goes into the pager.
      args.putParcelable(MvRx.KEY_ARG, new UserAssignFragment.Arguments(workerInfo, data));
      assignFragment.setArguments(args);
      List<Fragment> fragments = new ArrayList<>();
      fragments.add(infoFragment);
      fragments.add(assignFragment);
      // Titles follow the order of the fragments list, info first and access second. Changing one
      // order without the other mislabels the tabs.
      List<String> titles = new ArrayList<>();
      titles.add(getString(StringResourceIds.user_information_title));
      titles.add(getString(StringResourceIds.uum_access));
      viewPager.setAdapter(new TabPagerAdapter(fragments, titles, getSupportFragmentManager()));
      tabLayout.setupWithViewPager(viewPager);
    } else {
      infoFragment.displayWorkerInfo(workerInfo, data);
      // Later results push the info and the data separately into the assign tab, which got them
      // only as arguments when it was created.
      assignFragment.updateWorkerInfo(workerInfo);
      assignFragment.updateWorkerData(data);
    }
  }

  private void showHeader(CompanyWorkerInfo workerInfo) {
    if (tvName != null) {
      tvName.setText(workerInfo.getName());
    }
    if (tvDepartment != null) {
      // The second header line shows the worker's e-mail.
      tvDepartment.setText(workerInfo.getEmail());
    }
  }

  @Override
  public void showAvatar(File f) {
    // The avatar image itself is loaded by the header from the worker info on the next reload.
  }

  @Override
  public void showErrorMessage(String error) {
    dismissLoadingDialog();
    Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showProgress() {
    showLoading();
  }

  @Override
  public void hideLoading() {
    dismissLoadingDialog();
  }

  @Override
  public void onAvatarUpdated() {
    // A new avatar is shown by asking the presenter to reload, as refresh does.
    presenter.reload();
  }
}
