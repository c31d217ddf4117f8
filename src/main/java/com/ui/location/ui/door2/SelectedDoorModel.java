package com.ui.location.ui.door2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.p0;
import com.airbnb.epoxy.q0;
import com.airbnb.epoxy.r0;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;
import com.ui.location.LayoutIds;

/**
 * Epoxy model for a door row with an icon, a name and a check state. Every setter that changes
 * bound state calls u6 first, so a change made after the model was added to a controller is
 * caught.
 */
public class SelectedDoorModel extends IconCheckRowModel implements w<IconCheckRowModel.IconCheckRowHolder>, DoorSettingModelBuilder {
   private l0<SelectedDoorModel, IconCheckRowHolder> boundListener;
   private p0<SelectedDoorModel, IconCheckRowHolder> unboundListener;
   private r0<SelectedDoorModel, IconCheckRowHolder> visibilityChangedListener;
   private q0<SelectedDoorModel, IconCheckRowHolder> visibilityStateChangedListener;

   public SelectedDoorModel checked(boolean checked) {
      // Must come before the state change, otherwise the mutation check runs too late to see this
      // write.
      this.u6();
      super.updateChecked(checked);
      return this;
   }

   public SelectedDoorModel checkedChangeListener(RowCheckedListener checkedChangeListener) {
      this.u6();
      super.setListener(checkedChangeListener);
      return this;
   }

   protected IconCheckRowHolder F6() {
      return new IconCheckRowHolder();
   }

   /**
    * Runs after the holder is bound. The bound listener fires first, then B6 checks that neither
    * the bind nor the listener changed the model.
    */
   public void D1(IconCheckRowHolder object, int position) {
      l0<SelectedDoorModel, IconCheckRowHolder> listener = this.boundListener;
      if (listener != null) {
         listener.a(this, object, position);
      }

      this.B6("The model was changed during the bind call.", position);
   }

   /**
    * Called before binding. B6 fails if the model changed after it was added to the controller.
    */
   public void N5(v_2 holder, IconCheckRowHolder object, int position) {
      this.B6("The model was changed between being added to the controller and being bound.", position);
   }

   public SelectedDoorModel iconRes(int iconRes) {
      this.u6();
      super.updateIconRes(iconRes);
      return this;
   }

   /**
    * The id setters skip u6 and go straight to the base id setters.
    */
   public SelectedDoorModel id(long id) {
      super.o6(id);
      return this;
   }

   public SelectedDoorModel id(CharSequence key) {
      super.p6(key);
      return this;
   }

   public SelectedDoorModel name(String name) {
      this.u6();
      this.name = name;
      return this;
   }

   public DoorSettingModelBuilder setIdString(CharSequence key) {
      this.id(key);
      return this;
   }

   /**
    * The base unbind runs first, so the unbound listener sees a holder that is already released.
    */
   public void A6(IconCheckRowHolder holder) {
      super.A6(holder);
      p0<SelectedDoorModel, IconCheckRowHolder> listener = this.unboundListener;
      if (listener != null) {
         listener.a(this, holder);
      }

   }

   public DoorSettingModelBuilder setName(String name) {
      this.name(name);
      return this;
   }

   /**
    * c6 runs after the base b6 on the same controller, so the model is added and then validated in
    * that order.
    */
   public void b6(EpoxyController controller) {
      super.b6(controller);
      this.c6(controller);
   }

   public DoorSettingModelBuilder setChecked(boolean checked) {
      this.checked(checked);
      return this;
   }

   /**
    * Listeners count only by whether they are present, not by identity, so two models with
    * different listener instances can still be equal. The checked listener is the exception and is
    * compared with equals.
    */
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof SelectedDoorModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         SelectedDoorModel that = (SelectedDoorModel)o;
         if (this.boundListener == null != (that.boundListener == null)) {
            return false;
         } else if (this.unboundListener == null != (that.unboundListener == null)) {
            return false;
         } else if (this.visibilityChangedListener == null != (that.visibilityChangedListener == null)) {
            return false;
         } else if (this.visibilityStateChangedListener == null != (that.visibilityStateChangedListener == null)) {
            return false;
         } else {
            String ownName = this.name;
            if (ownName != null) {
               if (!ownName.equals(that.name)) {
                  return false;
               }
            } else if (that.name != null) {
               return false;
            }

            if (this.getIconRes() != that.getIconRes()) {
               return false;
            } else if (this.getChecked() != that.getChecked()) {
               return false;
            } else {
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

   protected int h6() {
      return LayoutIds.cl_selected_door_item;
   }

   /**
    * Must stay consistent with equals. Each listener field adds 0 or 1, and the fields are folded
    * in the same order as they are compared.
    */
   public int hashCode() {
      int result = super.hashCode();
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

      // Worked example: if the base hash is 0 and only the bound listener is set, the result is
      // ((1*31+0)*31+0)*31+0 = 29791.
      result = (((result * 31 + boundHash) * 31 + unboundHash) * 31 + visibilityHash) * 31 + visibilityStateHash;
      int iconRes = this.getIconRes();
      int checkedHash = this.getChecked() ? 1 : 0;
      int listenerHash;
      if (this.getListener() != null) {
         listenerHash = this.getListener().hashCode();
      } else {
         listenerHash = 0;
      }

      return (((result * 31 + nameHash) * 31 + iconRes) * 31 + checkedHash) * 31 + listenerHash;
   }

   public EpoxyModel o6(long id) {
      return this.id(id);
   }

   public EpoxyModel p6(CharSequence key) {
      return this.id(key);
   }

   /**
    * The own fields are printed first and the base toString is appended after the closing brace.
    */
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("SelectedDoorModel_{name=").append(this.name).append(", iconRes=").append(this.getIconRes()).append(", checked=").append(this.getChecked()).append(", checkedChangeListener=").append(this.getListener()).append("}");
      String superString = super.toString();
      return builder.append(superString).toString();
   }

   public DoorSettingModelBuilder setCheckedChangeListener(RowCheckedListener checkedChangeListener) {
      this.checkedChangeListener(checkedChangeListener);
      return this;
   }
}
