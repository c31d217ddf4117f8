/*
 * Binds the announcement dialog layout to typed fields. inflate expands the layout without
 * attaching it and hands its root to bind, which resolves six children in a fixed order (close
 * icon, icon, content, more, OK, title) and throws on the first one that is absent. The root must
 * be a ConstraintLayout, and after a successful bind every public field is non-null.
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

public final class DialogAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView titleText;

  private DialogAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView iconView, @NonNull TextView contentText,
      @NonNull TextView moreText, @NonNull TextView okText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.iconView = iconView;
    this.contentText = contentText;
    this.moreText = moreText;
    this.okText = okText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given, so bind always receives the
    // dialog layout's own root rather than the parent.
    View root = inflater.inflate(LayoutIds.dialog_announcement, parent, false);
    // Attaching happens only after inflation and before bind; it does not change which view
    // becomes the binding's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnouncementBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The checks run in declaration order, so if both tvMore and tvTitle are missing, the
    // exception names tvMore, the earlier one.
    missingId: {
      id = BaseBusinessIds.ivClose;
      ImageView closeButton = (ImageView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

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

      id = BaseBusinessIds.tvMore;
      TextView moreText = (TextView) rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      id = BaseBusinessIds.tvOK;
      // In this layout the tvOK id is read as a TextView, while the expire dialog casts the same
      // id to Button; the id is shared, but the type depends on the layout being bound.
      TextView okText = (TextView) rootView.findViewById(id);
      if (okText == null) {
        break missingId;
      }

      id = BaseBusinessIds.tvTitle;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view exception.
      return new DialogAnnouncementBinding((ConstraintLayout) rootView, closeButton, iconView,
          contentText, moreText, okText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
