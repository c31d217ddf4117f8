/*
 * Binds one floor list item's view tree. bind looks up each required child by ID and fails with a
 * NullPointerException naming the first one missing. Otherwise it returns a binding holding the
 * root SwipeLayout and the content, map, name, no-map, rename and delete views as public fields.
 */
package com.ui.bridgeimpl.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daimajia.swipe.SwipeLayout;
import com.ui.armap.ui.map.display.MapDisplayViewSimple;
import com.ui.bridgeimpl.ViewIds;

public final class FloorItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final MapDisplayViewSimple mvMap;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoneMap;

  @NonNull
  public final TextView tvRename;

  /**
   * swipeLayout and vDivider are accepted so that bind can pass every checked view, but only the
   * root and the six named views are stored.
   */
  private FloorItemBinding(@NonNull SwipeLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull MapDisplayViewSimple mvMap, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvNoneMap,
      @NonNull TextView tvRename, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.mvMap = mvMap;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvNoneMap = tvNoneMap;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is updated before each one. A break therefore leaves id
    // naming the first child that was not found, for example tvName when tvDelete exists but
    // tvName does not.
    missingId: {
      id = ViewIds.clContent;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = ViewIds.mvMap;
      MapDisplayViewSimple mvMap = rootView.findViewById(id);
      if (mvMap == null) {
        break missingId;
      }

      // The swipe layout is the root itself, cast without a lookup. A root that is not a
      // SwipeLayout throws ClassCastException here rather than the missing-ID error.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = ViewIds.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvNoneMap;
      TextView tvNoneMap = rootView.findViewById(id);
      if (tvNoneMap == null) {
        break missingId;
      }

      id = ViewIds.tvRename;
      TextView tvRename = rootView.findViewById(id);
      if (tvRename == null) {
        break missingId;
      }

      id = ViewIds.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new FloorItemBinding((SwipeLayout) rootView, clContent, mvMap, swipeLayout, tvDelete,
          tvName, tvNoneMap, tvRename, vDivider);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception text names the
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
