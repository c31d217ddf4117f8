/*
 * Builds the face management screen by injecting dependencies, inflating the bound layout, filling
 * a pager with two FaceManageFragment pages and joining it to the tab strip. The options menu adds
 * a search item that opens FaceIdSearchActivity.
 */
package com.privovio.identification.ui.facemanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.privovio.basebusiness.ui.pager.TabPagerAdapter;
import com.privovio.identification.MenuIds;
import com.privovio.identification.R;
import com.privovio.identification.StringResIds;
import com.privovio.identification.databinding.ActivityFaceManageBinding;
import com.privovio.identification.di.IdentificationComponentFactory;
import com.privovio.identification.ui.facemanage.FaceFragment.FaceManageFragment;

import java.util.ArrayList;
import java.util.List;

import app.resources.BaseActivity;

/**
 * Face IDs of the workers in two tabs (all workers, those without a registered face); the search
 * item opens FaceIdSearchActivity.
 */
public class FaceManageActivity extends BaseActivity {

  /**
   * The content comes from ActivityFaceManageBinding in onCreate.
   */
  @Override
  public int getLayoutId() {
    return 0;
  }

  @Override
  protected boolean isLightStatusBar() {
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so injected members are already set when the base
    // class starts its setup.
    IdentificationComponentFactory.INSTANCE.inject(this);
    super.onCreate(savedInstanceState);
    ActivityFaceManageBinding binding = ActivityFaceManageBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // fragments and titles are parallel lists: TabPagerAdapter pairs them by index, so they must
    // be added in the same order.
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    // Each page gets an empty first argument and a filter key, "All" here and "UnRegister" for the
    // second tab.
    fragments.add(FaceManageFragment.Companion.newInstance("", "All"));
    titles.add(getString(R.string.identification_face_tab_all));
    fragments.add(FaceManageFragment.Companion.newInstance("", "UnRegister"));
    titles.add(getString(StringResIds.identification_worker_unregistered));
    binding.viewPager.setAdapter(new TabPagerAdapter(fragments, titles, getSupportFragmentManager()));
    // A limit of 2 covers every other page of this two-page pager, so neither tab's fragment is
    // torn down while switching.
    binding.viewPager.setOffscreenPageLimit(2);
    // The tabs are linked only after the adapter is set, so they can read the page titles.
    binding.tabs.setupViewPager(binding.viewPager);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(MenuIds.menu_faceid_manage, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.item_search) {
      startActivity(new Intent(this, FaceIdSearchActivity.class));
      // Returning true consumes the search item, so the base class never handles it.
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
