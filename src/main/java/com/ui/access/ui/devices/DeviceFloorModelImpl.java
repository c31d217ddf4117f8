/*
 * Epoxy model for a floor row in the device list, built on BaseLocationModel and inflated from the
 * floor item layout. The builder calls name and paddingStart lead to setters that call onMutation
 * first and then write the inherited location and paddingLeft fields. The bind hooks check that
 * the model has not changed since it was added to a controller. equals and hashCode cover those
 * two fields plus whether each listener is set, so Epoxy's diffing can tell when the row must
 * rebind.
 */
package com.ui.access.ui.devices;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.ui.access.AccessLayoutIds;

public class DeviceFloorModelImpl extends BaseLocationModel implements GeneratedModel<BaseLocationModel.LocationHolder>, DeviceFloorModelBuilder {
  /**
   * Optional lifecycle callbacks: each is invoked only when non-null, and only its presence, not
   * its identity, counts in equals and hashCode.
   */
  private OnModelBoundListener<DeviceFloorModelImpl, LocationHolder> onBindListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DeviceFloorModelImpl, LocationHolder> onUnbindListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DeviceFloorModelImpl, LocationHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DeviceFloorModelImpl, LocationHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  protected LocationHolder createNewHolder() {
    return new LocationHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return AccessLayoutIds.access_device_floor_item;
  }

  @Override
  public void handlePostBind(LocationHolder holder, int position) {
    // The bound callback runs before the check, so a callback that mutates the model is caught by
    // the validation right after it.
    OnModelBoundListener<DeviceFloorModelImpl, LocationHolder> listener = onBindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, LocationHolder holder, int position) {
    // Catches writes made between addTo and binding, which would leave Epoxy's diff out of step
    // with what is drawn.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public DeviceFloorModelImpl setId(long id) {
    super.id(id);
    return this;
  }

  public DeviceFloorModelImpl setId(CharSequence key) {
    super.id(key);
    return this;
  }


  public DeviceFloorModelImpl setName(String location) {
    // onMutation runs before the write so that Epoxy can reject changes to a model already added
    // to a controller.
    onMutation();
    this.location = location;
    return this;
  }


  @Override public DeviceFloorModelBuilder paddingStart(int paddingStart) {
    setPaddingStart(paddingStart);
    return this;
  }

  public DeviceFloorModelImpl setPaddingStart(int paddingStart) {
    onMutation();
    // The builder's paddingStart is stored in the inherited paddingLeft field.
    this.paddingLeft = paddingStart;
    return this;
  }

  @Override
  public void unbind(LocationHolder holder) {
    super.unbind(holder);
    OnModelUnboundListener<DeviceFloorModelImpl, LocationHolder> listener = onUnbindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public DeviceFloorModelBuilder modelId(CharSequence key) {
    setId(key);
    return this;
  }


  @Override
  public DeviceFloorModelBuilder name(String location) {
    setName(location);
    return this;
  }


  @Override
  public void addTo(EpoxyController controller) {
    // Registers with the controller first; addWithDebugValidation then records the state that the
    // bind hooks later compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }


  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DeviceFloorModelImpl)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DeviceFloorModelImpl that = (DeviceFloorModelImpl) o;
    // Listeners are compared by presence only, so two models holding different non-null callbacks
    // are still equal and swapping a callback alone causes no rebind.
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
    if (location != null ? !location.equals(that.location) : that.location != null) {
      return false;
    }
    if (paddingLeft != that.paddingLeft) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, with each listener adding only 1 or 0, so models that are equal here always
    // hash alike.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (location != null ? location.hashCode() : 0);
    result = 31 * result + paddingLeft;
    return result;
  }

  @Override
  public EpoxyModel id(long id) {
    // Both id overloads go through setId, so the EpoxyModel and builder APIs share one path and
    // return this model.
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    setId(key);
    return this;
  }


  @Override
  public String toString() {
    return "DeviceFloorModel_{"
        + "name=" + location
        + ", paddingStart=" + paddingLeft
        + "}"
        + super.toString();
  }
}
