/*
 * ButterKnife view binding for a place row holder. The constructor looks up the place text, the
 * check icon and the divider in the row view and stores them in the holder, and it fails if a
 * required view is missing or has another type. unbind clears those holder fields and the stored
 * target, so a second call throws.
 */
package com.ui.location.ui.placepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ui.location.ViewIds;

public class PlaceModel$ViewHolder_ViewBinding implements Unbinder {
   private PlaceModel.ViewHolder target;

   public PlaceModel$ViewHolder_ViewBinding(PlaceModel.ViewHolder target, View source) {
      this.target = target;
      target.tvPlace = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.tvPlace, "field 'tvPlace'", TextView.class);
      target.cbCheck = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.cbCheck, "field 'cbCheck'", ImageView.class);
      target.divider = butterknife.internal.Utils.findRequiredView(source, ViewIds.divider, "field 'divider'");
   }

   @Override
   public void unbind() {
      PlaceModel.ViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.tvPlace = null;
         target.cbCheck = null;
         target.divider = null;
      }
   }
}
