/*
 * Wraps a row whose only required child is a MarkSwitch, exposed as switcher. bind finds it under
 * the given root and, if it is absent, throws a NullPointerException naming its id.
 */
package com.ui.access.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ui.access.AccessIds;
import com.ui.access.ui.base.widget.MarkSwitch;

public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MarkSwitch switcher;

  private SwitchItemBinding(@NonNull ConstraintLayout rootView, @NonNull MarkSwitch switcher) {
    this.rootView = rootView;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = AccessIds.switcher;
      MarkSwitch switcher = rootView.findViewById(id);
      if (switcher == null) {
        break missingId;
      }

      // The cast runs only after the switch is found. A root that holds a switch but is not a
      // ConstraintLayout therefore fails with ClassCastException, not with the missing-view
      // message.
      return new SwitchItemBinding((ConstraintLayout) rootView, switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
