/*
 * Epoxy model bound into a DashboardChartModel.DashboardChartHolder using the
 * dashboard_ceo_site_item layout. It carries a log list, a period, four int icon fields, three
 * counts, a name, three visibility flags and a Kotlin click callback, all stored in inherited
 * fields. Each setX delegates to withX, which calls onMutation before writing and returns this for
 * chaining. Epoxy's bind-time checks compare the state captured through hashCode with the state
 * when addTo ran, so equals and hashCode include the click callback too, while the four listener
 * fields count only by presence.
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
import com.ui.uid.manager.R;
import com.privovio.data.models.log.LogEntryData;

import java.util.List;

import kotlin.Unit;

public class CeoSiteModel extends DashboardChartModel
    implements
    GeneratedModel<DashboardChartModel.DashboardChartHolder>,
    CeoSiteModelBuilder {
  /**
   * Optional Epoxy callbacks. boundListener is called from handlePostBind and unboundListener from
   * unbind, and all four enter equals and hashCode only as null or non-null.
   */
  private OnModelBoundListener<CeoSiteModel, DashboardChartModel.DashboardChartHolder> boundListener;
  private OnModelUnboundListener<CeoSiteModel, DashboardChartModel.DashboardChartHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<CeoSiteModel, DashboardChartModel.DashboardChartHolder> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<CeoSiteModel, DashboardChartModel.DashboardChartHolder> visibilityChangedListener;

  /**
   * Epoxy calls this to create a fresh chart holder for each new view it builds for this model.
   */
  @Override
  protected DashboardChartModel.DashboardChartHolder createNewHolder() {
    return new DashboardChartModel.DashboardChartHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.dashboard_ceo_site_item;
  }

  /**
   * Before the views are filled, Epoxy checks that the model has not changed since it was added to
   * the controller and reports the position in its error if it has.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DashboardChartModel.DashboardChartHolder dataBinding, final int position) {
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the second check, so a change made during the bind, including
   * one made by the listener, is detected.
   */
  @Override
  public void handlePostBind(final DashboardChartModel.DashboardChartHolder object, int position) {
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
   * onMutation runs before the assignment so Epoxy can reject changes made after addTo. The list
   * is kept by reference, so later edits to its contents alter equals and hashCode.
   */
  public CeoSiteModel withLogs(List<? extends LogEntryData> logs) {
    onMutation();
    this.logs = logs;
    return this;
  }

  @Override
  public CeoSiteModel setLogs(List<? extends LogEntryData> logs) {
    withLogs(logs);
    return this;
  }

  /**
   * logRange is stored in the inherited period field, which toString prints under the label
   * logRange.
   */
  public CeoSiteModel withLogRange(int logRange) {
    onMutation();
    this.period = logRange;
    return this;
  }

  @Override
  public CeoSiteModel setLogRange(int logRange) {
    withLogRange(logRange);
    return this;
  }

  /**
   * The four xRes setters store ints: typeRes goes to typeIconRes, wifiRes to wifiIconRes, vpnRes
   * to vpnIconRes and accessRes to accessIconRes.
   */
  public CeoSiteModel withTypeRes(int typeRes) {
    onMutation();
    this.typeIconRes = typeRes;
    return this;
  }

  @Override
  public CeoSiteModel setTypeRes(int typeRes) {
    withTypeRes(typeRes);
    return this;
  }

  public CeoSiteModel withWifiRes(int wifiRes) {
    onMutation();
    this.wifiIconRes = wifiRes;
    return this;
  }

  @Override
  public CeoSiteModel setWifiRes(int wifiRes) {
    withWifiRes(wifiRes);
    return this;
  }

  public CeoSiteModel withVpnRes(int vpnRes) {
    onMutation();
    this.vpnIconRes = vpnRes;
    return this;
  }

  @Override
  public CeoSiteModel setVpnRes(int vpnRes) {
    withVpnRes(vpnRes);
    return this;
  }

  public CeoSiteModel withAccessRes(int accessRes) {
    onMutation();
    this.accessIconRes = accessRes;
    return this;
  }

  @Override
  public CeoSiteModel setAccessRes(int accessRes) {
    withAccessRes(accessRes);
    return this;
  }

  /**
   * hostDeviceNum is stored in hostDeviceCount, and userNum below is stored in userCount.
   */
  public CeoSiteModel withHostDeviceNum(int hostDeviceNum) {
    onMutation();
    this.hostDeviceCount = hostDeviceNum;
    return this;
  }

  @Override
  public CeoSiteModel setHostDeviceNum(int hostDeviceNum) {
    withHostDeviceNum(hostDeviceNum);
    return this;
  }

  public CeoSiteModel withUserNum(int userNum) {
    onMutation();
    this.userCount = userNum;
    return this;
  }

  @Override
  public CeoSiteModel setUserNum(int userNum) {
    withUserNum(userNum);
    return this;
  }

  /**
   * activitiedNum is stored in activityCount.
   */
  public CeoSiteModel withActivitiedNum(int activitiedNum) {
    onMutation();
    this.activityCount = activitiedNum;
    return this;
  }

  @Override
  public CeoSiteModel setActivitiedNum(int activitiedNum) {
    withActivitiedNum(activitiedNum);
    return this;
  }

  /**
   * name may be null. equals treats null as matching only null, and hashCode counts a null name as
   * 0.
   */
  public CeoSiteModel withName(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  @Override
  public CeoSiteModel setName(String name) {
    withName(name);
    return this;
  }

  public CeoSiteModel withShowWifi(boolean showWifi) {
    onMutation();
    this.showWifi = showWifi;
    return this;
  }

  @Override
  public CeoSiteModel setShowWifi(boolean showWifi) {
    withShowWifi(showWifi);
    return this;
  }

  public CeoSiteModel withShowVpn(boolean showVpn) {
    onMutation();
    this.showVpn = showVpn;
    return this;
  }

  @Override
  public CeoSiteModel setShowVpn(boolean showVpn) {
    withShowVpn(showVpn);
    return this;
  }

  /**
   * showDoor is stored in showAccess, so toString prints it as showDoor while equals compares
   * showAccess.
   */
  public CeoSiteModel withShowDoor(boolean showDoor) {
    onMutation();
    this.showAccess = showDoor;
    return this;
  }

  @Override
  public CeoSiteModel setShowDoor(boolean showDoor) {
    withShowDoor(showDoor);
    return this;
  }

  /**
   * The callback is stored in listener. Because equals compares it with equals and hashCode
   * includes its hash, setting a different callback object makes the model unequal to its previous
   * state.
   */
  public CeoSiteModel withOnClick(kotlin.jvm.functions.Function0<Unit> onClick) {
    onMutation();
    this.listener = onClick;
    return this;
  }

  @Override
  public CeoSiteModel setOnClick(kotlin.jvm.functions.Function0<Unit> onClick) {
    withOnClick(onClick);
    return this;
  }

  /**
   * The key and id setters do not call onMutation; they hand the value straight to the base id
   * methods.
   */
  public CeoSiteModel withKey(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CeoSiteModel setKey(CharSequence key) {
    withKey(key);
    return this;
  }

  public CeoSiteModel withId(long id) {
    super.id(id);
    return this;
  }

  /**
   * super.addTo registers the model with the controller, and addWithDebugValidation then records
   * the state that the pre-bind and post-bind checks compare against.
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
  public void unbind(DashboardChartModel.DashboardChartHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Checks run in this order: identity, type, super.equals, listener presence, logs, ints, name,
   * click callback, and finally the three flags.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CeoSiteModel)) return false;
    if (!super.equals(o)) return false;
    CeoSiteModel that = (CeoSiteModel) o;
    // Listeners count only by null-ness, so two different non-null boundListeners do not make two
    // models unequal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Null-safe comparison: a null list matches only null; otherwise List.equals compares the
    // elements in order.
    if (logs != null ? !logs.equals(that.logs) : that.logs != null) return false;
    if (period != that.period) return false;
    if (typeIconRes != that.typeIconRes) return false;
    if (wifiIconRes != that.wifiIconRes) return false;
    if (vpnIconRes != that.vpnIconRes) return false;
    if (accessIconRes != that.accessIconRes) return false;
    if (hostDeviceCount != that.hostDeviceCount) return false;
    if (userCount != that.userCount) return false;
    if (activityCount != that.activityCount) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
    if (showWifi != that.showWifi) return false;
    if (showVpn != that.showVpn) return false;
    return showAccess == that.showAccess;
  }

  /**
   * Folds super.hashCode and each value in the same order as equals, using the factor 31. For
   * example, if result is 2 before the showAccess step and showAccess is true, it becomes 31*2+1 =
   * 63. Overflow wraps around within int.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (logs != null ? logs.hashCode() : 0);
    result = 31 * result + period;
    result = 31 * result + typeIconRes;
    result = 31 * result + wifiIconRes;
    result = 31 * result + vpnIconRes;
    result = 31 * result + accessIconRes;
    result = 31 * result + hostDeviceCount;
    result = 31 * result + userCount;
    result = 31 * result + activityCount;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + (showWifi ? 1 : 0);
    result = 31 * result + (showVpn ? 1 : 0);
    result = 31 * result + (showAccess ? 1 : 0);
    return result;
  }

  /**
   * Uses the builder names as labels (logRange, typeRes, showDoor and so on), leaves out the click
   * callback even though equals uses it, and appends the base class's text after the closing
   * brace.
   */
  @Override
  public String toString() {
    return "CeoSiteModel_{"
        + "logs=" + logs
        + ", logRange=" + period
        + ", typeRes=" + typeIconRes
        + ", wifiRes=" + wifiIconRes
        + ", vpnRes=" + vpnIconRes
        + ", accessRes=" + accessIconRes
        + ", hostDeviceNum=" + hostDeviceCount
        + ", userNum=" + userCount
        + ", activitiedNum=" + activityCount
        + ", name=" + name
        + ", showWifi=" + showWifi
        + ", showVpn=" + showVpn
        + ", showDoor=" + showAccess
        + "}"
        + super.toString();
  }
}
