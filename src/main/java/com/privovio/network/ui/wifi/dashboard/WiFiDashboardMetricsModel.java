/*
 * Describes one chart row for an Epoxy list, adding to DashboardChartModel the holder creation,
 * bind hooks, identity and value equality that Epoxy uses to diff and recycle rows. Each property
 * has a set method from WiFiDashboardMetricsModelBuilder that only forwards to an apply method,
 * and apply calls onMutation before writing the inherited field or setter. After addTo, the bind
 * hooks check that no property changed, using the same values that equals and hashCode read.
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

public class WiFiDashboardMetricsModel extends DashboardChartModel implements
    GeneratedModel<DashboardChartModel.DashboardChartHolder>,
    WiFiDashboardMetricsModelBuilder {

  /**
   * Four optional listeners that take part in equals and hashCode only through whether each one is
   * set.
   */
  private OnModelBoundListener<WiFiDashboardMetricsModel, DashboardChartModel.DashboardChartHolder> boundListener;
  private OnModelUnboundListener<WiFiDashboardMetricsModel, DashboardChartModel.DashboardChartHolder> unboundListener;
  private OnModelVisibilityChangedListener<WiFiDashboardMetricsModel, DashboardChartModel.DashboardChartHolder> visibilityChangedListener;
  private OnModelVisibilityStateChangedListener<WiFiDashboardMetricsModel, DashboardChartModel.DashboardChartHolder> visibilityStateChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so that the change checks in handlePreBind and handlePostBind have
    // an added state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  protected DashboardChartModel.DashboardChartHolder createNewHolder() {
    // Every newly created view gets its own holder; rows never share one.
    return new DashboardChartModel.DashboardChartHolder();
  }

  @Override
  public void handlePostBind(DashboardChartModel.DashboardChartHolder holder, int position) {
    // The bound listener, when set, runs before the check, so a listener that changes the model
    // during binding is reported by the message below.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DashboardChartModel.DashboardChartHolder holder, int position) {
    // Runs before binding: any set or apply call made between addTo and now makes the model differ
    // from its added state and fails with this message and the row position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * @param id The new id
   * @return this
   */
  public WiFiDashboardMetricsModel applyId(long id) {
    // Calls the base id directly, because calling this class's id(long) here would loop back into
    // applyId without end.
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WiFiDashboardMetricsModel)) return false;
    if (!super.equals(o)) {
      return false;
    }
    WiFiDashboardMetricsModel that = (WiFiDashboardMetricsModel) o;
    // Listeners count only by whether each is set, so two models whose listeners are different
    // objects can still compare equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    // Two null lists match, a null list never matches a non-null one, and otherwise List.equals
    // compares the entries in order.
    if (logEntries != null ? !logEntries.equals(that.logEntries) : that.logEntries != null) return false;
    if (periodIndex != that.periodIndex) return false;
    if (getLineColor() != that.getLineColor()) return false;
    if (getFillResId() != that.getFillResId()) return false;
    if (userCount != that.userCount) return false;
    if (doorCount != that.doorCount) return false;
    // The listener is compared with its own equals, so a new listener object that does not
    // override equals makes the two models differ.
    return (getListener() != null ? getListener().equals(that.getListener()) : that.getListener() == null);
  }

  /**
   * @param id The new id
   * @return this
   */
  public WiFiDashboardMetricsModel applyId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DashboardChartModel.DashboardChartHolder holder) {
    super.unbind(holder);
    // The base unbind runs first, so the unbound listener sees the holder after the parent class
    // has finished with it.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  protected int getDefaultLayout() {
    return NetworkLayouts.network_dashboard_wifi_metrics;
  }

  /**
   * @param userNum The new userNum
   * @return this
   */
  public WiFiDashboardMetricsModel applyUserNum(int userNum) {
    // onMutation comes before each write so that Epoxy can check whether the model may still be
    // changed.
    onMutation();
    this.userCount = userNum;
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next part. With all four listeners unset and a base
    // hash h, the result after these four lines is h times 923521, which is 31 to the fourth
    // power, and int overflow wraps.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (logEntries != null ? logEntries.hashCode() : 0);
    result = 31 * result + (periodIndex);
    result = 31 * result + (getLineColor());
    result = 31 * result + (getFillResId());
    result = 31 * result + (userCount);
    result = 31 * result + (doorCount);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    return result;
  }

  /**
   * @param id The new id
   * @return this
   */
  @Override
  public EpoxyModel id(long id) {
    // Returns the base EpoxyModel type because it overrides the base id; applyId gives the same
    // result typed as this class.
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

  /**
   * @param chartRes The new chartRes
   * @return this
   */
  @Override
  public WiFiDashboardMetricsModelBuilder setChartRes(int chartRes) {
    applyChartRes(chartRes);
    return this;
  }

  @Override
  public String toString() {
    // The labels use the builder names, so chartRes shows getFillResId and activitiesNum shows
    // doorCount.
    return "WiFiDashboardMetricsModel_{"
        + "activityLogs" + "=" + logEntries
        + ", logRange" + "=" + periodIndex
        + ", chartColor" + "=" + getLineColor()
        + ", chartRes" + "=" + getFillResId()
        + ", userNum" + "=" + userCount
        + ", activitiesNum" + "=" + doorCount
        + ", callBack" + "=" + getListener()
        + "}"
        + super.toString();
  }

  /**
   * callback
   *
   * @param callBack The new callBack
   * @return this
   */
  @Override
  public WiFiDashboardMetricsModelBuilder setCallBack(DashboardChartModel.DashboardChartListener callBack) {
    // The callback is stored through the inherited setListener and is read back with getListener
    // by equals and hashCode.
    applyCallBack(callBack);
    return this;
  }

  /**
   * @param id The new id
   * @return this
   */
  @Override
  public WiFiDashboardMetricsModelBuilder setId(CharSequence id) {
    applyId(id);
    return this;
  }

  /**
   * @param activitiesNum The new activitiesNum
   * @return this
   */
  public WiFiDashboardMetricsModel applyActivitiesNum(int activitiesNum) {
    onMutation();
    this.doorCount = activitiesNum;
    return this;
  }

  /**
   * @param activityLogs The new activityLogs
   * @return this
   */
  public WiFiDashboardMetricsModel applyActivityLogs(List<? extends LogEntryData> activityLogs) {
    // The caller's list object is stored, not a copy, so later changes the caller makes to it also
    // change this model and its hashCode.
    onMutation();
    this.logEntries = activityLogs;
    return this;
  }

  /**
   * @param activityLogs The new activityLogs
   * @return this
   */
  @Override
  public WiFiDashboardMetricsModelBuilder setActivityLogs(List<? extends LogEntryData> activityLogs) {
    applyActivityLogs(activityLogs);
    return this;
  }

  /**
   * @param userNum The new userNum
   * @return this
   */
  @Override
  public WiFiDashboardMetricsModelBuilder setUserNum(int userNum) {
    applyUserNum(userNum);
    return this;
  }

  /**
   * @param chartColor The new chartColor
   * @return this
   */
  public WiFiDashboardMetricsModel applyChartColor(int chartColor) {
    onMutation();
    // Goes to the inherited setLineColor, which equals, hashCode and toString read back through
    // getLineColor.
    super.setLineColor(chartColor);
    return this;
  }

  /**
   * @param activitiesNum The new activitiesNum
   * @return this
   */
  @Override
  public WiFiDashboardMetricsModelBuilder setActivitiesNum(int activitiesNum) {
    applyActivitiesNum(activitiesNum);
    return this;
  }

  /**
   * @param chartRes The new chartRes
   * @return this
   */
  public WiFiDashboardMetricsModel applyChartRes(int chartRes) {
    onMutation();
    super.setFillResId(chartRes);
    return this;
  }

  /**
   * @param chartColor The new chartColor
   * @return this
   */
  @Override
  public WiFiDashboardMetricsModelBuilder setChartColor(int chartColor) {
    applyChartColor(chartColor);
    return this;
  }

  /**
   * callback
   *
   * @param callBack The new callBack
   * @return this
   */
  public WiFiDashboardMetricsModel applyCallBack(DashboardChartModel.DashboardChartListener callBack) {
    onMutation();
    super.setListener(callBack);
    return this;
  }
}
