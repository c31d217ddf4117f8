/*
 * Describes the top row of an Epoxy list built on DeviceTypeModel, adding holder creation, a
 * default layout, bind and unbind hooks and id setters. It declares no row data of its own, so its
 * equals, hashCode and toString add only the set-or-unset state of its four listeners to what
 * DeviceTypeModel reports. After addTo, the bind hooks check that nothing has changed since the
 * model was added.
 */
package com.privovio.network.ui.wifi.dashboard;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.network.NetworkLayouts;

public class WiFiDashboardTopModel extends DeviceTypeModel implements
    GeneratedModel<DeviceTypeModel.DeviceTypeHolder>,
    WiFiDashboardTopModelBuilder {

  private OnModelBoundListener<WiFiDashboardTopModel, DeviceTypeModel.DeviceTypeHolder> boundListener;
  private OnModelUnboundListener<WiFiDashboardTopModel, DeviceTypeModel.DeviceTypeHolder> unboundListener;
  private OnModelVisibilityChangedListener<WiFiDashboardTopModel, DeviceTypeModel.DeviceTypeHolder> visibilityChangedListener;
  private OnModelVisibilityStateChangedListener<WiFiDashboardTopModel, DeviceTypeModel.DeviceTypeHolder> visibilityStateChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so that the change checks in the bind hooks have an added state to
    // compare with.
    addWithDebugValidation(controller);
  }

  @Override
  protected DeviceTypeModel.DeviceTypeHolder createNewHolder() {
    // Each new view gets a fresh holder; rows never share one.
    return new DeviceTypeModel.DeviceTypeHolder();
  }

  @Override
  public void handlePostBind(DeviceTypeModel.DeviceTypeHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so any change that listener makes is reported with this
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DeviceTypeModel.DeviceTypeHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * @param id The new id
   * @return this
   */
  public WiFiDashboardTopModel applyId(long id) {
    // Calls the base id directly, because going through this class's id(long) would loop back into
    // applyId.
    super.id(id);
    return this;
  }

  /**
   * @param id The new id
   * @return this
   */
  public WiFiDashboardTopModel applyId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DeviceTypeModel.DeviceTypeHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * @param id The new id
   * @return this
   */
  @Override
  public WiFiDashboardTopModelBuilder setId(CharSequence id) {
    // Builder-typed id setter that ends in the same base id(CharSequence) call as id and applyId
    // do.
    applyId(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WiFiDashboardTopModel)) return false;
    if (!super.equals(o)) {
      return false;
    }
    WiFiDashboardTopModel that = (WiFiDashboardTopModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // With no fields of its own, two top models are equal when the base agrees and each listener
    // is either set in both or unset in both.
    return (visibilityStateChangedListener == null) == (that.visibilityStateChangedListener == null);
  }

  @Override
  protected int getDefaultLayout() {
    return NetworkLayouts.network_dashboard_wifi_top;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With all four listeners unset, the base hash h becomes h times 923521, which is 31 to the
    // fourth power. Each set listener adds 1 before the later multiplications.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    return result;
  }

  /**
   * @param id The new id
   * @return this
   */
  @Override
  public EpoxyModel id(long id) {
    applyId(id);
    return this;
  }

  /**
   * @param id The new id
   * @return this
   */
  @Override
  public EpoxyModel id(CharSequence id) {
    applyId(id);
    return this;
  }

  @Override
  public String toString() {
    return "WiFiDashboardTopModel_{"
        + "}"
        + super.toString();
  }
}
