/*
 * Connects GarmeBexAddBottomSheetFragment to its layout. The constructor looks up the title,
 * status and list views and wires the new-group button to tvNewClick, and unbind clears those
 * references.
 */
package com.privovio.garmebex.ui.add;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.privovio.garmebex.ViewIds;

public class GarmeBexAddBottomSheetFragment_ViewBinding implements Unbinder {

  private GarmeBexAddBottomSheetFragment boundFragment;

  private View tvNewView;

  public GarmeBexAddBottomSheetFragment_ViewBinding(final GarmeBexAddBottomSheetFragment target,
      View source) {
    boundFragment = target;

    // Each required lookup throws an exception naming the field when the view is absent or of the
    // wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, ViewIds.statusView, "field 'statusView'", MultipleStatusView.class);
    target.rvList = Utils.findRequiredViewAsType(source, ViewIds.rvList, "field 'rvList'", RecyclerView.class);

    View view;
    view = Utils.findRequiredView(source, ViewIds.tvNew, "method 'tvNewClick'");
    tvNewView = view;
    // The debouncing listener ignores further clicks until it re-enables, so rapid taps do not
    // call tvNewClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvNewClick();
      }
    });
  }

  @Override
  public void unbind() {
    GarmeBexAddBottomSheetFragment target = this.boundFragment;
    // A second unbind throws, because the first one sets boundFragment to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.boundFragment = null;
    target.tvTitle = null;
    target.statusView = null;
    target.rvList = null;

    tvNewView.setOnClickListener(null);
    this.tvNewView = null;
  }
}
