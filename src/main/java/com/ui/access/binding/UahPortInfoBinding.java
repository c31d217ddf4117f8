/*
 * Inflates or wraps the port info screen and resolves fourteen children from it: five dividers, a
 * device image, a toolbar and seven texts. Both inflate overloads end in bind, which checks every
 * child in a fixed order and throws on the first absent one. The layout must therefore define all
 * fourteen ids. The device image, divider3 and the name, status, actions, configure and restart
 * texts are exposed as fields.
 */
package com.ui.access.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ui.access.AccessIds;
import com.ui.access.AccessLayoutIds;

public final class UahPortInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvActions;

  @NonNull
  public final TextView tvConfigure;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvStatus;

  private UahPortInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull ImageView ivDevice, @NonNull Toolbar toolbar,
      @NonNull TextView tvActions, @NonNull TextView tvConfigure, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvRestart, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider3 = divider3;
    this.ivDevice = ivDevice;
    this.tvActions = tvActions;
    this.tvConfigure = tvConfigure;
    this.tvName = tvName;
    this.tvRestart = tvRestart;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UahPortInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is built without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UahPortInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, and attaching happens below through addView. Passing
    // parent still lets the inflater build layout params for the root. A true attachToParent
    // therefore requires a non-null parent.
    View root = inflater.inflate(AccessLayoutIds.access_activity_uah_port_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UahPortInfoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The five divider lookups come first, so a layout missing both a divider and a text view
      // reports the divider.
      id = AccessIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = AccessIds.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = AccessIds.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = AccessIds.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = AccessIds.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = AccessIds.ivDevice;
      ImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      // findViewById returns its generic type cast to the assigned variable. A view with this id
      // that is not an AndroidX Toolbar throws ClassCastException here instead of reaching the
      // missing-view branch.
      id = AccessIds.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = AccessIds.tvActions;
      TextView tvActions = rootView.findViewById(id);
      if (tvActions == null) {
        break missingId;
      }

      id = AccessIds.tvConfigure;
      TextView tvConfigure = rootView.findViewById(id);
      if (tvConfigure == null) {
        break missingId;
      }

      id = AccessIds.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = AccessIds.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = AccessIds.tvRestart;
      TextView tvRestart = rootView.findViewById(id);
      if (tvRestart == null) {
        break missingId;
      }

      id = AccessIds.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = AccessIds.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching here means all fourteen lookups succeeded. The root cast then requires the
      // layout's top view to be a ConstraintLayout.
      return new UahPortInfoBinding((ConstraintLayout) rootView, divider, divider1, divider2,
          divider3, divider4, ivDevice, toolbar, tvActions, tvConfigure, tvDesc, tvName, tvRestart,
          tvStatus, tvTitle);
    }
    // id holds the last id assigned before the break. For example, it is AccessIds.tvRestart when
    // every view before tvRestart was found but tvRestart was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
