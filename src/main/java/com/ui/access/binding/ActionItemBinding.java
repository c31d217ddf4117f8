/*
 * Wraps an inflated action row so callers reach its root and its text view through typed fields
 * instead of repeated lookups. bind checks the one required child and, when that child is absent,
 * fails fast with the child's resource name.
 */
package com.ui.access.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ui.access.AccessIds;

public final class ActionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvAction;

  private ActionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The root itself serves as layout, so only tvAction is searched for. A root that is not a
    // ConstraintLayout fails here with ClassCastException rather than with the missing-view error.
    missingId: {
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = AccessIds.tvAction;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      return new ActionItemBinding((ConstraintLayout) rootView, layout, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
