/*
 * Wraps a port row with a port icon, an arrow, a port label and an extra text line. The root
 * ConstraintLayout is exposed twice, through getRoot and as layout. bind validates the four
 * children in order and throws on the first absent one, giving its resource name.
 */
package com.ui.access.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ui.access.AccessIds;

public final class PortItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivPort;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvPort;

  private PortItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull ImageView ivArrow, @NonNull ImageView ivPort, @NonNull TextView tvExtra,
      @NonNull TextView tvPort) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivArrow = ivArrow;
    this.ivPort = ivPort;
    this.tvExtra = tvExtra;
    this.tvPort = tvPort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The root doubles as layout; it must be a ConstraintLayout, or this cast throws
      // ClassCastException before any lookup runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = AccessIds.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // Example: with ivArrow present and ivPort absent, id is left at AccessIds.ivPort and the
      // message names ivPort. In that case tvExtra and tvPort are never searched.
      id = AccessIds.ivPort;
      ImageView ivPort = rootView.findViewById(id);
      if (ivPort == null) {
        break missingId;
      }

      id = AccessIds.tvExtra;
      TextView tvExtra = rootView.findViewById(id);
      if (tvExtra == null) {
        break missingId;
      }

      id = AccessIds.tvPort;
      TextView tvPort = rootView.findViewById(id);
      if (tvPort == null) {
        break missingId;
      }

      return new PortItemBinding((ConstraintLayout) rootView, layout, ivArrow, ivPort, tvExtra,
          tvPort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
