/*
 * Wires SavePictureFragment's views: it finds the preview image and attaches debounced click
 * listeners that call the fragment's retake and save handlers. unbind undoes each of these steps.
 */
package com.privovio.identification.ui.faceregister;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privovio.identification.ViewIds;

public class SavePictureFragment_ViewBinding implements Unbinder {
  private SavePictureFragment target;

  private View saveView;

  private View retakeView;

  public SavePictureFragment_ViewBinding(final SavePictureFragment target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw if the id is missing from the layout, naming the field or method
    // in the message.
    target.ivPreview = Utils.findRequiredViewAsType(source, ViewIds.ivPreview, "field 'ivPreview'", ImageView.class);
    view = Utils.findRequiredView(source, ViewIds.tvRetake, "method 'tvRetakeClick'");
    retakeView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvRetakeClick();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.btSave, "method 'btSaveClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    SavePictureFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreview = null;

    // Clearing the listeners drops the views' references to the fragment.
    retakeView.setOnClickListener(null);
    retakeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
