/*
 * Binds the dialog_root layout. inflate expands the layout without attaching it and passes its
 * root to bind, which checks that the icon, content, OK and title views are present before
 * building the binding. Only the ConstraintLayout root is kept in a field, so callers reach the
 * child views through getRoot().
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privovio.basebusiness.BaseBusinessIds;
import com.privovio.basebusiness.LayoutIds;

public final class DialogRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogRootBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView contentText, @NonNull TextView okText, @NonNull TextView titleText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRootBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means bind receives the dialog's own root, not the parent,
    // whether or not it is attached afterwards.
    View root = inflater.inflate(LayoutIds.dialog_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRootBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The four lookups run in order, and the first missing one decides which id name appears in
    // the exception.
    missingId: {
      id = BaseBusinessIds.ivIcon;
      ImageView iconView = (ImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = BaseBusinessIds.tvContent;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = BaseBusinessIds.tvOK;
      TextView okText = (TextView) rootView.findViewById(id);
      if (okText == null) {
        break missingId;
      }

      id = BaseBusinessIds.tvTitle;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // All four children have been found by this point; the cast still throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new DialogRootBinding((ConstraintLayout) rootView, iconView, contentText, okText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
