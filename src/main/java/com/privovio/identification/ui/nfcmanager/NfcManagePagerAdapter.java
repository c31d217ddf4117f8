/*
 * Backs a fragment ViewPager with a fixed set of pages. The constructor copies the map's keys and
 * values into two parallel lists, and each callback reads them by the same position.
 */
package com.privovio.identification.ui.nfcmanager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One page per entry of the map, in insertion order; the key is the page title.
 */
public class NfcManagePagerAdapter extends FragmentPagerAdapter {
  private final List<String> titles;
  private final List<Fragment> fragments;

  public NfcManagePagerAdapter(FragmentManager fm, LinkedHashMap<String, Fragment> pages) {
    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen; the other pages stay
    // at most started.
    super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    // Both lists come from the same LinkedHashMap in its order, so index 2 of titles names index 2
    // of fragments. They are copies, so later changes to the map do not change the pages.
    this.titles = new ArrayList<>(pages.keySet());
    this.fragments = new ArrayList<>(pages.values());
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }
}
