/*
 * Binds the detail screen's status view, list, cancel and save views to activity fields, and wires
 * the save view's click to btSaveClicked. Unbind clears the fields and detaches the click
 * listener; calling it a second time throws.
 */
package com.privovio.garmebex.ui.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.privovio.garmebex.ViewIds;

public class GarmeBexDetailActivity_ViewBinding implements Unbinder {
  private GarmeBexDetailActivity target;

  /**
   * Kept so unbind can still reach the save view and remove its listener after the activity field
   * is cleared.
   */
  private View viewTvSave;

  public GarmeBexDetailActivity_ViewBinding(final GarmeBexDetailActivity target, View source) {
    this.target = target;

    View view;
    target.statusView = Utils.findRequiredViewAsType(source, ViewIds.statusView, "field 'statusView'", MultipleStatusView.class);
    target.rvList = Utils.findRequiredViewAsType(source, ViewIds.rvList, "field 'rvList'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, ViewIds.tvCancel, "field 'tvCancel'", TextView.class);
    // One lookup serves both the field and the click method, so its failure message names both.
    view = Utils.findRequiredView(source, ViewIds.tvSave, "field 'tvSave' and method 'btSaveClicked'");
    target.tvSave = Utils.castView(view, ViewIds.tvSave, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    // The debouncing listener ignores rapid repeat clicks, so one quick double tap calls
    // btSaveClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GarmeBexDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a second unbind throw.
    this.target = null;

    target.statusView = null;
    target.rvList = null;
    target.tvCancel = null;
    target.tvSave = null;

    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
