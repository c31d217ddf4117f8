/*
 * Connects MapActivity's annotated fields and click handlers to the views inside a given source
 * view. The constructor looks up each view by id and throws if a required one is missing. It keeps
 * the clickable views so that unbind can later detach their listeners and clear every field it
 * set. unbind works once and throws if called a second time.
 */
package com.ui.armap.ui.map;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ui.armap.ViewIds;
import com.ui.armap.ui.map.display.MapDisplayView;
import com.ui.armap.ui.map.display.bottomsheet.layout.widget.MapBottomSheetLayout;
import com.ui.armap.ui.map.display.operationview.OperationView;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private MapActivity target;

  /**
   * Kept only so unbind can remove the click listeners; btAddRoom and tvSave have no activity
   * field at all.
   */
  private View tvUndoView;
  private View tvShowView;
  private View tvBackView;
  private View btAddRoomView;
  private View tvSaveView;

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the id is missing or the view has
    // the wrong type.
    target.groupEmpty = Utils.findRequiredViewAsType(source, ViewIds.groupEmpty, "field 'groupEmpty'", Group.class);
    target.groupContent = Utils.findRequiredViewAsType(source, ViewIds.groupContent, "field 'groupContent'", Group.class);
    target.tvContentFloorName = Utils.findRequiredViewAsType(source, ViewIds.tvContentFloorName, "field 'tvContentFloorName'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, ViewIds.statusView, "field 'statusView'", MultipleStatusView.class);
    target.mapDisPlayView = Utils.findRequiredViewAsType(source, ViewIds.mapDisPlayView, "field 'mapDisPlayView'", MapDisplayView.class);
    View view;
    // Views that both fill a field and take a click are found once and then cast to the field
    // type, so one lookup serves both.
    view = Utils.findRequiredView(source, ViewIds.tvUndo, "field 'tvUndo' and method 'onCvUndoClicked'");
    target.tvUndo = Utils.castView(view, ViewIds.tvUndo, "field 'tvUndo'", TextView.class);
    tvUndoView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a fast
    // double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCvUndoClicked();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.tvShow, "field 'tvShow' and method 'onShowDeviceTypeClicked'");
    target.tvShow = Utils.castView(view, ViewIds.tvShow, "field 'tvShow'", TextView.class);
    tvShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowDeviceTypeClicked();
      }
    });
    target.operationView = Utils.findRequiredViewAsType(source, ViewIds.operationView, "field 'operationView'", OperationView.class);
    view = Utils.findRequiredView(source, ViewIds.tvBack, "field 'tvBack' and method 'onTvExitClicked'");
    target.tvBack = Utils.castView(view, ViewIds.tvBack, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvExitClicked();
      }
    });
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, ViewIds.bottomSheetLayout, "field 'bottomSheetLayout'", MapBottomSheetLayout.class);
    // Only a click handler is bound for this button and for tvSave; no activity field is set.
    view = Utils.findRequiredView(source, ViewIds.btAddRoom, "method 'onIvCreateClicked'");
    btAddRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCreateClicked();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.tvSave, "method 'onTvSaveClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second call fails fast here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupEmpty = null;
    target.groupContent = null;
    target.tvContentFloorName = null;
    target.statusView = null;
    target.mapDisPlayView = null;
    target.tvUndo = null;
    target.tvShow = null;
    target.operationView = null;
    target.tvBack = null;
    target.bottomSheetLayout = null;

    // Each anonymous listener holds the activity, so removing them stops the views from keeping it
    // reachable.
    tvUndoView.setOnClickListener(null);
    tvUndoView = null;
    tvShowView.setOnClickListener(null);
    tvShowView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btAddRoomView.setOnClickListener(null);
    btAddRoomView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
