/*
 * Epoxy model for one row of the door device list: it adds a DeviceInfo and a click listener to
 * DoorDeviceModel, inflates LayoutIds.uum_door_device_item and makes a new DoorDeviceModel.Holder
 * for each view. Each setter calls onMutation before it writes, so Epoxy can reject changes made
 * after the model was added to a controller. handlePreBind and handlePostBind run that same check
 * around binding. equals and hashCode combine the device, the click listener and whether each
 * optional listener is set, and Epoxy's diffing uses them to decide whether a row must be rebound.
 */
package com.ui.location.ui.door.devices;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.ui.location.LayoutIds;
import com.privovio.data.models.device.DeviceInfo;
import com.privovio.library.ui.base.ModelClickListener;

public class DoorDeviceItemModel
    extends DoorDeviceModel
    implements GeneratedModel<DoorDeviceModel.Holder> {
  private OnModelBoundListener<DoorDeviceItemModel, DoorDeviceModel.Holder> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DoorDeviceItemModel, DoorDeviceModel.Holder> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DoorDeviceItemModel, DoorDeviceModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DoorDeviceItemModel, DoorDeviceModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder eih, final DoorDeviceModel.Holder holder, final int position) {
    // Fails through Epoxy's validation if any setter ran between addTo and this bind, and puts the
    // position in the message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public DoorDeviceItemModel setClickListener(ModelClickListener<DoorDeviceModel> clickListener) {
    // Must come before the write, because onMutation is where Epoxy detects a change to a model
    // that is already added to a controller.
    this.onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  protected DoorDeviceModel.Holder createNewHolder() {
    return new DoorDeviceModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.uum_door_device_item;
  }

  public DoorDeviceItemModel setDevice(DeviceInfo device) {
    this.onMutation();
    this.device = device;
    return this;
  }

  public DoorDeviceItemModel setId(long id) {
    // Both id setters delegate to the base id, and the id overrides below route back through them,
    // so every id path ends in the same place.
    super.id(id);
    return this;
  }

  public DoorDeviceItemModel setUniqueId(CharSequence stringId) {
    super.id(stringId);
    return this;
  }

  @Override
  public EpoxyModel<DoorDeviceModel.Holder> id(long id) {
    // Either the Epoxy id API or the typed setters can be called, and each returns this same
    // model.
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel<DoorDeviceModel.Holder> id(CharSequence stringId) {
    setUniqueId(stringId);
    return this;
  }

  @Override
  public void handlePostBind(DoorDeviceModel.Holder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the final validation, so a listener that mutates the model
      // during bind is also caught.
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DoorDeviceModel.Holder holder) {
    // The base unbind runs first, so the unbound listener is notified only after the parent's
    // unbind work is done.
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Works together with the validateStateHasNotChangedSinceAdded calls in the bind hooks, which
    // check the model against its state at the time it was added here.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DoorDeviceItemModel)) return false;
    if (!super.equals(o)) return false;
    DoorDeviceItemModel that = (DoorDeviceItemModel) o;
    // Listeners are compared only by whether they are set, not by identity, so two models with
    // different non-null bind listeners still count as equal.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (device != null ? !device.equals(that.device) : that.device != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: each listener adds 1 or 0, so hashCode agrees with the comparison that looks
    // only at whether a listener is null.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (device != null ? device.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DoorDeviceModel_{"
        + "device=" + device
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
