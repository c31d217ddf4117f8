/*
 * Epoxy model for one row of the place picker, built on PlaceModel, whose place, checked flag and
 * click listener the fluent setters here write. Each setter calls onMutation before it writes a
 * base field, so a change made after the model is added to a controller is caught. Binding runs
 * handlePreBind, then PlaceModel.bind, then handlePostBind, and unbind calls the base unbind
 * before the unbound listener. equals and hashCode compare the place, both flags, the click
 * listener and which lifecycle listeners are non-null.
 */
package com.ui.location.ui.placepicker;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ui.location.LayoutIds;
import com.privovio.data.models.space.PoiData;
import com.privovio.library.ui.base.ModelClickListener;

public class PlaceItemModel extends PlaceModel implements GeneratedModel<PlaceModel.ViewHolder> {
   /**
    * Only whether each of these listeners is null counts in equals and hashCode.
    */
   private OnModelBoundListener<PlaceItemModel, PlaceModel.ViewHolder> boundListener;
   private OnModelUnboundListener<PlaceItemModel, PlaceModel.ViewHolder> unboundListener;
   private OnModelVisibilityChangedListener<PlaceItemModel, PlaceModel.ViewHolder> visibilityChangedListener;
   private OnModelVisibilityStateChangedListener<PlaceItemModel, PlaceModel.ViewHolder> visibilityStateChangedListener;

   protected PlaceModel.ViewHolder createNewHolder() {
      return new PlaceModel.ViewHolder();
   }

   /**
    * The bound listener runs first, then the check fails if binding or that listener changed the
    * model's state.
    */
   public void handlePostBind(PlaceModel.ViewHolder object, int position) {
      OnModelBoundListener<PlaceItemModel, PlaceModel.ViewHolder> listener = this.boundListener;
      if (listener != null) {
         listener.onModelBound(this, object, position);
      }

      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   /**
    * Fails if the model changed between addTo and this bind.
    */
   public void handlePreBind(EpoxyViewHolder holder, PlaceModel.ViewHolder object, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   /**
    * Overridden only to narrow the return type for chaining.
    */
   public PlaceItemModel id(long id) {
      super.id(id);
      return this;
   }

   public PlaceItemModel id(CharSequence key) {
      super.id(key);
      return this;
   }

   /**
    * Writes the base isChecked flag, which PlaceModel.bind uses to show or hide the check icon.
    */
   public PlaceItemModel checked(boolean checked) {
      this.onMutation();
      super.isChecked = checked;
      return this;
   }

   /**
    * At bind time PlaceModel gives this listener the model through setModel, so the listener
    * learns which row was tapped.
    */
   public PlaceItemModel listener(ModelClickListener<PlaceModel> listener) {
      this.onMutation();
      super.listener = listener;
      return this;
   }

   /**
    * This is the place whose name bind shows; a null place with isEmpty false makes bind leave the
    * row untouched.
    */
   public PlaceItemModel poi(PoiData poi) {
      this.onMutation();
      super.poi = poi;
      return this;
   }

   /**
    * The unbound listener runs only after the base unbind has finished.
    */
   public void unbind(PlaceModel.ViewHolder holder) {
      super.unbind(holder);
      OnModelUnboundListener<PlaceItemModel, PlaceModel.ViewHolder> listener = this.unboundListener;
      if (listener != null) {
         listener.onModelUnbound(this, holder);
      }

   }

   /**
    * Records the state that handlePreBind and handlePostBind later validate against.
    */
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PlaceItemModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         PlaceItemModel that = (PlaceItemModel)o;
         // Listeners are compared by presence only, not by instance.
         if (this.boundListener == null != (that.boundListener == null)) {
            return false;
         } else if (this.unboundListener == null != (that.unboundListener == null)) {
            return false;
         } else if (this.visibilityChangedListener == null != (that.visibilityChangedListener == null)) {
            return false;
         } else if (this.visibilityStateChangedListener == null != (that.visibilityStateChangedListener == null)) {
            return false;
         } else {
            // Null-safe place comparison that relies on PoiData.equals; two null places match.
            if (super.poi != null) {
               if (!super.poi.equals(that.poi)) {
                  return false;
               }
            } else if (that.poi != null) {
               return false;
            }

            if (super.isChecked != that.isChecked) {
               return false;
            } else if (super.isEmpty != that.isEmpty) {
               return false;
            } else {
               // The click listener is compared last; equal listeners or two nulls make the models
               // equal.
               ModelClickListener<PlaceModel> ownListener = super.listener;
               ModelClickListener<PlaceModel> otherListener = that.listener;
               if (ownListener != null) {
                  if (ownListener.equals(otherListener)) {
                     return true;
                  }
               } else if (otherListener == null) {
                  return true;
               }

               return false;
            }
         }
      }
   }

   protected int getDefaultLayout() {
      return LayoutIds.place_picker_item;
   }

   public int hashCode() {
      int result = super.hashCode();
      // Each listener adds 1 when it is set and 0 when it is not, which mirrors equals.
      int boundHash = this.boundListener != null ? 1 : 0;
      int unboundHash = this.unboundListener != null ? 1 : 0;
      int visibilityHash = this.visibilityChangedListener != null ? 1 : 0;
      int visibilityStateHash = this.visibilityStateChangedListener != null ? 1 : 0;
      PoiData currentPoi = super.poi;
      int poiHash;
      if (currentPoi != null) {
         poiHash = currentPoi.hashCode();
      } else {
         poiHash = 0;
      }

      int checkedHash = super.isChecked ? 1 : 0;
      int emptyHash = super.isEmpty ? 1 : 0;

      int listenerHash;
      if (super.listener != null) {
         listenerHash = super.listener.hashCode();
      } else {
         listenerHash = 0;
      }

      // Folds eight terms in the same order that equals checks them, multiplying by 31 at each
      // step; int overflow simply wraps.
      return (((((((result * 31 + boundHash) * 31 + unboundHash) * 31 + visibilityHash) * 31 + visibilityStateHash) * 31 + poiHash) * 31 + checkedHash) * 31 + emptyHash) * 31 + listenerHash;
   }


   public String toString() {
      // The fields are printed in braces, and the base toString is appended right after them.
      StringBuilder builder = (new StringBuilder()).append("PlaceModel_{poi=").append(this.poi).append(", isChecked=").append(this.isChecked).append(", isEmpty=").append(this.isEmpty).append(", mListener=").append(this.listener).append("}");
      String superString = super.toString();
      return builder.append(superString).toString();
   }
}
