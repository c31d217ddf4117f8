/*
 * Looks up the fragment's tab layout and view pager by id in its root view and assigns them to its
 * fields. unbind clears both fields and may be called only once.
 */
package com.privovio.identification.ui.nfcmanager.cards;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.privovio.basebusiness.ui.tablayout.DslTabLayout;
import com.privovio.identification.ViewIds;

public class NfcManageByCardFragment_ViewBinding implements Unbinder {
  private NfcManageByCardFragment target;

  public NfcManageByCardFragment_ViewBinding(NfcManageByCardFragment target, View source) {
    this.target = target;

    // Throws when a view is missing or is not of the expected class.
    target.tab_layout = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tab_layout, "field 'tab_layout'", DslTabLayout.class);
    target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NfcManageByCardFragment target = this.target;
    // A cleared target marks this binding as used, so a repeated call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.viewPager = null;
  }
}
