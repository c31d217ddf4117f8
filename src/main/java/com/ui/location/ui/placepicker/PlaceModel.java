/*
 * Base row model for the place picker: it holds the place, the checked and empty flags and the
 * click listener, and bind copies them into a ViewHolder whose three views ButterKnife fills
 * through BindView.
 */
package com.ui.location.ui.placepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.privovio.data.models.space.PoiData;
import com.privovio.library.ui.base.ModelClickListener;
import app.util.BaseEpoxyHolder;

public abstract class PlaceModel extends EpoxyModelWithHolder<PlaceModel.ViewHolder> {
   PoiData poi;
   boolean isChecked;
   boolean isEmpty;
   ModelClickListener<PlaceModel> listener;

   /**
    * Does nothing when there is no place and the row is not the empty option; the empty option
    * shows fixed text instead of a place name.
    */
   public void bind(PlaceModel.ViewHolder holder) {
      if (this.poi != null || this.isEmpty) {
         holder.tvPlace.setText(this.isEmpty ? "Don't use location" : this.poi.getName());
         // Hidden as INVISIBLE, so the check icon keeps its space and the row width stays stable.
         holder.cbCheck.setVisibility(this.isChecked ? View.VISIBLE : View.INVISIBLE);
         if (this.listener != null) {
            // setModel tells the shared listener which model it serves before both the whole row
            // and the check icon are wired to it.
            this.listener.setModel(this);
            holder.getView().setOnClickListener(this.listener);
            holder.cbCheck.setOnClickListener(this.listener);
         }

         super.bind(holder);
      }
   }

   static class ViewHolder extends BaseEpoxyHolder {
      @BindView(com.ui.location.ViewIds.tvPlace)
      TextView tvPlace;
      @BindView(com.ui.location.ViewIds.cbCheck)
      ImageView cbCheck;
      @BindView(com.ui.location.ViewIds.divider)
      View divider;
   }
}
