/*
 * Epoxy model for a dashboard row bound into a DashboardLogsModel.LogsHolder, using the
 * dashboard_ceo_site_metrics_item layout. It carries four log lists, per-category counts and
 * maxima, visibility flags and a LogsListener, all stored in inherited fields. Each setX delegates
 * to withX, which calls onMutation before writing and returns this, so chained calls keep the
 * CeoMetricsModel type. Epoxy's bind-time checks compare the state captured through hashCode
 * against the state when addTo ran, so equals and hashCode cover every stored value, while the
 * listener fields count only by whether they are null.
 */
package com.ui.android.ui.dashboard.ceo;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.data.models.log.LogEntryData;

import java.util.List;

public class CeoMetricsModel extends DashboardLogsModel
    implements
    GeneratedModel<DashboardLogsModel.LogsHolder>,
    CeoMetricsModelBuilder {
  /**
   * Optional Epoxy callbacks. boundListener is called from handlePostBind and unboundListener from
   * unbind. All four enter equals and hashCode only as null or non-null.
   */
  private OnModelBoundListener<CeoMetricsModel, DashboardLogsModel.LogsHolder> boundListener;
  private OnModelUnboundListener<CeoMetricsModel, DashboardLogsModel.LogsHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<CeoMetricsModel, DashboardLogsModel.LogsHolder> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<CeoMetricsModel, DashboardLogsModel.LogsHolder> visibilityChangedListener;

  /**
   * Epoxy calls this to create a fresh LogsHolder for each new view it builds for this model.
   */
  @Override
  protected DashboardLogsModel.LogsHolder createNewHolder() {
    return new DashboardLogsModel.LogsHolder();
  }

  /**
   * Layout resource inflated for this model when no other layout has been set on it.
   */
  @Override
  protected int getDefaultLayout() {
    return com.ui.uid.manager.R.layout.dashboard_ceo_site_metrics_item;
  }

  /**
   * Before the views are filled, Epoxy checks that the model has not changed since it was added to
   * the controller and reports the position in its error if it has.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DashboardLogsModel.LogsHolder dataBinding, final int position) {
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs first and the check is repeated afterwards, so a change made during
   * the bind, including one made by the listener, is also detected.
   */
  @Override
  public void handlePostBind(final DashboardLogsModel.LogsHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * These overrides send Epoxy's id calls through withId and withKey, which set the base id and
   * return this model.
   */
  @Override
  public EpoxyModel id(long id) {
    withId(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    withKey(key);
    return this;
  }

  /**
   * onMutation runs before the assignment so Epoxy can reject a change made after the model was
   * added to a controller. The list is kept by reference, so later edits to its contents also
   * change equals and hashCode.
   */
  public CeoMetricsModel withDoorLogs(List<? extends LogEntryData> doorLogs) {
    onMutation();
    this.doorLogs = doorLogs;
    return this;
  }

  /**
   * This builder-interface setter only delegates to withDoorLogs, so both paths behave the same;
   * the other setX methods follow the same pattern.
   */
  @Override
  public CeoMetricsModel setDoorLogs(List<? extends LogEntryData> doorLogs) {
    withDoorLogs(doorLogs);
    return this;
  }

  public CeoMetricsModel withWifiLogs(List<? extends LogEntryData> wifiLogs) {
    onMutation();
    this.wifiLogs = wifiLogs;
    return this;
  }

  @Override
  public CeoMetricsModel setWifiLogs(List<? extends LogEntryData> wifiLogs) {
    withWifiLogs(wifiLogs);
    return this;
  }

  public CeoMetricsModel withVpnLogs(List<? extends LogEntryData> vpnLogs) {
    onMutation();
    this.vpnLogs = vpnLogs;
    return this;
  }

  @Override
  public CeoMetricsModel setVpnLogs(List<? extends LogEntryData> vpnLogs) {
    withVpnLogs(vpnLogs);
    return this;
  }

  public CeoMetricsModel withAppLogs(List<? extends LogEntryData> appLogs) {
    onMutation();
    this.appLogs = appLogs;
    return this;
  }

  @Override
  public CeoMetricsModel setAppLogs(List<? extends LogEntryData> appLogs) {
    withAppLogs(appLogs);
    return this;
  }

  /**
   * userNum is stored in the inherited userCount field.
   */
  public CeoMetricsModel withUserNum(int userNum) {
    onMutation();
    this.userCount = userNum;
    return this;
  }

  @Override
  public CeoMetricsModel setUserNum(int userNum) {
    withUserNum(userNum);
    return this;
  }

  /**
   * userActiveNum is stored in userMax, and equals, hashCode and toString read it from there.
   */
  public CeoMetricsModel withUserActiveNum(int userActiveNum) {
    onMutation();
    this.userMax = userActiveNum;
    return this;
  }

  @Override
  public CeoMetricsModel setUserActiveNum(int userActiveNum) {
    withUserActiveNum(userActiveNum);
    return this;
  }

  /**
   * The xNum setters fill the matching xCount fields: door goes to doorCount, and wifi, vpn and
   * app work the same way.
   */
  public CeoMetricsModel withDoorNum(int doorNum) {
    onMutation();
    this.doorCount = doorNum;
    return this;
  }

  @Override
  public CeoMetricsModel setDoorNum(int doorNum) {
    withDoorNum(doorNum);
    return this;
  }

  public CeoMetricsModel withWifiNum(int wifiNum) {
    onMutation();
    this.wifiCount = wifiNum;
    return this;
  }

  @Override
  public CeoMetricsModel setWifiNum(int wifiNum) {
    withWifiNum(wifiNum);
    return this;
  }

  public CeoMetricsModel withVpnNum(int vpnNum) {
    onMutation();
    this.vpnCount = vpnNum;
    return this;
  }

  @Override
  public CeoMetricsModel setVpnNum(int vpnNum) {
    withVpnNum(vpnNum);
    return this;
  }

  public CeoMetricsModel withAppNum(int appNum) {
    onMutation();
    this.appCount = appNum;
    return this;
  }

  @Override
  public CeoMetricsModel setAppNum(int appNum) {
    withAppNum(appNum);
    return this;
  }

  /**
   * The xPer setters fill the matching xMax fields. For example, withDoorPer(40) sets doorMax to
   * 40, which toString then prints as doorPer=40.
   */
  public CeoMetricsModel withDoorPer(int doorPer) {
    onMutation();
    this.doorMax = doorPer;
    return this;
  }

  @Override
  public CeoMetricsModel setDoorPer(int doorPer) {
    withDoorPer(doorPer);
    return this;
  }

  public CeoMetricsModel withWifiPer(int wifiPer) {
    onMutation();
    this.wifiMax = wifiPer;
    return this;
  }

  @Override
  public CeoMetricsModel setWifiPer(int wifiPer) {
    withWifiPer(wifiPer);
    return this;
  }

  public CeoMetricsModel withVpnPer(int vpnPer) {
    onMutation();
    this.vpnMax = vpnPer;
    return this;
  }

  @Override
  public CeoMetricsModel setVpnPer(int vpnPer) {
    withVpnPer(vpnPer);
    return this;
  }

  public CeoMetricsModel withAppPer(int appPer) {
    onMutation();
    this.appMax = appPer;
    return this;
  }

  @Override
  public CeoMetricsModel setAppPer(int appPer) {
    withAppPer(appPer);
    return this;
  }

  /**
   * The four visibility flags are stored under the same names they are set with.
   */
  public CeoMetricsModel withShowWifi(boolean showWifi) {
    onMutation();
    this.showWifi = showWifi;
    return this;
  }

  @Override
  public CeoMetricsModel setShowWifi(boolean showWifi) {
    withShowWifi(showWifi);
    return this;
  }

  public CeoMetricsModel withShowVpn(boolean showVpn) {
    onMutation();
    this.showVpn = showVpn;
    return this;
  }

  @Override
  public CeoMetricsModel setShowVpn(boolean showVpn) {
    withShowVpn(showVpn);
    return this;
  }

  public CeoMetricsModel withShowDoor(boolean showDoor) {
    onMutation();
    this.showDoor = showDoor;
    return this;
  }

  @Override
  public CeoMetricsModel setShowDoor(boolean showDoor) {
    withShowDoor(showDoor);
    return this;
  }

  public CeoMetricsModel withShowApp(boolean showApp) {
    onMutation();
    this.showApp = showApp;
    return this;
  }

  @Override
  public CeoMetricsModel setShowApp(boolean showApp) {
    withShowApp(showApp);
    return this;
  }

  /**
   * The callback is kept through the base class's setListener rather than a field of this class,
   * and getListener reads it back in equals, hashCode and toString.
   */
  public CeoMetricsModel withCallBack(DashboardLogsModel.LogsListener callBack) {
    onMutation();
    super.setListener(callBack);
    return this;
  }

  @Override
  public CeoMetricsModel setCallBack(DashboardLogsModel.LogsListener callBack) {
    withCallBack(callBack);
    return this;
  }

  /**
   * The key and id setters do not call onMutation; they hand the value straight to the base id
   * methods.
   */
  public CeoMetricsModel withKey(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CeoMetricsModel setKey(CharSequence key) {
    withKey(key);
    return this;
  }

  public CeoMetricsModel withId(long id) {
    super.id(id);
    return this;
  }

  /**
   * super.addTo registers the model with the controller, and addWithDebugValidation then records
   * the state that handlePreBind and handlePostBind later compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The base unbind runs first, and unboundListener is notified afterwards only if one is set.
   */
  @Override
  public void unbind(DashboardLogsModel.LogsHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Checks run in this order: identity, type, super.equals, listener presence, lists, ints,
   * booleans, and finally the LogsListener.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CeoMetricsModel)) return false;
    if (!super.equals(o)) return false;
    CeoMetricsModel that = (CeoMetricsModel) o;
    // Listeners are compared only by null-ness, so two models holding different non-null
    // boundListeners still count as equal here.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Null-safe comparison: a null list matches only another null list; otherwise List.equals
    // compares the elements in order.
    if (doorLogs != null ? !doorLogs.equals(that.doorLogs) : that.doorLogs != null) return false;
    if (wifiLogs != null ? !wifiLogs.equals(that.wifiLogs) : that.wifiLogs != null) return false;
    if (vpnLogs != null ? !vpnLogs.equals(that.vpnLogs) : that.vpnLogs != null) return false;
    if (appLogs != null ? !appLogs.equals(that.appLogs) : that.appLogs != null) return false;
    if (userCount != that.userCount) return false;
    if (userMax != that.userMax) return false;
    if (doorCount != that.doorCount) return false;
    if (wifiCount != that.wifiCount) return false;
    if (vpnCount != that.vpnCount) return false;
    if (appCount != that.appCount) return false;
    if (doorMax != that.doorMax) return false;
    if (wifiMax != that.wifiMax) return false;
    if (vpnMax != that.vpnMax) return false;
    if (appMax != that.appMax) return false;
    if (showWifi != that.showWifi) return false;
    if (showVpn != that.showVpn) return false;
    if (showDoor != that.showDoor) return false;
    if (showApp != that.showApp) return false;
    // The callback is compared last. A null callback on this side matches only a null callback on
    // the other side.
    return (this.getListener() != null)
        ? this.getListener().equals(that.getListener())
        : that.getListener() == null;
  }

  /**
   * Folds super.hashCode and then each value, in the same order as equals, using the factor 31,
   * with listeners and booleans adding 1 or 0. For example, if result is 5 before the showApp step
   * and showApp is true, it becomes 31*5+1 = 156. Overflow simply wraps around within int.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (doorLogs != null ? doorLogs.hashCode() : 0);
    result = 31 * result + (wifiLogs != null ? wifiLogs.hashCode() : 0);
    result = 31 * result + (vpnLogs != null ? vpnLogs.hashCode() : 0);
    result = 31 * result + (appLogs != null ? appLogs.hashCode() : 0);
    result = 31 * result + userCount;
    result = 31 * result + userMax;
    result = 31 * result + doorCount;
    result = 31 * result + wifiCount;
    result = 31 * result + vpnCount;
    result = 31 * result + appCount;
    result = 31 * result + doorMax;
    result = 31 * result + wifiMax;
    result = 31 * result + vpnMax;
    result = 31 * result + appMax;
    result = 31 * result + (showWifi ? 1 : 0);
    result = 31 * result + (showVpn ? 1 : 0);
    result = 31 * result + (showDoor ? 1 : 0);
    result = 31 * result + (showApp ? 1 : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    return result;
  }

  /**
   * The labels use the builder names (for example userNum, doorPer and callBack) rather than the
   * field names, and the base class's text is appended after the closing brace.
   */
  @Override
  public String toString() {
    return "CeoMetricsModel_{"
        + "doorLogs=" + doorLogs
        + ", wifiLogs=" + wifiLogs
        + ", vpnLogs=" + vpnLogs
        + ", appLogs=" + appLogs
        + ", userNum=" + userCount
        + ", userActiveNum=" + userMax
        + ", doorNum=" + doorCount
        + ", wifiNum=" + wifiCount
        + ", vpnNum=" + vpnCount
        + ", appNum=" + appCount
        + ", doorPer=" + doorMax
        + ", wifiPer=" + wifiMax
        + ", vpnPer=" + vpnMax
        + ", appPer=" + appMax
        + ", showWifi=" + showWifi
        + ", showVpn=" + showVpn
        + ", showDoor=" + showDoor
        + ", showApp=" + showApp
        + ", callBack=" + getListener()
        + "}"
        + super.toString();
  }
}
