package com.ui.location.ui.placepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.u_2;
import com.privovio.data.models.space.PoiData;
import com.privovio.library.ui.base.ModelClickListener;
import app.util.BaseEpoxyHolder;

/**
 * Row model for one place, or for the "Don't use location" entry when isEmpty is true.
 */
public abstract class PlaceModel extends u_2<PlaceModel.ViewHolder> {
   PoiData poi;
   boolean isChecked;
   boolean isEmpty;
   ModelClickListener<PlaceModel> listener;

   public void d6(PlaceModel.ViewHolder holder) {
      // Binds nothing when there is no poi and the row is not the empty entry, so a null poi is
      // never dereferenced.
      if (this.poi != null || this.isEmpty) {
         holder.tvPlace.setText(this.isEmpty ? "Don't use location" : this.poi.getName());
         // 4 is View.INVISIBLE, so the check icon keeps its space and the row width stays stable.
         holder.cbCheck.setVisibility(this.isChecked ? 0 : 4);
         if (this.listener != null) {
            // The listener is shared by the row and the check icon and learns which model it
            // belongs to before it is attached.
            this.listener.setModel(this);
            holder.getView().setOnClickListener(this.listener);
            holder.cbCheck.setOnClickListener(this.listener);
         }

         super.d6(holder);
      }
   }

   static class ViewHolder extends BaseEpoxyHolder {
      @BindView
      TextView tvPlace;
      @BindView
      ImageView cbCheck;
      @BindView
      View divider;
   }
}
