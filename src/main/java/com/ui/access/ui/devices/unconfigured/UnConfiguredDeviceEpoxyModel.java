/*
 * Epoxy model for one unconfigured-device row, layered over DaUnConfiguredModel. Its setters fill
 * the inherited device, level and click-listener fields, each calling onMutation first so Epoxy
 * can catch a change made after the model was added to a controller. Binding is wrapped in state
 * checks and optional bound and unbound listeners, and equals and hashCode compare the row's
 * fields so Epoxy can tell which rows changed and need rebinding.
 */
package com.ui.access.ui.devices.unconfigured;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.ui.access.AccessLayoutIds;
import com.privovio.data.models.da.UnConfigureDevice;
import com.privovio.library.ui.base.ModelClickListener;

public class UnConfiguredDeviceEpoxyModel extends DaUnConfiguredModel implements GeneratedModel<DaUnConfiguredModel.Holder> {
  /**
   * equals and hashCode record only whether each of these listeners is set, so swapping one set
   * listener for another does not count as a change.
   */
  private OnModelBoundListener<UnConfiguredDeviceEpoxyModel, DaUnConfiguredModel.Holder> onBindListener;

  private OnModelUnboundListener<UnConfiguredDeviceEpoxyModel, DaUnConfiguredModel.Holder> onUnbindListener;

  private OnModelVisibilityChangedListener<UnConfiguredDeviceEpoxyModel, DaUnConfiguredModel.Holder> onVisibilityStateChangedListener;

  private OnModelVisibilityStateChangedListener<UnConfiguredDeviceEpoxyModel, DaUnConfiguredModel.Holder> onVisibilityChangedListener;

  /**
   * The building size is stored in the inherited level field, which equals compares; changing 2 to
   * 3 makes the model unequal to its previous copy, so the row rebinds.
   */
  public UnConfiguredDeviceEpoxyModel setBuildingSize(int buildingSize) {
    onMutation();
    this.level = buildingSize;
    return this;
  }

  /**
   * Stored as locationClickListener and compared with its own equals, so passing a new lambda on
   * each build makes every model unequal.
   */
  public UnConfiguredDeviceEpoxyModel setCallback(DaUnConfiguredModel.LocationClickListener callback) {
    onMutation();
    this.locationClickListener = callback;
    return this;
  }

  @Override
  protected DaUnConfiguredModel.Holder createNewHolder() {
    return new DaUnConfiguredModel.Holder();
  }

  public UnConfiguredDeviceEpoxyModel setDevice(UnConfigureDevice device) {
    onMutation();
    this.device = device;
    return this;
  }

  /**
   * Overridden only to return this subtype, so setter chains keep the concrete type.
   */
  @Override
  public UnConfiguredDeviceEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UnConfiguredDeviceEpoxyModel id(CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

  public UnConfiguredDeviceEpoxyModel setListener(
      ModelClickListener<DaUnConfiguredModel> listener) {
    onMutation();
    this.onConfigClickListener = listener;
    return this;
  }

  /**
   * Runs after the base bind: the bound listener, if any, sees the holder first, and the check
   * afterwards throws if that listener or the bind changed the model's state.
   */
  @Override
  public void handlePostBind(DaUnConfiguredModel.Holder holder, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Before binding, compares the model against the state captured when it was added; m4 is not
   * used.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, DaUnConfiguredModel.Holder m4, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(DaUnConfiguredModel.Holder holder) {
    // The base unbind runs before the unbound listener, so the listener sees the holder after the
    // base cleanup.
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base adds the model, addWithDebugValidation captures the state that the pre-bind
    // and post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    return AccessLayoutIds.access_un_configured_item;
  }

  /**
   * Requires the same class and base equality, then compares field by field: null-safe equals for
   * modelId, title, subtitle, device and both click listeners, and == for level.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UnConfiguredDeviceEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    UnConfiguredDeviceEpoxyModel that = (UnConfiguredDeviceEpoxyModel) o;
    if ((this.onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((this.onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((this.onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if (modelId != null ? !modelId.equals(that.modelId) : that.modelId != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      return false;
    }
    if (level != that.level) {
      return false;
    }
    if (onConfigClickListener != null ? !onConfigClickListener.equals(that.onConfigClickListener) : that.onConfigClickListener != null) {
      return false;
    }
    if (device != null ? !device.equals(that.device) : that.device != null) {
      return false;
    }
    if (locationClickListener != null ? !locationClickListener.equals(that.locationClickListener) : that.locationClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds in the same fields with the 31 multiplier; listeners count as 1 or 0 by presence, as
    // in equals, so equal models hash equal.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (modelId != null ? modelId.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    result = 31 * result + level;
    result = 31 * result + (onConfigClickListener != null ? onConfigClickListener.hashCode() : 0);
    result = 31 * result + (device != null ? device.hashCode() : 0);
    result = 31 * result + (locationClickListener != null ? locationClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The labels differ from the field names: modelId prints as deviceName, title as ip, subtitle
    // as deviceType, and level as buildingSize.
    return "DaUnConfiguredModel_{" +
        "deviceName=" + modelId +
        ", ip=" + title +
        ", deviceType=" + subtitle +
        ", buildingSize=" + level +
        ", listener=" + onConfigClickListener +
        ", device=" + device +
        ", callback=" + locationClickListener +
        "}" + super.toString();
  }
}
