/*
 * Describes one pie-chart row for an Epoxy list, adding to OsPieChartModel the holder creation,
 * bind and unbind hooks, identity and value equality. Its only property of its own is the entry
 * list, set through setPieList or applyPieList, which calls onMutation before storing it in the
 * inherited logEntries field. After addTo, the bind hooks check that the list and listener state
 * still match what equals and hashCode saw when the model was added.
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
import com.privovio.data.models.log.LogEntryData;
import com.privovio.network.NetworkLayouts;

import java.util.List;

public class WiFiDashboardPieModel extends OsPieChartModel implements GeneratedModel<OsPieChartModel.OsPieChartHolder>,
    WiFiDashboardPieModelBuilder {

  private OnModelBoundListener<WiFiDashboardPieModel, OsPieChartModel.OsPieChartHolder> boundListener;
  private OnModelUnboundListener<WiFiDashboardPieModel, OsPieChartModel.OsPieChartHolder> unboundListener;
  private OnModelVisibilityChangedListener<WiFiDashboardPieModel, OsPieChartModel.OsPieChartHolder> visibilityChangedListener;
  private OnModelVisibilityStateChangedListener<WiFiDashboardPieModel, OsPieChartModel.OsPieChartHolder> visibilityStateChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so that the bind-time checks below have an added state to compare
    // with.
    addWithDebugValidation(controller);
  }

  @Override
  protected OsPieChartModel.OsPieChartHolder createNewHolder() {
    return new OsPieChartModel.OsPieChartHolder();
  }

  @Override
  public void handlePostBind(OsPieChartModel.OsPieChartHolder holder, int position) {
    // The listener runs first and the check second, so a listener that alters the model while
    // binding is reported.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, OsPieChartModel.OsPieChartHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * @param id The new id
   * @return this
   */
  public WiFiDashboardPieModel applyId(long id) {
    // Calls the base id, not this class's override, which would route back here and never end.
    super.id(id);
    return this;
  }

  /**
   * @param id The new id
   * @return this
   */
  public WiFiDashboardPieModel applyId(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * @param pieList The new pieList
   * @return this
   */
  public WiFiDashboardPieModel applyPieList(List<? extends LogEntryData> pieList) {
    // The caller's list object is stored, not a copy, so later edits to that list change this
    // model's hash.
    onMutation();
    this.logEntries = pieList;
    return this;
  }

  @Override
  public void unbind(OsPieChartModel.OsPieChartHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * @param pieList The new pieList
   * @return this
   */
  @Override
  public WiFiDashboardPieModelBuilder setPieList(List<? extends LogEntryData> pieList) {
    applyPieList(pieList);
    return this;
  }

  /**
   * @param id The new id
   * @return this
   */
  @Override
  public WiFiDashboardPieModelBuilder setId(CharSequence id) {
    applyId(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WiFiDashboardPieModel)) return false;
    if (!super.equals(o)) {
      return false;
    }
    WiFiDashboardPieModel that = (WiFiDashboardPieModel) o;
    // Listeners are compared only by whether they are set, so two models with different listener
    // objects but equal lists are equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    // Two null lists are equal. Otherwise List.equals compares entries in order, so the same
    // entries in a different order make the models differ.
    return (logEntries != null ? logEntries.equals(that.logEntries) : that.logEntries == null);
  }

  @Override
  protected int getDefaultLayout() {
    return NetworkLayouts.network_dashboard_wifi_pie;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each line multiplies by 31 and adds one part: a set listener adds 1, an unset listener adds
    // 0, and a null list adds 0.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (logEntries != null ? logEntries.hashCode() : 0);
    return result;
  }

  /**
   * @param id The new id
   * @return this
   */
  @Override
  public EpoxyModel id(long id) {
    // Overrides the base id but returns EpoxyModel; applyId is the version typed as this class.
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
    // Shows the list under the builder name pieList.
    return "WiFiDashboardPieModel_{"
        + "pieList" + "=" + logEntries
        + "}"
        + super.toString();
  }
}
