/*
 * Builds three NfcManageFragment pages (data types 0, 1 and 3) with one text tab per page, in the
 * same order. It then wires the tab layout to the view pager. When the presenter delivers counts,
 * showGeneralInfo rewrites each tab title with its count. This relies on tab index i being page i.
 */
package com.privovio.identification.ui.nfcmanager;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.privovio.basebusiness.ui.tablayout.DslTabLayout;
import com.privovio.data.models.nfc.NfcGeneralInfo;
import com.privovio.identification.LayoutRes;
import com.privovio.identification.StringResIds;
import com.privovio.identification.StyleIds;
import com.privovio.identification.ViewIds;
import com.privovio.identification.di.IdentificationComponentFactory;

import java.util.LinkedHashMap;

import app.mvp.MvpFragment;

/**
 * Workers by their NFC cards in three tabs (all, without a card, lost), each tab title carrying
 * the count the presenter loads.
 */
public class NfcManageByUserFragment extends MvpFragment<NfcManageByUserPresenter> implements NfcManageByUserView {

  private DslTabLayout tabLayout;

  @Override
  protected void initLayout() {
    IdentificationComponentFactory.INSTANCE.inject(this);
  }

  @Override
  public int getLayoutId() {
    return LayoutRes.identification_fragment_nfc_manage_by_user;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    tabLayout = view.findViewById(ViewIds.tab_layout);
    ViewPager viewPager = view.findViewById(ViewIds.viewPager);
    // Insertion order fixes the order of both tabs and pages. The titles must differ, or a later
    // page would overwrite an earlier one.
    LinkedHashMap<String, Fragment> pages = new LinkedHashMap<>();
    // The list types are 0, 1 and 3, while their tab indexes are 0, 1 and 2; showGeneralInfo uses
    // the tab indexes.
    pages.put(getString(StringResIds.uum_nfc_status_tab_all), NfcManageFragment.newInstance(0, false, false, "", ""));
    pages.put(getString(com.privovio.identification.R.string.identification_nfc_tab_not_set), NfcManageFragment.newInstance(1, false, false, "", ""));
    pages.put(getString(StringResIds.uum_nfc_manage_lost), NfcManageFragment.newInstance(3, false, false, "", ""));
    for (String title : pages.keySet()) {
      TextView tab = new TextView(getContext());
      tab.setText(title);
      tab.setGravity(Gravity.CENTER);
      tab.setTextAppearance(StyleIds.TabCommonItemStyle);
      tabLayout.addView(tab);
    }
    viewPager.setAdapter(new NfcManagePagerAdapter(getChildFragmentManager(), pages));
    // A limit of 3 keeps all three pages alive, so switching tabs does not reload them.
    viewPager.setOffscreenPageLimit(3);
    // Selecting a tab moves the pager to the same index.
    tabLayout.setupViewPager((fromIndex, toIndex) -> viewPager.setCurrentItem(toIndex));
  }

  @Override
  public void showGeneralInfo(NfcGeneralInfo info) {
    // Each title is rebuilt from its string resource, so repeated calls do not stack counts.
    setTabTitle(0, StringResIds.uum_nfc_status_tab_all, info.getTotal());
    setTabTitle(1, com.privovio.identification.R.string.identification_nfc_tab_not_set, info.getUnregister_count());
    setTabTitle(2, StringResIds.uum_nfc_manage_lost, info.getDisabled_count());
  }

  private void setTabTitle(int index, int titleRes, int count) {
    TextView tab = (TextView) tabLayout.getChildAt(index);
    // Negative counts are shown as 0; for example, -1 shown on the lost tab reads as 0.
    tab.setText(getString(StringResIds.uum_nfc_status_tab_format, getString(titleRes), Math.max(count, 0)));
  }
}
