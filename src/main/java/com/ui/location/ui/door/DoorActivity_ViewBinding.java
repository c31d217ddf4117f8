/*
 * Binds DoorActivity's tab layout, pager and status view by view id from the given root view, and
 * clears those references on unbind.
 */
package com.ui.location.ui.door;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.google.android.material.tabs.TabLayout;
import com.ui.location.R;

public class DoorActivity_ViewBinding implements Unbinder {
  private DoorActivity target;

  public DoorActivity_ViewBinding(DoorActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'mStatusView'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    DoorActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call; the fields are reset so
    // the activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mStatusView = null;
  }
}
