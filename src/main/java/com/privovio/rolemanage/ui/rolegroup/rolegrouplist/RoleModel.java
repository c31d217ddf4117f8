/*
 * Epoxy model for one role row. It shows the role's key, a count and an admin or custom avatar,
 * and mode decides whether taps on the row, rename and delete reach a RoleActionListener. The
 * public fields must be set before binding; bind leaves the views untouched when role is null. The
 * click consumers read listener and role when each click arrives, not when bind runs.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.daimajia.swipe.SwipeLayout;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleManageDrawableRes;
import com.privovio.rolemanage.RoleManageStrings;
import com.privovio.rolemanage.ViewIds;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public abstract class RoleModel extends EpoxyModelWithHolder<RoleModel.Holder> {

  /**
   * True picks the admin avatar; false picks the custom-role avatar.
   */
  public boolean admin;
  /**
   * Shown as decimal text in tvValue, except in mode 1, which replaces it with the added label,
   * and in modes 2 and 3, which hide tvValue.
   */
  public int count;
  /**
   * A null or empty key shows as an empty label.
   */
  public String key;
  public Role role;
  public RoleModel.RoleActionListener listener;
  /**
   * Honoured only in mode 0; every other handled mode forces swipe off.
   */
  public boolean swipeEnabled;
  /**
   * 0 enables row, rename and delete taps. 1 masks the row and shows the added label. 2 masks the
   * row and hides the value. 3 allows only the row tap. The switch has no default, so any other
   * value keeps the listeners and visibility left by an earlier bind of the holder.
   */
  public int mode;

  private void bindItemClick(RoleModel.Holder h) {
    // throttleFirst passes the first click and drops further clicks for 1500 ms. For example, taps
    // at 0 ms and 800 ms fire onItemClick once; a tap at 1600 ms fires it again.
    RxView.clicks(h.itemView).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
      @Override
      public void accept(Object o) {
        if (listener != null) {
          listener.onItemClick(role);
        }
      }
    });
  }

  @Override
  public void bind(RoleModel.Holder h) {
    super.bind(h);

    // With no role, nothing is set or wired, and the holder keeps whatever a previous bind put
    // into it.
    if (role == null) {
      return;
    }
    h.tvKey.setText(TextUtils.isEmpty(key) ? "" : key);
    // Set for every mode here. Mode 0 writes the same text again, and mode 1 overwrites it with
    // the added label.
    h.tvValue.setText(String.valueOf(count));
    h.ivAvatar.setImageResource(admin ?
        RoleManageDrawableRes.ic_admin_role : RoleManageDrawableRes.ic_custom_role);


    switch (mode) {
      case 0: // default mode
        h.tvValue.setVisibility(View.VISIBLE);
        h.masked.setVisibility(View.GONE);
        h.tvValue.setText(String.valueOf(count));
        bindItemClick(h);

        // The swipe that exposes rename and delete follows the model's swipeEnabled flag only in
        // this mode.
        h.swipeLayout.setSwipeEnabled(swipeEnabled);
        RxView.clicks(h.tvRename).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
          @Override
          public void accept(Object o) {
            if (listener != null) {
              listener.onRename(role);
            }
          }
        });
        RxView.clicks(h.tvDelete).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
          @Override
          public void accept(Object o) {
            if (listener != null) {
              listener.onDelete(role);
            }
          }
        });
        break;
      // Modes 2 and 1 clear the click handlers, so masked rows do not respond to taps.
      case 2:
        // Passing null drops any click listener that RxView.clicks installed during an earlier
        // mode 0 or mode 3 bind of this holder.
        h.itemView.setOnClickListener(null);
        h.tvRename.setOnClickListener(null);
        h.tvDelete.setOnClickListener(null);
        h.swipeLayout.setSwipeEnabled(false);
        h.tvValue.setVisibility(View.GONE);
        h.masked.setVisibility(View.VISIBLE);
        break;
      case 1: // already added
        h.itemView.setOnClickListener(null);
        h.tvRename.setOnClickListener(null);
        h.tvDelete.setOnClickListener(null);
        h.swipeLayout.setSwipeEnabled(false);
        // Unlike mode 2, the value stays visible here so it can carry the added label.
        h.tvValue.setVisibility(View.VISIBLE);
        h.tvValue.setText(RoleManageStrings.rm_added);
        h.masked.setVisibility(View.VISIBLE);
        break;
      // Row taps stay active, but rename and delete are not wired in this mode and swipe is turned
      // off.
      case 3:
        h.swipeLayout.setSwipeEnabled(false);
        h.tvValue.setVisibility(View.GONE);
        bindItemClick(h);
        h.masked.setVisibility(View.GONE);
        break;
    }
  }

  /**
   * Views of one role row, filled by ButterKnife.bind in bindView. Its itemView field is the inner
   * content view, not the root that Epoxy passes in.
   */
  static class Holder extends EpoxyHolder {
    @BindView(ViewIds.tvRename)
    TextView tvRename;

    @BindView(ViewIds.tvDelete)
    TextView tvDelete;

    @BindView(ViewIds.llDelete)
    LinearLayout llDelete;

    @BindView(ViewIds.spacer)
    View spacer;

    @BindView(ViewIds.ivAvatar)
    ImageView ivAvatar;

    @BindView(ViewIds.ivArrow)
    ImageView ivArrow;

    @BindView(ViewIds.tvValue)
    TextView tvValue;

    @BindView(ViewIds.tvKey)
    TextView tvKey;

    @BindView(ViewIds.swipeLayout)
    SwipeLayout swipeLayout;

    @BindView(ViewIds.contentView)
    View itemView;

    @BindView(ViewIds.masked)
    View masked;

    @Override
    protected void bindView(View itemView) {
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Each callback receives the model's role as it stands at click time, and only after passing the
   * 1500 ms throttle.
   */
  public interface RoleActionListener {
    void onRename(Role role);

    void onDelete(Role role);

    void onItemClick(Role role);
  }
}
