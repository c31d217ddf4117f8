/*
 * Wraps a version row. bind looks up an image and four text views under the root in a fixed order
 * and builds the binding only when all are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing view. The root ConstraintLayout is exposed by
 * getRoot and as layout, alongside the badge image and three of the texts.
 */
package com.ui.access.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ui.access.AccessIds;

public final class VersionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivVersionBadge;

  @NonNull
  public final TextView tvFailReason;

  @NonNull
  public final TextView tvLatestVersion;

  @NonNull
  public final TextView tvVersion;

  private VersionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull ImageView ivVersionBadge, @NonNull TextView tvFailReason,
      @NonNull TextView tvLatestVersion, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionKey) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivVersionBadge = ivVersionBadge;
    this.tvFailReason = tvFailReason;
    this.tvLatestVersion = tvLatestVersion;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // layout is the root itself; a root of another type throws ClassCastException here, before
      // the first lookup.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = AccessIds.ivVersionBadge;
      ImageView ivVersionBadge = rootView.findViewById(id);
      if (ivVersionBadge == null) {
        break missingId;
      }

      id = AccessIds.tvFailReason;
      TextView tvFailReason = rootView.findViewById(id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = AccessIds.tvLatestVersion;
      TextView tvLatestVersion = rootView.findViewById(id);
      if (tvLatestVersion == null) {
        break missingId;
      }

      id = AccessIds.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // tvVersionKey is checked last, so its absence is reported only when the four views before
      // it were all found.
      id = AccessIds.tvVersionKey;
      TextView tvVersionKey = rootView.findViewById(id);
      if (tvVersionKey == null) {
        break missingId;
      }

      return new VersionItemBinding((ConstraintLayout) rootView, layout, ivVersionBadge,
          tvFailReason, tvLatestVersion, tvVersion, tvVersionKey);
    }
    // Example: if tvFailReason is absent, id still equals AccessIds.tvFailReason. The message then
    // ends with that id's full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
