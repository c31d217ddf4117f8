/*
 * Epoxy model for the dashboard top item layout, backed by AccessElementModel and its
 * AccessElementHolder. Callers fill it through the DashboardTopModelBuilder setters. Each setter
 * forwards to an apply method that calls onMutation and then writes one base field, and several of
 * these fields carry names that differ from the setter's. addTo adds the model and records its
 * state, and the bind hooks check that this state has not changed. equals and hashCode compare the
 * numbers object, six show flags, the door count, the logs, the time range, the redraw flag and
 * seven click functions, so a change in any of these makes Epoxy see a different model.
 */
package com.ui.access.ui.dashboard;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.ui.access.AccessLayoutIds;
import com.privovio.data.models.log.LogEntryData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DashboardTopModel
         extends AccessElementModel 
         implements GeneratedModel<AccessElementModel.AccessElementHolder>, DashboardTopModelBuilder {
  /**
   * Optional bound, unbound and visibility hooks. bind and unbind fire the first two when they are
   * set, and equals and hashCode count each hook only by whether it is null.
   */
  private OnModelBoundListener<DashboardTopModel, AccessElementModel.AccessElementHolder> onModelBound_epoxyGeneratedModel;
  private OnModelUnboundListener<DashboardTopModel, AccessElementModel.AccessElementHolder> onModelUnbound_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DashboardTopModel, AccessElementModel.AccessElementHolder> onModelVisibilityStateChanged_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DashboardTopModel, AccessElementModel.AccessElementHolder> onModelVisibilityChanged_epoxyGeneratedModel;

  /**
   * Each builder setter forwards to its matching apply method and returns this as the builder
   * type, so the mutation check is done only in the apply methods.
   */
  @Override
  public DashboardTopModelBuilder setOnDoorAction(Function0<Unit> func) {
    this.applyOnDoorAction(func);
    return this;
  }

  @Override
  public DashboardTopModelBuilder setDashboardNumbers(DashboardNumbers dashboardNumbers) {
    this.applyDashboardNumbers(dashboardNumbers);
    return this;
  }

  @Override
  public DashboardTopModelBuilder setShowFace(boolean showFace) {
    this.applyShowFace(showFace);
    return this;
  }

  @Override
  public DashboardTopModelBuilder setShowPassage(boolean showPassage) {
    this.applyShowPassage(showPassage);
    return this;
  }

  @Override
  public DashboardTopModelBuilder setOnPolicyAction(Function0<Unit> func) {
    this.applyOnPolicyAction(func);
    return this;
  }

  @Override
  public DashboardTopModelBuilder setOnTapAction(Function0<Unit> func) {
    this.applyOnTapAction(func);
    return this;
  }

  @Override
  public DashboardTopModelBuilder setShowNfc(boolean showNfc) {
    this.applyShowNfc(showNfc);
    return this;
  }

  @Override
  public DashboardTopModelBuilder setShowTag(boolean showTag) {
    this.applyShowTag(showTag);
    return this;
  }

  @Override
  public DashboardTopModelBuilder setActivityLogs(List<? extends LogEntryData> activityLogs) {
    this.applyActivityLogs(activityLogs);
    return this;
  }

  @Override
  public DashboardTopModelBuilder setOnRefreshAction(Function0<Unit> func) {
    this.applyOnRefreshAction(func);
    return this;
  }

  @Override
  public DashboardTopModelBuilder setShowSecurity(boolean showSecurity) {
    this.applyShowSecurity(showSecurity);
    return this;
  }

  @Override
  public DashboardTopModelBuilder setFirstInit(boolean isFirstInit) {
    this.applyFirstInit(isFirstInit);
    return this;
  }

  @Override
  public DashboardTopModelBuilder setIdText(CharSequence idText) {
    applyIdText(idText);
    return this;
  }

  @Override
  public DashboardTopModelBuilder setLogRange(int logRange) {
    this.applyLogRange(logRange);
    return this;
  }

  @Override
  public DashboardTopModelBuilder setOnFirstAction(Function0<Unit> func) {
    this.applyOnFirstAction(func);
    return this;
  }

  @Override
  public DashboardTopModelBuilder setOnVisitorAction(Function0<Unit> func) {
    this.applyOnVisitorAction(func);
    return this;
  }

  @Override
  public DashboardTopModelBuilder setOnFaceAction(Function0<Unit> func) {
    this.applyOnFaceAction(func);
    return this;
  }

  @Override
  public DashboardTopModelBuilder setShowAccessPoint(boolean showAccessPoint) {
    this.applyShowAccessPoint(showAccessPoint);
    return this;
  }

  @Override
  public DashboardTopModelBuilder setActivitiesNum(int activitiesNum) {
    this.applyActivitiesNum(activitiesNum);
    return this;
  }

  /**
   * Stores the function through setDoorLogClickListener. onMutation runs first, so when Epoxy's
   * validation is on, editing a model already added to a controller fails at once.
   */
  public DashboardTopModel applyOnVisitorAction(Function0<Unit> onFaceAction) {
    this.onMutation();
    super.setDoorLogClickListener(onFaceAction);
    return this;
  }

  /**
   * Stores the door action as the visitor click listener.
   */
  public DashboardTopModel applyOnDoorAction(Function0<Unit> onDoorAction) {
    this.onMutation();
    super.setVisitorClickListener(onDoorAction);
    return this;
  }

  /**
   * The activity count becomes the base door number, which hashCode adds as its raw int value.
   */
  public DashboardTopModel applyActivitiesNum(int activitiesNum) {
    this.onMutation();
    super.setDoorNumber(activitiesNum);
    return this;
  }

  /**
   * Writes the base showPoint flag.
   */
  public DashboardTopModel applyShowAccessPoint(boolean showAccessPoint) {
    this.onMutation();
    super.setShowPoint(showAccessPoint);
    return this;
  }

  /**
   * Writes the base showDoor flag.
   */
  public DashboardTopModel applyShowPassage(boolean showPassage) {
    this.onMutation();
    super.setShowDoor(showPassage);
    return this;
  }

  /**
   * Writes the base showCard flag.
   */
  public DashboardTopModel applyShowNfc(boolean showNfc) {
    this.onMutation();
    super.setShowCard(showNfc);
    return this;
  }

  /**
   * Writes the base showPolicy flag.
   */
  public DashboardTopModel applyShowFace(boolean showFace) {
    this.onMutation();
    super.setShowPolicy(showFace);
    return this;
  }

  /**
   * Writes the base showFace2 flag.
   */
  public DashboardTopModel applyShowTag(boolean showTag) {
    this.onMutation();
    super.setShowFace2(showTag);
    return this;
  }

  /**
   * Writes the base showVisitor flag.
   */
  public DashboardTopModel applyShowSecurity(boolean showSecurity) {
    this.onMutation();
    super.setShowVisitor(showSecurity);
    return this;
  }

  /**
   * Stores the tap action as the policy click listener.
   */
  public DashboardTopModel applyOnTapAction(Function0<Unit> onTapAction) {
    this.onMutation();
    super.setPolicyClickListener(onTapAction);
    return this;
  }

  /**
   * Stores the policy action as the door click listener.
   */
  public DashboardTopModel applyOnPolicyAction(Function0<Unit> onPolicyAction) {
    this.onMutation();
    super.setDoorClickListener(onPolicyAction);
    return this;
  }

  /**
   * equals compares the logs with List.equals, so a new list holding equal entries keeps the model
   * equal.
   */
  public DashboardTopModel applyActivityLogs(List<? extends LogEntryData> activityLogs) {
    this.onMutation();
    super.setLogs(activityLogs);
    return this;
  }

  /**
   * Stores the refresh action as the NFC click listener.
   */
  public DashboardTopModel applyOnRefreshAction(Function0<Unit> onRefreshAction) {
    this.onMutation();
    super.setNfcClickListener(onRefreshAction);
    return this;
  }

  /**
   * The numbers object is compared through its own equals, so its class decides whether a changed
   * value triggers a rebind.
   */
  public DashboardTopModel applyDashboardNumbers(DashboardNumbers dashboardNumbers) {
    this.onMutation();
    super.setElementModel(dashboardNumbers);
    return this;
  }

  /**
   * Stored as forceRedraw. Because equals includes this flag, flipping it makes the model differ
   * even when nothing else has changed.
   */
  public DashboardTopModel applyFirstInit(boolean isFirstInit) {
    this.onMutation();
    super.setForceRedraw(isFirstInit);
    return this;
  }

  /**
   * Stored as timeRange and compared as a plain int.
   */
  public DashboardTopModel applyLogRange(int logRange) {
    this.onMutation();
    super.setTimeRange(logRange);
    return this;
  }

  /**
   * Stores the first action as the device click listener.
   */
  public DashboardTopModel applyOnFirstAction(Function0<Unit> onFirstAction) {
    this.onMutation();
    super.setDeviceClickListener(onFirstAction);
    return this;
  }

  /**
   * Stores the face action as the face click listener.
   */
  public DashboardTopModel applyOnFaceAction(Function0<Unit> onFaceAction) {
    this.onMutation();
    super.setFaceClickListener(onFaceAction);
    return this;
  }

  /**
   * Epoxy calls this when it needs a holder, and each call returns a fresh AccessElementHolder.
   */
  @Override
  protected AccessElementHolder createNewHolder() {
    return new AccessElementHolder();
  }

  @Override
  public void handlePostBind(AccessElementHolder holder, int position) {
    if (onModelBound_epoxyGeneratedModel != null) {
      onModelBound_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, AccessElementHolder dataBindingHolder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The two id helpers pass to the base id overloads, and the text form derives the numeric id
   * from the string.
   */
  public DashboardTopModel applyIdLong(long id) {
    super.id(id);
    return this;
  }

  public DashboardTopModel applyIdText(CharSequence idText) {
    super.id(idText);
    return this;
  }

  @Override
  public void unbind(AccessElementHolder holder) {
    super.unbind(holder);
    if (onModelUnbound_epoxyGeneratedModel != null) {
      onModelUnbound_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DashboardTopModel)) return false;
    if (!super.equals(o)) return false;
    DashboardTopModel that = (DashboardTopModel) o;
    if ((onModelBound_epoxyGeneratedModel == null) != (that.onModelBound_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnbound_epoxyGeneratedModel == null) != (that.onModelUnbound_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChanged_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChanged_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChanged_epoxyGeneratedModel == null) != (that.onModelVisibilityChanged_epoxyGeneratedModel == null)) {
      return false;
    }
    if (getElementModel() != null ? !getElementModel().equals(that.getElementModel()) : that.getElementModel() != null) {
      return false;
    }
    if (getShowPoint() != that.getShowPoint()) {
      return false;
    }
    if (this.getShowCard() != that.getShowCard()) {
      return false;
    }
    if (this.getShowPolicy() != that.getShowPolicy()) {
      return false;
    }
    if (this.getShowVisitor() != that.getShowVisitor()) {
      return false;
    }
    if (this.getShowFace() != that.getShowFace()) {
      return false;
    }
    if (this.getShowDoor() != that.getShowDoor()) {
      return false;
    }
    if (getDoorNumber() != that.getDoorNumber()) {
      return false;
    }
    if (getLogs() != null ? !getLogs().equals(that.getLogs()) : that.getLogs() != null) {
      return false;
    }
    if (getTimeRange() != that.getTimeRange()) {
      return false;
    }
    if (getForceRedraw() != that.getForceRedraw()) {
      return false;
    }
    // Click functions are compared with equals. A function object without its own equals matches
    // only itself, so passing a fresh lambda on every build makes the model unequal and causes a
    // rebind.
    if (getDeviceClickListener() != null ? !getDeviceClickListener().equals(that.getDeviceClickListener()) : that.getDeviceClickListener() != null) {
      return false;
    }
    if (getDoorClickListener() != null ? !getDoorClickListener().equals(that.getDoorClickListener()) : that.getDoorClickListener() != null) {
      return false;
    }
    if (getNfcClickListener() != null ? !getNfcClickListener().equals(that.getNfcClickListener()) : that.getNfcClickListener() != null) {
      return false;
    }
    if (getPolicyClickListener() != null ? !getPolicyClickListener().equals(that.getPolicyClickListener()) : that.getPolicyClickListener() != null) {
      return false;
    }
    if (getVisitorClickListener() != null ? !getVisitorClickListener().equals(that.getVisitorClickListener()) : that.getVisitorClickListener() != null) {
      return false;
    }
    if (getFaceClickListener() != null ? !getFaceClickListener().equals(that.getFaceClickListener()) : that.getFaceClickListener() != null) {
      return false;
    }
    if (getDoorLogClickListener() != null ? !getDoorLogClickListener().equals(that.getDoorLogClickListener()) : that.getDoorLogClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return AccessLayoutIds.access_dashboard_top_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBound_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnbound_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChanged_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChanged_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getElementModel() != null ? getElementModel().hashCode() : 0);
    result = 31 * result + (getShowPoint() ? 1 : 0);
    result = 31 * result + (getShowCard() ? 1 : 0);
    result = 31 * result + (getShowPolicy() ? 1 : 0);
    result = 31 * result + (getShowVisitor() ? 1 : 0);
    result = 31 * result + (getShowFace() ? 1 : 0);
    result = 31 * result + (getShowDoor() ? 1 : 0);
    result = 31 * result + getDoorNumber();
    result = 31 * result + (getLogs() != null ? getLogs().hashCode() : 0);
    result = 31 * result + getTimeRange();
    result = 31 * result + (getForceRedraw() ? 1 : 0);
    result = 31 * result + (getDeviceClickListener() != null ? getDeviceClickListener().hashCode() : 0);
    result = 31 * result + (getDoorClickListener() != null ? getDoorClickListener().hashCode() : 0);
    result = 31 * result + (getNfcClickListener() != null ? getNfcClickListener().hashCode() : 0);
    result = 31 * result + (getPolicyClickListener() != null ? getPolicyClickListener().hashCode() : 0);
    result = 31 * result + (getVisitorClickListener() != null ? getVisitorClickListener().hashCode() : 0);
    result = 31 * result + (getFaceClickListener() != null ? getFaceClickListener().hashCode() : 0);
    result = 31 * result + (getDoorLogClickListener() != null ? getDoorLogClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public EpoxyModel<AccessElementHolder> id(long id) {
    applyIdLong(id);
    return this;
  }

  @Override
  public EpoxyModel<AccessElementHolder> id(CharSequence idText) {
    applyIdText(idText);
    return this;
  }

  @Override
  public String toString() {
    return "DashboardTopModel_{"
        + "dashboardNumbers=" + getElementModel()
        + ", getShowPoint()=" + getShowPoint()
        + ", showNFc=" + this.getShowCard()
        + ", showPolicy=" + this.getShowPolicy()
        + ", showVisitor=" + this.getShowVisitor()
        + ", showFace=" + this.getShowFace()
        + ", showDoor=" + this.getShowDoor()
        + ", getDoorNumber()=" + getDoorNumber()
        + ", getLogs()=" + getLogs()
        + ", getTimeRange()=" + getTimeRange()
        + ", getForceRedraw()=" + getForceRedraw()
        + "}"
        + super.toString();
  }
}
