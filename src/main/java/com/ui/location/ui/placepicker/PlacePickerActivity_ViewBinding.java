/*
 * ButterKnife binding for the place picker screen. The constructor finds the title, toolbar,
 * search view, list and status view in the source view and assigns them to the activity's fields,
 * and it fails if any required view is missing or has another type. unbind sets those five fields
 * and the stored target to null, so the activity no longer references the views. Calling unbind a
 * second time throws an IllegalStateException, because the target is already null.
 */
package com.ui.location.ui.placepicker;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.classic.common.MultipleStatusView;
import com.ui.location.ViewIds;

public class PlacePickerActivity_ViewBinding implements Unbinder {
   private PlacePickerActivity target;

   public PlacePickerActivity_ViewBinding(PlacePickerActivity target, View source) {
      this.target = target;
      target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tvTitle, "field 'tvTitle'", TextView.class);
      target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
      target.searchView = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.searchView, "field 'searchView'", SearchView.class);
      target.rvList = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.rvList, "field 'rvList'", RecyclerView.class);
      target.statusView = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.statusView, "field 'statusView'", MultipleStatusView.class);
   }

   @Override
   public void unbind() {
      PlacePickerActivity target = this.target;
      // A null target means unbind has already run.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.tvTitle = null;
         target.toolbar = null;
         target.searchView = null;
         target.rvList = null;
         target.statusView = null;
      }
   }
}
