/*
 * Epoxy model for the host device banner: it carries a list of HostDeviceParam items and a click
 * listener, and renders them with the host device item layout. Builder setters forward to apply*
 * methods, which call onMutation before writing, so a model already added to a controller refuses
 * changes. addTo records the model's state, and the pre-bind and post-bind hooks compare against
 * it to catch later changes. Equality and hashing cover the items, the click listener and whether
 * each lifecycle listener is set, and Epoxy's diffing relies on them.
 */
package com.ui.android.ui.dashboard.simple;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.uid.manager.R;
import com.privovio.data.models.device.HostDeviceParam;

import java.util.List;

public class HostDeviceModel extends HostDeviceBannerModel implements GeneratedModel<HostDeviceBannerModel.BannerHolder>, HostDeviceModelBuilder {
  /**
   * Only whether each of these four listeners is set takes part in equals and hashCode, not which
   * instance it is.
   */
  private OnModelBoundListener<HostDeviceModel, BannerHolder> boundListener;

  private OnModelUnboundListener<HostDeviceModel, BannerHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<HostDeviceModel, BannerHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<HostDeviceModel, BannerHolder> visibilityListener;

  @Override
  public HostDeviceModel setHostDeviceList(List<HostDeviceParam> hostDeviceParamList) {
    applyHostDevices(hostDeviceParamList);
    return this;
  }

  @Override
  public HostDeviceModel setOnItemClickListener(HostDeviceBannerModel.HostDeviceClickListener listener) {
    applyOnItemClickListener(listener);
    return this;
  }

  @Override
  protected BannerHolder createNewHolder() { return new BannerHolder(); }

  @Override
  public void handlePostBind(BannerHolder holder, int position) {
    if (this.boundListener != null)
      this.boundListener.onModelBound(this, holder, position);
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs before binding and catches changes made after the model was added but before it was
   * bound.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, BannerHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public HostDeviceModel applyHostDevices(List<HostDeviceParam> hostDeviceParamList) {
    // onMutation must come before the write, so a model already in a built controller fails before
    // its items change.
    onMutation();
    super.setItems(hostDeviceParamList);
    return this;
  }

  public HostDeviceModel applyItemId(long id) {
    super.id(id);
    return this;
  }

  public HostDeviceModel applyKey(CharSequence key) {
    super.id(key);
    return this;
  }

  public HostDeviceModel applyOnItemClickListener(HostDeviceBannerModel.HostDeviceClickListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void unbind(BannerHolder object) {
    super.unbind(object);
    if (this.unboundListener != null)
      this.unboundListener.onModelUnbound(this, object);
  }

  @Override
  public HostDeviceModel setKey(CharSequence key) {
    applyKey(key);
    return this;
  }

  /**
   * super.addTo must run first. addWithDebugValidation then records the state as added, and the
   * bind hooks later compare against that state.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof HostDeviceModel)) {
      return false;
    }
    if (!super.equals(o))
      return false;
    HostDeviceModel that = (HostDeviceModel)o;
    if ((this.boundListener == null) != (that.boundListener == null))
      return false;
    if ((this.unboundListener == null) != (that.unboundListener == null))
      return false;
    if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null))
      return false;
    if ((this.visibilityListener == null) != (that.visibilityListener == null))
      return false;
    if (getItems() != null) {
      if (!getItems().equals(that.getItems()))
        return false;
    } else if (that.getItems() != null) {
      return false;
    }
    // The last field decides the result directly: equal listeners, or both null, return true, and
    // anything else falls through to false.
    if (this.listener != null) {
      if (this.listener.equals(that.listener))
        return true;
    } else if (that.listener == null) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in fields in the same order as equals. For example, setting boundListener when it was
    // null adds 1 at its step, and the five later multiplications by 31 shift the final hash by
    // 31^5 = 28629151.
    int result = super.hashCode();
    result = 31 * result + ((this.boundListener != null) ? 1 : 0);
    result = 31 * result + ((this.unboundListener != null) ? 1 : 0);
    result = 31 * result + ((this.visibilityStateListener != null) ? 1 : 0);
    result = 31 * result + ((this.visibilityListener != null) ? 1 : 0);
    result = 31 * result + ((getItems() != null) ? getItems().hashCode() : 0);
    result = 31 * result + ((this.listener != null) ? this.listener.hashCode() : 0);
    return result;
  }

  @Override
  public EpoxyModel id(long id) {
    applyItemId(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    applyKey(key);
    return this;
  }

  @Override
  public String toString() {
    return "HostDeviceModel_{hostDeviceParamList=" + getItems() + ", onItemClickListener=" + this.listener + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() { return R.layout.dashboard_host_device_model_item; }
}
