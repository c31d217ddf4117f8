/*
 * Screen for one door: it shows a loading state and then, once the presenter reports the door's
 * devices, builds a tabbed pager whose pages depend on permission checks. The door is read from
 * the launching intent in onCreate. Preferences and the permission checker are field-injected
 * during initLayout. showDoorTabs fills the fragments list and the tabTitles array in parallel,
 * index for index, and only then attaches DoorPagerAdapter, which reads both. A logs page is added
 * only when the router supplies a log service.
 */
package com.ui.location.ui.door;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.android.material.tabs.TabLayout;
import com.ui.location.R;
import com.ui.location.ViewIds;
import com.ui.location.di.LocationComponentProvider;
import com.ui.location.ui.door.devices.DoorDevicesFragment;
import com.ui.location.ui.door.live.DoorLiveFragment;
import com.ui.location.ui.door.settings.DoorSettingsFragment;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.device.DeviceInfo;
import app.logs.LogApi;
import app.mvp.MvpActivity;
import app.permission.policy.PermissionPolicyApi;
import app.core.router.Router;

import java.util.ArrayList;
import java.util.List;

public class DoorActivity extends MvpActivity<DoorPresenter> implements DoorView {
    @BindView(ViewIds.tabLayout)
    TabLayout tabLayout;
    @BindView(ViewIds.viewPager)
    ViewPager viewPager;
    @BindView(ViewIds.statusView)
    MultipleStatusView mStatusView;

    private LogApi doorLogService;

    AppPreferences appPreferences;
    PermissionChecker permissionManager;
    Door door;

    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles;

    @Override
    public int getLayoutId() {
        return R.layout.activity_door;
    }

    @Override
    protected boolean isLightStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    protected void initLayout() {
        // Requests injection from the location component; showDoorTabs relies on appPreferences
        // and permissionManager having been set here.
        LocationComponentProvider.INSTANCE.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry an EXTRA_DOOR parcelable, because the next line dereferences it
        // for the title; DoorModule reads the same extra for the presenter.
        door = getIntent().getParcelableExtra("EXTRA_DOOR");
        setTitle(door.getName());
        // showDoorTabs checks this service for null and skips the logs page when it is missing.
        doorLogService = Router.getService(LogApi.class, "/singleton", getApplicationContext());
    }

    @Override
    public void showDoorTabs(boolean remoteLiveEnable, boolean permissionEnable, String controllerId, ArrayList<DeviceInfo> models) {
        // Replaces the loading state that showLoading started.
        mStatusView.showContent();
        appPreferences.commit();
        // Each permitted section appends its titles and its fragments in the same order, so title
        // i stays paired with fragment i for getPageTitle and getItem.
        ArrayList<String> titles = new ArrayList<>();
        if (remoteLiveEnable && permissionManager.isRemoteViewAllowed(true, null)) {
            titles.add(getString(R.string.uum_door_live));
            fragments.add(DoorLiveFragment.newInstance(door));
        }
        if (doorLogService != null && permissionManager.isSystemLogViewAllowed(true, null)) {
            titles.add(getString(R.string.uum_door_logs));
            fragments.add(doorLogService.getDoorLogFragment(door));
        }
        // Door details adds three pages at once (permissions, devices, settings); the settings
        // page also receives the controller id and the device list.
        if (permissionManager.isDoorDetailsViewAllowed(true, null)) {
            titles.add(getString(R.string.uum_door_permission));
            titles.add(getString(R.string.uum_door_devices));
            titles.add(getString(R.string.uum_door_manage));
            PermissionPolicyApi policyService = Router.getService(PermissionPolicyApi.class, "/singleton", DoorActivity.this);
            fragments.add(policyService.newDoorPermissionFragment(door, permissionEnable));
            fragments.add(DoorDevicesFragment.newInstance(door));
            fragments.add(DoorSettingsFragment.newInstance(door, controllerId, models));
        }
        tabTitles = titles.toArray(new String[titles.size()]);
        // Tab bar style follows the page count: 0 or 1 hides it, 2 to 4 uses fixed tabs, and 5
        // uses scrollable tabs. Example: live, logs and details all allowed gives 1 + 1 + 3 = 5
        // titles, so the tabs scroll.
        if (tabTitles.length < 2) {
            tabLayout.setVisibility(View.GONE);
        } else if (tabTitles.length <= 4) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // Tab labels come from the adapter's page titles, so tabTitles has to be filled before the
        // adapter is set.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new DoorPagerAdapter(getSupportFragmentManager()));
        // A limit of 5 is the most pages this method can add, so every page stays in memory while
        // switching tabs.
        viewPager.setOffscreenPageLimit(5);
    }

    @Override
    public void showLoading() {
        mStatusView.showLoading();
    }

    /**
     * Serves pages directly from the activity's fragments list and tabTitles array, so both must
     * be populated before this adapter is created.
     */
    class DoorPagerAdapter extends FragmentPagerAdapter {

        public DoorPagerAdapter(FragmentManager fm) {
            // 1: only the current fragment is resumed
            super(fm, 1);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
