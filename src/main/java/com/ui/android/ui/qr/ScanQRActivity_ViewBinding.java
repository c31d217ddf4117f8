/*
 * Connects ScanQRActivity's three view fields to views looked up in a source view, and clears them
 * again on unbind. The constructor holds the target activity until unbind, which may run only
 * once.
 */
package com.ui.android.ui.qr;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.king.zxing.ViewfinderView;
import com.ui.uid.manager.R;

public class ScanQRActivity_ViewBinding implements Unbinder {
  private ScanQRActivity target;

  public ScanQRActivity_ViewBinding(ScanQRActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the layout lacks the id or
    // the view has the wrong type.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'viewfinderView'", ViewfinderView.class);
    target.ivTorch = Utils.findRequiredViewAsType(source, R.id.ivTorch, "field 'ivTorch'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScanQRActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.viewfinderView = null;
    target.ivTorch = null;
  }
}
