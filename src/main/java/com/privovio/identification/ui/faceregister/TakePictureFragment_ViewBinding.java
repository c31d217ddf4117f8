/*
 * Wires TakePictureFragment's views: it finds the camera view and the face id label and attaches a
 * debounced click listener that calls the shutter handler. unbind undoes each step.
 */
package com.privovio.identification.ui.faceregister;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.cameraview.CameraView;
import com.privovio.identification.ViewIds;

public class TakePictureFragment_ViewBinding implements Unbinder {
  private TakePictureFragment target;

  private View shutterView;

  public TakePictureFragment_ViewBinding(final TakePictureFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.cameraView = Utils.findRequiredViewAsType(source, ViewIds.cameraView, "field 'cameraView'", CameraView.class);
    target.tvFaceId = Utils.findRequiredViewAsType(source, ViewIds.tvFaceId, "field 'tvFaceId'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.flShutter, "method 'flShutterClicked'");
    shutterView = view;
    // Debouncing keeps a quick double tap from requesting two pictures.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.flShutterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TakePictureFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.tvFaceId = null;

    // Clearing the listener drops the shutter view's reference to the fragment.
    shutterView.setOnClickListener(null);
    shutterView = null;
  }
}
