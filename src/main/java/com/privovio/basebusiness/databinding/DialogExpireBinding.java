/*
 * Binds the expiry dialog layout to typed fields. inflate expands the layout without attaching it
 * and delegates to bind, which resolves nine children by id in order and throws an exception
 * naming the first one that is missing. Unlike the announcement dialog, the OK control here is a
 * Button, and there are separate prefix, operation and suffix text views next to the content text.
 * The root must be a ConstraintLayout, and the public fields are fixed once the constructor has
 * run.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privovio.basebusiness.BaseBusinessIds;
import com.privovio.basebusiness.LayoutIds;

public final class DialogExpireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView operationText;

  @NonNull
  public final TextView prefixText;

  @NonNull
  public final TextView suffixText;

  @NonNull
  public final TextView titleText;

  private DialogExpireBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView titleImage, @NonNull LinearLayout contentLayout,
      @NonNull TextView contentText, @NonNull Button okButton, @NonNull TextView operationText,
      @NonNull TextView prefixText, @NonNull TextView suffixText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleImage = titleImage;
    this.contentText = contentText;
    this.okButton = okButton;
    this.operationText = operationText;
    this.prefixText = prefixText;
    this.suffixText = suffixText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpireBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the returned view is the dialog layout itself;
    // attaching, if asked for, is done afterwards by addView.
    View root = inflater.inflate(LayoutIds.dialog_expire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpireBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The order of lookups matters only for the error message: if tvOK and tvTitle are both
    // absent, tvOK is the one reported.
    missingId: {
      id = BaseBusinessIds.ivClose;
      ImageView closeButton = (ImageView) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = BaseBusinessIds.ivTitle;
      ImageView titleImage = (ImageView) rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      // llContent must be present for bind to succeed, just like the other children.
      id = BaseBusinessIds.llContent;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = BaseBusinessIds.tvContent;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = BaseBusinessIds.tvOK;
      // tvOK must resolve to a Button or a subclass of it; a plain TextView with this id would
      // raise ClassCastException rather than the missing-view exception.
      Button okButton = (Button) rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = BaseBusinessIds.tvOperation;
      TextView operationText = (TextView) rootView.findViewById(id);
      if (operationText == null) {
        break missingId;
      }

      id = BaseBusinessIds.tvPrefix;
      TextView prefixText = (TextView) rootView.findViewById(id);
      if (prefixText == null) {
        break missingId;
      }

      id = BaseBusinessIds.tvSuffix;
      TextView suffixText = (TextView) rootView.findViewById(id);
      if (suffixText == null) {
        break missingId;
      }

      id = BaseBusinessIds.tvTitle;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a wrong root type surfaces as
      // ClassCastException only when no child is missing.
      return new DialogExpireBinding((ConstraintLayout) rootView, closeButton, titleImage,
          contentLayout, contentText, okButton, operationText, prefixText, suffixText, titleText);
    }
    // getResourceName returns the package:type/entry form of the id, so the message names the
    // exact id resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
