/*
 * Finds the four views of a SelectTimeZoneActivity in the source view and stores them in the
 * activity's fields; unbind clears them again. Construction fails if any id is absent or any view
 * has a different type, and the field name in quotes goes into that error message.
 */
package com.privovio.visitor.ui.select;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.privovio.visitor.ViewIds;

public final class SelectTimeZoneActivity_ViewBinding implements Unbinder {
  private SelectTimeZoneActivity target;

  public SelectTimeZoneActivity_ViewBinding(SelectTimeZoneActivity target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, ViewIds.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, ViewIds.tvDone, "field 'tvDone'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, ViewIds.llSearch, "field 'searchView'", SearchView.class);
    target.rvList = Utils.findRequiredViewAsType(source, ViewIds.rvList, "field 'rvList'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectTimeZoneActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.tvCancel = null;
    target.tvDone = null;
    target.searchView = null;
    target.rvList = null;
  }
}
