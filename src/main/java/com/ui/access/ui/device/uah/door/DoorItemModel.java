/*
 * Concrete Epoxy row model for one door, adding setters, holder creation, layout choice and Epoxy
 * lifecycle hooks to UAHDoorModel. Each setter calls onMutation before writing its field. The bind
 * hooks use validateStateHasNotChangedSinceAdded to compare the model with the state that
 * addWithDebugValidation recorded during addTo, so a model must be fully configured before addTo.
 * equals and hashCode cover the door, location, click listener and checked flag, which Epoxy
 * compares to decide whether a row needs rebinding.
 */
package com.ui.access.ui.device.uah.door;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.access.AccessLayoutIds;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.notification.DeviceLocation;
import com.privovio.library.ui.base.ModelClickListener;

public class DoorItemModel extends UAHDoorModel implements GeneratedModel<UAHDoorModel.Holder> {
  /**
   * Optional lifecycle listeners; only whether each one is set affects equals and hashCode.
   */
  private OnModelBoundListener<DoorItemModel, UAHDoorModel.Holder> boundListener_Epoxy_GeneratedModel;
  private OnModelUnboundListener<DoorItemModel, UAHDoorModel.Holder> unboundListener_Epoxy_GeneratedModel;
  private OnModelVisibilityStateChangedListener<DoorItemModel, UAHDoorModel.Holder> visibilityListener_Epoxy_GeneratedModel;
  private OnModelVisibilityChangedListener<DoorItemModel, UAHDoorModel.Holder> visibilityStateListener_Epoxy_GeneratedModel;
 
  /**
   * Runs after bind: notifies the bound listener, then rechecks the state so a bind or listener
   * that edits the model is reported with its position.
   */
  @Override
  public void handlePostBind(UAHDoorModel.Holder holder, int position) {
    if (boundListener_Epoxy_GeneratedModel != null) {
      boundListener_Epoxy_GeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
 
  /**
   * Runs before bind and reports a model edited between addTo and binding.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, UAHDoorModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
 
  /**
   * Lets the superclass unbind first, then notifies the unbound listener.
   */
  @Override
  public void unbind(UAHDoorModel.Holder holder) {
    super.unbind(holder);
    if (unboundListener_Epoxy_GeneratedModel != null) {
      unboundListener_Epoxy_GeneratedModel.onModelUnbound(this, holder);
    }
  }
 
  /**
   * Order matters: super.addTo registers the model with the controller, then
   * addWithDebugValidation records the state that the bind hooks later compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
 
  /**
   * Row layout Epoxy inflates for this model.
   */
  @Override
  protected int getDefaultLayout() {
    return AccessLayoutIds.uum_uah_door_item;
  }
 
  /**
   * Narrows the return type so id calls can chain into the door setters.
   */
  @Override
  public DoorItemModel id(long id) {
    super.id(id);
    return this;
  }
 
  @Override
  public DoorItemModel id(CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }
 
  /**
   * onMutation runs before the write so Epoxy can catch edits to a model already added to a
   * controller.
   */
  public DoorItemModel setDoor(Door door) {
    onMutation();
    this.door = door;
    return this;
  }
 
  public DoorItemModel setLocation(DeviceLocation location) {
    onMutation();
    this.location = location;
    return this;
  }
 
  public DoorItemModel setClickListener(
      ModelClickListener<UAHDoorModel> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }
 
  public DoorItemModel setChecked(boolean checked) {
    onMutation();
    this.checked = checked;
    return this;
  }
 
  /**
   * Gives Epoxy a fresh, unbound Holder for each new view.
   */
  @Override
  protected UAHDoorModel.Holder createNewHolder() {
    return new UAHDoorModel.Holder();
  }
 
  /**
   * super.equals covers base model state such as id. Listeners are compared by presence only;
   * door, location and clickListener use null-safe equals, and checked is compared by value.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DoorItemModel)) return false;
    if (!super.equals(o)) return false;
    DoorItemModel that = (DoorItemModel) o;
    if ((boundListener_Epoxy_GeneratedModel == null) != (that.boundListener_Epoxy_GeneratedModel == null)) return false;
    if ((unboundListener_Epoxy_GeneratedModel == null) != (that.unboundListener_Epoxy_GeneratedModel == null)) return false;
    if ((visibilityListener_Epoxy_GeneratedModel == null) != (that.visibilityListener_Epoxy_GeneratedModel == null)) return false;
    if ((visibilityStateListener_Epoxy_GeneratedModel == null) != (that.visibilityStateListener_Epoxy_GeneratedModel == null)) return false;
    if (door != null ? !door.equals(that.door) : that.door != null) return false;
    if (location != null ? !location.equals(that.location) : that.location != null) return false;
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) return false;
    if (checked != that.checked) return false;
    return true;
  }
 
  /**
   * Mixes the same fields as equals with the usual 31 multiplier, so equal models hash alike; a
   * set listener adds 1 at its step.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener_Epoxy_GeneratedModel != null ? 1 : 0);
    result = 31 * result + (door != null ? door.hashCode() : 0);
    result = 31 * result + (location != null ? location.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (checked ? 1 : 0);
    return result;
  }
 
  /**
   * Describes the row fields, then appends the superclass description.
   */
  @Override
  public String toString() {
    return "UAHDoorModel_{"
        + "door=" + door
        + ", location=" + location
        + ", clickListener=" + clickListener
        + ", checked=" + checked
        + "}"
        + super.toString();
  }
}
