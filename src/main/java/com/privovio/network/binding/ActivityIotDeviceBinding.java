/*
 * Binds a layout whose root is a LinearLayout. The inflate methods inflate the layout and hand the
 * root to bind. bind finds each required child view by id in a fixed order and throws on the first
 * one that is missing. As a result, a returned binding always holds non-null views, and the ones
 * the screen uses are exposed as final fields.
 */
package com.privovio.network.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovio.network.NetworkLayouts;
import com.privovio.network.ViewIds;

public final class ActivityIotDeviceBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The layout's outermost view; bind casts the root it was given to LinearLayout, so a layout
   * with a different root type fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Only these public fields are kept. clMac, clStatus, clSubmittedBy, clTime, llAction, toolbar,
   * tvTitle, tvNameTitle and tvTypeTitle are looked up in bind only to confirm that they exist.
   */
  public final ConstraintLayout clName;

  public final ConstraintLayout clType;

  public final ImageView ivAvatar;

  public final ImageView ivDevice;

  public final ImageView ivName;

  public final ImageView ivType;

  public final TextView tvApprove;

  public final TextView tvDelete;

  public final TextView tvDeny;

  public final TextView tvDisable;

  public final TextView tvEnable;

  public final TextView tvMac;

  public final TextView tvName;

  public final TextView tvStatus;

  public final TextView tvSubmittedBy;

  public final TextView tvTime;

  public final TextView tvType;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityIotDeviceBinding(LinearLayout rootView, ConstraintLayout clMac,
      ConstraintLayout clName, ConstraintLayout clStatus, ConstraintLayout clSubmittedBy,
      ConstraintLayout clTime, ConstraintLayout clType, ImageView ivAvatar, ImageView ivDevice,
      ImageView ivName, ImageView ivType, LinearLayout llAction, Toolbar toolbar,
      TextView tvApprove, TextView tvDelete, TextView tvDeny, TextView tvDisable, TextView tvEnable,
      TextView tvMac, TextView tvName, TextView tvNameTitle, TextView tvStatus,
      TextView tvSubmittedBy, TextView tvTime, TextView tvTitle, TextView tvType,
      TextView tvTypeTitle) {
    this.rootView = rootView;
    this.clName = clName;
    this.clType = clType;
    this.ivAvatar = ivAvatar;
    this.ivDevice = ivDevice;
    this.ivName = ivName;
    this.ivType = ivType;
    this.tvApprove = tvApprove;
    this.tvDelete = tvDelete;
    this.tvDeny = tvDeny;
    this.tvDisable = tvDisable;
    this.tvEnable = tvEnable;
    this.tvMac = tvMac;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvSubmittedBy = tvSubmittedBy;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  public static ActivityIotDeviceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityIotDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false to inflate even when attaching, so the parent is used only for layout params
    // and the attach happens explicitly on the next line; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(NetworkLayouts.network_activity_iot_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order and stops at the first missing one,
   * reporting that id; all 26 children must be present for a binding to be returned.
   */
  public static ActivityIotDeviceBinding bind(View rootView) {
    // Holds the id currently being checked, so that after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: every null check breaks out of it, which skips the return and falls through
    // to the error path below.
    missingId: {
      id = ViewIds.clMac;
      ConstraintLayout clMac = rootView.findViewById(id);
      if (clMac == null) {
        break missingId;
      }

      id = ViewIds.clName;
      ConstraintLayout clName = rootView.findViewById(id);
      if (clName == null) {
        break missingId;
      }

      id = ViewIds.clStatus;
      ConstraintLayout clStatus = rootView.findViewById(id);
      if (clStatus == null) {
        break missingId;
      }

      id = ViewIds.clSubmittedBy;
      ConstraintLayout clSubmittedBy = rootView.findViewById(id);
      if (clSubmittedBy == null) {
        break missingId;
      }

      id = ViewIds.clTime;
      ConstraintLayout clTime = rootView.findViewById(id);
      if (clTime == null) {
        break missingId;
      }

      id = ViewIds.clType;
      ConstraintLayout clType = rootView.findViewById(id);
      if (clType == null) {
        break missingId;
      }

      id = ViewIds.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.ivDevice;
      ImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      id = ViewIds.ivName;
      ImageView ivName = rootView.findViewById(id);
      if (ivName == null) {
        break missingId;
      }

      id = ViewIds.ivType;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = ViewIds.llAction;
      LinearLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tvApprove;
      TextView tvApprove = rootView.findViewById(id);
      if (tvApprove == null) {
        break missingId;
      }

      id = ViewIds.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = ViewIds.tvDeny;
      TextView tvDeny = rootView.findViewById(id);
      if (tvDeny == null) {
        break missingId;
      }

      id = ViewIds.tvDisable;
      TextView tvDisable = rootView.findViewById(id);
      if (tvDisable == null) {
        break missingId;
      }

      id = ViewIds.tvEnable;
      TextView tvEnable = rootView.findViewById(id);
      if (tvEnable == null) {
        break missingId;
      }

      id = ViewIds.tvMac;
      TextView tvMac = rootView.findViewById(id);
      if (tvMac == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvNameTitle;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = ViewIds.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tvSubmittedBy;
      TextView tvSubmittedBy = rootView.findViewById(id);
      if (tvSubmittedBy == null) {
        break missingId;
      }

      id = ViewIds.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = ViewIds.tvTypeTitle;
      TextView tvTypeTitle = rootView.findViewById(id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // Reached only when every one of the 26 lookups found its view.
      return new ActivityIotDeviceBinding((LinearLayout) rootView, clMac, clName, clStatus,
          clSubmittedBy, clTime, clType, ivAvatar, ivDevice, ivName, ivType, llAction, toolbar,
          tvApprove, tvDelete, tvDeny, tvDisable, tvEnable, tvMac, tvName, tvNameTitle, tvStatus,
          tvSubmittedBy, tvTime, tvTitle, tvType, tvTypeTitle);
    }
    // Turns the numeric id into its resource name, so a layout lacking tvDeny, for example, yields
    // a message naming that view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException instead of a null result, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
