/*
 * Epoxy model for the site metrics card. It holds door, Wi-Fi and VPN log lists, counts, totals,
 * visibility flags, user figures and a LogsCallbacks listener, and renders them with the simple
 * site metrics layout. Each builder method forwards to an apply* method that calls onMutation and
 * then writes one inherited field, so a model already added to a controller refuses changes. addTo
 * records the model's state, and the pre-bind and post-bind hooks compare against it to catch
 * later changes. equals and hashCode cover every field a setter can write, plus whether each
 * lifecycle listener is set, and Epoxy's diffing relies on them.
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
import com.privovio.data.models.log.LogEntryData;

import java.util.List;

public class SimpleMetricsModel extends LogsModel implements GeneratedModel<LogsModel.LogsHolder>, SimpleMetricsModelBuilder {
  /**
   * Only whether each of these four listeners is set takes part in equals and hashCode.
   */
  private OnModelBoundListener<SimpleMetricsModel, LogsHolder> boundListener;

  private OnModelUnboundListener<SimpleMetricsModel, LogsHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<SimpleMetricsModel, LogsHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<SimpleMetricsModel, LogsHolder> visibilityListener;

  /**
   * showDoor, showWifi and showVpn set the hasDoor, hasWifi and hasVpn flags through their apply
   * methods.
   */
  @Override
  public SimpleMetricsModel showDoor(boolean isShowDoor) {
    applyShowDoor(isShowDoor);
    return this;
  }

  @Override
  public SimpleMetricsModel setUserNum(int num) {
    applyUserNum(num);
    return this;
  }

  @Override
  public SimpleMetricsModel setWifiPer(int per) {
    applyWifiPer(per);
    return this;
  }

  public SimpleMetricsModel applyCallback(LogsModel.LogsCallbacks callback) {
    // The callback is written through the superclass setter and read back with getListener in
    // equals, hashCode and toString.
    onMutation();
    super.setListener(callback);
    return this;
  }

  @Override
  protected LogsHolder createNewHolder() { return new LogsHolder(); }

  public SimpleMetricsModel applyDoorLogs(List<? extends LogEntryData> doorLogs) {
    // The list reference is stored as given. Changing that list in place after the model is added
    // changes hashCode, and the bind-time check then fails.
    onMutation();
    this.doorLogs = doorLogs;
    return this;
  }

  public SimpleMetricsModel applyDoorNum(int doorCount) {
    onMutation();
    this.doorCount = doorCount;
    return this;
  }

  public SimpleMetricsModel applyDoorPer(int doorTotal) {
    // Stores into doorTotal. Each Per setter (door, Wi-Fi and VPN) writes the matching *Total
    // field, and toString labels these fields with the Per names.
    onMutation();
    this.doorTotal = doorTotal;
    return this;
  }

  @Override
  public SimpleMetricsModel showWifi(boolean isShowWifi) {
    applyShowWifi(isShowWifi);
    return this;
  }

  /**
   * After binding, the bound listener runs first and then the hash is compared to the one recorded
   * in addTo, so mutations made by the listener are caught too.
   */
  @Override
  public void handlePostBind(LogsHolder holder, int position) {
    if (this.boundListener != null)
      this.boundListener.onModelBound(this, holder, position);
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Before binding, this catches changes made between adding the model to the controller and
   * binding it.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, LogsHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public SimpleMetricsModel applyItemId(long id) {
    super.id(id);
    return this;
  }

  public SimpleMetricsModel applyKey(CharSequence key) {
    super.id(key);
    return this;
  }

  public SimpleMetricsModel applyShowDoor(boolean hasDoor) {
    onMutation();
    this.hasDoor = hasDoor;
    return this;
  }

  public SimpleMetricsModel applyShowVpn(boolean hasVpn) {
    onMutation();
    this.hasVpn = hasVpn;
    return this;
  }

  public SimpleMetricsModel applyShowWifi(boolean hasWifi) {
    onMutation();
    this.hasWifi = hasWifi;
    return this;
  }

  @Override
  public SimpleMetricsModel setWifiNum(int num) {
    applyWifiNum(num);
    return this;
  }

  @Override
  public void unbind(LogsHolder object) {
    super.unbind(object);
    if (this.unboundListener != null)
      this.unboundListener.onModelUnbound(this, object);
  }

  @Override
  public SimpleMetricsModel setKey(CharSequence key) {
    applyKey(key);
    return this;
  }

  public SimpleMetricsModel applyUserActiveNum(int userTimes) {
    // userActiveNum is held in userTimes, which toString prints as userActiveNum.
    onMutation();
    this.userTimes = userTimes;
    return this;
  }

  /**
   * Order matters here: the model must be added before addWithDebugValidation records its state
   * for the bind checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public SimpleMetricsModel applyUserNum(int userCount) {
    onMutation();
    this.userCount = userCount;
    return this;
  }

  @Override
  public SimpleMetricsModel showVpn(boolean isShowVpn) {
    applyShowVpn(isShowVpn);
    return this;
  }

  public SimpleMetricsModel applyVpnLogs(List<? extends LogEntryData> vpnLogs) {
    onMutation();
    this.vpnLogs = vpnLogs;
    return this;
  }

  public SimpleMetricsModel applyVpnNum(int vpnCount) {
    onMutation();
    this.vpnCount = vpnCount;
    return this;
  }

  public SimpleMetricsModel applyVpnPer(int vpnTotal) {
    onMutation();
    this.vpnTotal = vpnTotal;
    return this;
  }

  /**
   * Compares the type, the superclass state and listener presence first. It then checks the three
   * log lists with null-safe equals, then each int and flag. The callback comes last, and its
   * comparison is the result.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof SimpleMetricsModel)) {
      return false;
    }
    if (!super.equals(o))
      return false;
    SimpleMetricsModel that = (SimpleMetricsModel)o;
    if ((this.boundListener == null) != (that.boundListener == null))
      return false;
    if ((this.unboundListener == null) != (that.unboundListener == null))
      return false;
    if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null))
      return false;
    if ((this.visibilityListener == null) != (that.visibilityListener == null))
      return false;
    // Two null lists match, but a null list against an empty list does not.
    if (this.doorLogs != null) {
      if (!this.doorLogs.equals(that.doorLogs))
        return false;
    } else if (that.doorLogs != null) {
      return false;
    }
    if (this.wifiLogs != null) {
      if (!this.wifiLogs.equals(that.wifiLogs))
        return false;
    } else if (that.wifiLogs != null) {
      return false;
    }
    if (this.vpnLogs != null) {
      if (!this.vpnLogs.equals(that.vpnLogs))
        return false;
    } else if (that.vpnLogs != null) {
      return false;
    }
    if (this.userCount != that.userCount)
      return false;
    if (this.userTimes != that.userTimes)
      return false;
    if (this.doorCount != that.doorCount)
      return false;
    if (this.wifiCount != that.wifiCount)
      return false;
    if (this.doorTotal != that.doorTotal)
      return false;
    if (this.wifiTotal != that.wifiTotal)
      return false;
    if (this.vpnTotal != that.vpnTotal)
      return false;
    if (this.vpnCount != that.vpnCount)
      return false;
    if (this.hasWifi != that.hasWifi)
      return false;
    if (this.hasVpn != that.hasVpn)
      return false;
    if (this.hasDoor != that.hasDoor)
      return false;
    if (getListener() != null) {
      if (getListener().equals(that.getListener()))
        return true;
    } else if (that.getListener() == null) {
      return true;
    }
    return false;
  }

  public SimpleMetricsModel applyWifiLogs(List<? extends LogEntryData> wifiLogs) {
    onMutation();
    this.wifiLogs = wifiLogs;
    return this;
  }

  public SimpleMetricsModel applyWifiNum(int wifiCount) {
    onMutation();
    this.wifiCount = wifiCount;
    return this;
  }

  public SimpleMetricsModel applyWifiPer(int wifiTotal) {
    onMutation();
    this.wifiTotal = wifiTotal;
    return this;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field, so equal models hash alike, and booleans add 1 or 0. For
    // example, flipping only hasDoor from false to true adds 1 at its step. The single
    // multiplication by 31 for the callback step then makes the final hash differ by exactly 31,
    // even after int overflow.
    int result = super.hashCode();
    result = 31 * result + ((this.boundListener != null) ? 1 : 0);
    result = 31 * result + ((this.unboundListener != null) ? 1 : 0);
    result = 31 * result + ((this.visibilityStateListener != null) ? 1 : 0);
    result = 31 * result + ((this.visibilityListener != null) ? 1 : 0);
    result = 31 * result + ((this.doorLogs != null) ? this.doorLogs.hashCode() : 0);
    result = 31 * result + ((this.wifiLogs != null) ? this.wifiLogs.hashCode() : 0);
    result = 31 * result + ((this.vpnLogs != null) ? this.vpnLogs.hashCode() : 0);
    // Counts are added as raw ints, so negative values are accepted and folded in like any other.
    result = 31 * result + this.userCount;
    result = 31 * result + this.userTimes;
    result = 31 * result + this.doorCount;
    result = 31 * result + this.wifiCount;
    result = 31 * result + this.doorTotal;
    result = 31 * result + this.wifiTotal;
    result = 31 * result + this.vpnTotal;
    result = 31 * result + this.vpnCount;
    result = 31 * result + (this.hasWifi ? 1 : 0);
    result = 31 * result + (this.hasVpn ? 1 : 0);
    result = 31 * result + (this.hasDoor ? 1 : 0);
    result = 31 * result + ((getListener() != null) ? getListener().hashCode() : 0);
    return result;
  }

  @Override
  public SimpleMetricsModel setVpnNum(int num) {
    applyVpnNum(num);
    return this;
  }

  @Override
  public SimpleMetricsModel setVpnPer(int per) {
    applyVpnPer(per);
    return this;
  }

  /**
   * id and setKey pass through applyItemId and applyKey to the superclass id, with no onMutation
   * call here.
   */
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

  /**
   * Takes a raw List and forwards it unchecked to applyVpnLogs; setDoorLogs and setWifiLogs do the
   * same.
   */
  @Override
  public SimpleMetricsModel setVpnLogs(List vpnLogs) {
    applyVpnLogs(vpnLogs);
    return this;
  }

  @Override
  public SimpleMetricsModel setDoorLogs(List doorLogs) {
    applyDoorLogs(doorLogs);
    return this;
  }

  @Override
  public SimpleMetricsModel setDoorPer(int per) {
    applyDoorPer(per);
    return this;
  }

  @Override
  public String toString() {
    // Labels follow the builder names, not the field names; for example, doorTotal prints as
    // doorPer and userCount as userNum.
    return "SimpleMetricsModel_{doorLogs=" + this.doorLogs + ", wifiLogs=" + this.wifiLogs + ", vpnLogs=" + this.vpnLogs + ", userNum=" + this.userCount + ", userActiveNum=" + this.userTimes + ", doorNum=" + this.doorCount + ", wifiNum=" + this.wifiCount + ", doorPer=" + this.doorTotal + ", wifiPer=" + this.wifiTotal + ", vpnPer=" + this.vpnTotal + ", vpnNum=" + this.vpnCount + ", showWifi=" + this.hasWifi + ", showVpn=" + this.hasVpn + ", showDoor=" + this.hasDoor + ", callBack=" + getListener() + "}" + super
      .toString();
  }

  @Override
  public SimpleMetricsModel setWifiLogs(List wifiLogs) {
    applyWifiLogs(wifiLogs);
    return this;
  }

  @Override
  public SimpleMetricsModel setDoorNum(int num) {
    applyDoorNum(num);
    return this;
  }

  @Override
  public SimpleMetricsModel setUserActiveNum(int num) {
    applyUserActiveNum(num);
    return this;
  }

  @Override
  public SimpleMetricsModel setCallback(LogsModel.LogsCallbacks callback) {
    applyCallback(callback);
    return this;
  }

  @Override
  protected int getDefaultLayout() { return com.ui.uid.manager.R.layout.dashboard_simple_site_metrics_item; }
}
