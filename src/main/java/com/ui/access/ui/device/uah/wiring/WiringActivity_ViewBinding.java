/*
 * ButterKnife binding for WiringActivity. The constructor looks up each required view in the
 * source view, assigns the four view fields and wires the shrink icon to close through a
 * debouncing click listener. unbind clears those fields and the listener. A second unbind throws,
 * because target has already been set to null.
 */
package com.ui.access.ui.device.uah.wiring;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.ui.access.AccessIds;
import com.ui.access.ui.base.widget.WireView;

public class WiringActivity_ViewBinding implements Unbinder {
  private WiringActivity target;

  private View shrinkView;

  public WiringActivity_ViewBinding(final WiringActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing from the layout, so the layout must contain
    // all five ids.
    target.wireView = Utils.findRequiredViewAsType(source, AccessIds.wireView, "field 'wireView'", WireView.class);
    target.tvName = Utils.findRequiredViewAsType(source, AccessIds.tvName, "field 'tvName'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, AccessIds.statusView, "field 'statusView'", MultipleStatusView.class);
    target.viewMask = Utils.findRequiredView(source, AccessIds.viewMask, "field 'viewMask'");
    view = Utils.findRequiredView(source, AccessIds.icShrink, "method 'close'");
    shrinkView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so close is not run twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    WiringActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wireView = null;
    target.tvName = null;
    target.statusView = null;
    target.viewMask = null;

    shrinkView.setOnClickListener(null);
    shrinkView = null;
  }
}
