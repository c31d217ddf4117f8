/*
 * Epoxy model for a selectable door row that has a name, an icon resource and a checked flag; it
 * builds on IconCheckRowModel and is also exposed through DoorSettingModelBuilder. Each fluent
 * property setter calls onMutation before it writes, and the set-prefixed builder methods only
 * forward to those setters, so both paths share the same mutation tracking. Binding runs
 * handlePreBind, then the inherited bind, then handlePostBind, and unbind runs the inherited
 * unbind before any unbound listener. equals and hashCode, which Epoxy uses to diff models, cover
 * the inherited state, name, icon, checked flag, checked-change listener and whether each
 * lifecycle listener is set.
 */
package com.ui.location.ui.door2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ui.location.LayoutIds;

public class SelectedDoorModel extends IconCheckRowModel implements GeneratedModel<IconCheckRowModel.IconCheckRowHolder>, DoorSettingModelBuilder {
   /**
    * Only whether each of these four listeners is null takes part in equals and hashCode, never
    * which instance is stored.
    */
   private OnModelBoundListener<SelectedDoorModel, IconCheckRowHolder> boundListener;
   private OnModelUnboundListener<SelectedDoorModel, IconCheckRowHolder> unboundListener;
   private OnModelVisibilityChangedListener<SelectedDoorModel, IconCheckRowHolder> visibilityChangedListener;
   private OnModelVisibilityStateChangedListener<SelectedDoorModel, IconCheckRowHolder> visibilityStateChangedListener;

   /**
    * onMutation comes before the write so Epoxy can reject a change made after the model was added
    * to a controller.
    */
   public SelectedDoorModel checked(boolean checked) {
      this.onMutation();
      this.checked = checked;
      return this;
   }

   public SelectedDoorModel checkedChangeListener(RowCheckedListener checkedChangeListener) {
      this.onMutation();
      // The listener is held by the base class, so it is stored through setListener and read back
      // through getListener in equals, hashCode and toString.
      super.setListener(checkedChangeListener);
      return this;
   }

   protected IconCheckRowHolder createNewHolder() {
      return new IconCheckRowHolder();
   }

   /**
    * Runs after the inherited bind: the bound listener sees the filled holder first, then the
    * check fails if the bind or the listener changed the model's state.
    */
   public void handlePostBind(IconCheckRowHolder object, int position) {
      OnModelBoundListener<SelectedDoorModel, IconCheckRowHolder> listener = this.boundListener;
      if (listener != null) {
         listener.onModelBound(this, object, position);
      }

      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   /**
    * Fails before binding if the model was changed after addTo recorded its state.
    */
   public void handlePreBind(EpoxyViewHolder holder, IconCheckRowHolder object, int position) {
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   public SelectedDoorModel iconRes(int iconRes) {
      this.onMutation();
      this.iconRes = iconRes;
      return this;
   }

   /**
    * Overridden only to narrow the return type, so chained calls keep returning SelectedDoorModel.
    */
   public SelectedDoorModel id(long id) {
      super.id(id);
      return this;
   }

   public SelectedDoorModel id(CharSequence key) {
      super.id(key);
      return this;
   }

   public SelectedDoorModel name(String name) {
      this.onMutation();
      this.name = name;
      return this;
   }

   /**
    * Each builder-interface method delegates to the matching fluent setter, so it goes through the
    * same onMutation check.
    */
   public DoorSettingModelBuilder setIdString(CharSequence key) {
      this.id(key);
      return this;
   }

   /**
    * The unbound listener runs only after the inherited unbind has finished with the holder.
    */
   public void unbind(IconCheckRowHolder holder) {
      super.unbind(holder);
      OnModelUnboundListener<SelectedDoorModel, IconCheckRowHolder> listener = this.unboundListener;
      if (listener != null) {
         listener.onModelUnbound(this, holder);
      }

   }

   public DoorSettingModelBuilder setName(String name) {
      this.name(name);
      return this;
   }

   /**
    * addWithDebugValidation after super.addTo gives handlePreBind and handlePostBind a recorded
    * state to compare against.
    */
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   public DoorSettingModelBuilder setChecked(boolean checked) {
      this.checked(checked);
      return this;
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof SelectedDoorModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         SelectedDoorModel that = (SelectedDoorModel)o;
         // Listeners count by presence only, so two models holding different non-null bound
         // listeners still compare equal.
         if (this.boundListener == null != (that.boundListener == null)) {
            return false;
         } else if (this.unboundListener == null != (that.unboundListener == null)) {
            return false;
         } else if (this.visibilityChangedListener == null != (that.visibilityChangedListener == null)) {
            return false;
         } else if (this.visibilityStateChangedListener == null != (that.visibilityStateChangedListener == null)) {
            return false;
         } else {
            // Null-safe name check: two null names match, while a null name never matches a
            // non-null one.
            String ownName = this.name;
            if (ownName != null) {
               if (!ownName.equals(that.name)) {
                  return false;
               }
            } else if (that.name != null) {
               return false;
            }

            if (this.iconRes != that.iconRes) {
               return false;
            } else if (this.checked != that.checked) {
               return false;
            } else {
               // The checked-change listener is compared last and null-safely; equal listeners or
               // two nulls make the models equal.
               if (this.getListener() != null) {
                  if (this.getListener().equals(that.getListener())) {
                     return true;
                  }
               } else if (that.getListener() == null) {
                  return true;
               }

               return false;
            }
         }
      }
   }

   public DoorSettingModelBuilder setIconRes(int iconRes) {
      this.iconRes(iconRes);
      return this;
   }

   protected int getDefaultLayout() {
      return LayoutIds.cl_selected_door_item;
   }

   public int hashCode() {
      int result = super.hashCode();
      // Each listener adds 1 when set and 0 when not, which mirrors equals; with only
      // boundListener set, the four folded terms are 1, 0, 0, 0.
      int boundHash = this.boundListener != null ? 1 : 0;
      int unboundHash = this.unboundListener != null ? 1 : 0;
      int visibilityHash = this.visibilityChangedListener != null ? 1 : 0;
      int visibilityStateHash = this.visibilityStateChangedListener != null ? 1 : 0;
      String currentName = this.name;
      int nameHash;
      if (currentName != null) {
         nameHash = currentName.hashCode();
      } else {
         nameHash = 0;
      }

      result = (((result * 31 + boundHash) * 31 + unboundHash) * 31 + visibilityHash) * 31 + visibilityStateHash;
      int iconRes = this.iconRes;
      int checkedHash = this.checked ? 1 : 0;
      int listenerHash;
      if (this.getListener() != null) {
         listenerHash = this.getListener().hashCode();
      } else {
         listenerHash = 0;
      }

      // Folds the terms in the same order that equals checks the fields, multiplying by 31 at each
      // step; int overflow simply wraps.
      return (((result * 31 + nameHash) * 31 + iconRes) * 31 + checkedHash) * 31 + listenerHash;
   }


   public String toString() {
      // This model's fields are printed in braces, and the base class toString is appended
      // directly after them.
      StringBuilder builder = (new StringBuilder()).append("SelectedDoorModel_{name=").append(this.name).append(", iconRes=").append(this.iconRes).append(", checked=").append(this.checked).append(", checkedChangeListener=").append(this.getListener()).append("}");
      String superString = super.toString();
      return builder.append(superString).toString();
   }

   public DoorSettingModelBuilder setCheckedChangeListener(RowCheckedListener checkedChangeListener) {
      this.checkedChangeListener(checkedChangeListener);
      return this;
   }
}
