/*
 * Binds a layout with a LinearLayout root that holds a status view, tabs and a ViewPager. inflate
 * always delegates to bind. bind checks six children in order and throws NullPointerException with
 * the resource name of the first one absent, so any returned binding has all of them.
 */
package com.privovio.network.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.classic.common.MultipleStatusView;
import com.privovio.basebusiness.ui.tab.Tabs;
import com.privovio.network.NetworkLayouts;
import com.privovio.network.ViewIds;

public final class ActivityIotWifiBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final MultipleStatusView statusView;

  public final Tabs tabs;

  public final ViewPager viewPager;

  /**
   * Receives division, toolbar and tvTitle only because bind checks them; they are not stored.
   */
  private ActivityIotWifiBinding(LinearLayout rootView, View division, MultipleStatusView statusView,
      Tabs tabs, Toolbar toolbar, TextView tvTitle, ViewPager viewPager) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityIotWifiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityIotWifiBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the root to the parent afterwards only when asked; that
    // path needs a non-null parent.
    View root = inflater.inflate(NetworkLayouts.network_activity_iot_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks division, statusView, tabs, toolbar, tvTitle and viewPager in that order; the first
   * null one decides which id is named in the exception.
   */
  public static ActivityIotWifiBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.division;
      View division = rootView.findViewById(id);
      if (division == null) {
        break missingId;
      }

      id = ViewIds.statusView;
      MultipleStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      Tabs tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityIotWifiBinding((LinearLayout) rootView, division, statusView, tabs,
          toolbar, tvTitle, viewPager);
    }
    // id still holds the failed lookup's value here, because the break leaves the labeled block
    // before id is reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
