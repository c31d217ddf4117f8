/*
 * Epoxy model for one door-log row. It holds a log source, a time-zone string and a
 * system-time-zone flag, set through chained setters that each call onMutation first, and it uses
 * the door-log item layout. addTo records the model's state so that handlePreBind and
 * handlePostBind can confirm nothing changed between adding and binding. equals and hashCode
 * combine the row fields with whether each listener slot is filled, which decides whether Epoxy
 * treats an updated row as unchanged.
 */
package com.ui.systemlog.ui.logs;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.ui.systemlog.LayoutIds;
import com.privovio.data.models.log.LogSource;

public class DoorLogsModelBuilder
    extends DoorLogsModel
    implements com.airbnb.epoxy.GeneratedModel<DoorLogsModel.Holder> {

  /**
   * Lifecycle callbacks kept only as references; equality and hashing consider just whether each
   * is null.
   */
  private OnModelBoundListener<DoorLogsModelBuilder, DoorLogsModel.Holder> boundListener_Epoxy;
  private OnModelUnboundListener<DoorLogsModelBuilder, DoorLogsModel.Holder> unboundListener_Epoxy;
  private OnModelVisibilityChangedListener<DoorLogsModelBuilder, DoorLogsModel.Holder> visibilityChangedListener_Epoxy;
  private OnModelVisibilityStateChangedListener<DoorLogsModelBuilder, DoorLogsModel.Holder> visibilityStateChangedListener_Epoxy;

  @Override
  protected Holder createNewHolder() {
    return new DoorLogsModel.Holder();
  }

  @Override
  public void handlePostBind(DoorLogsModel.Holder holder, int position) {
    // A local copy keeps the checked reference and the invoked one the same.
    OnModelBoundListener<DoorLogsModelBuilder, DoorLogsModel.Holder> listener = boundListener_Epoxy;
    if(listener != null) {
      listener.onModelBound(this, holder, position);
    }

  // Checked after the listener has run, so a mutation made inside the bound callback fails
  // validation.
  validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder previouslyBoundModel, DoorLogsModel.Holder dataBindingHolder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Delegates to super.id, because the id(long) override below calls this method and a call to
   * this.id would loop.
   */
  public DoorLogsModelBuilder setId(long id) {
    super.id(id);
    return this;
  }

  public DoorLogsModelBuilder setStringId(CharSequence id) {
    super.id(id);
    return this;
  }

  public DoorLogsModelBuilder setSystemTimeZone(boolean isSystemTimeZone) {
    // Placed before the assignment so that a change to an already added model is caught before any
    // field changes.
    onMutation();
    this.systemTimeZone = isSystemTimeZone;
    return this;
  }

  public DoorLogsModelBuilder setLogSource(LogSource log) {
    onMutation();
    this.log = log;
    return this;
  }

  /**
   * timeZone is compared with equals below, so two distinct but equal strings keep the row
   * unchanged for diffing.
   */
  public DoorLogsModelBuilder setTimeZone(String timeZone) {
    onMutation();
    this.timeZone = timeZone;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // The parent's unbind runs before the unbound listener is invoked.
    super.unbind(holder);
    OnModelUnboundListener<DoorLogsModelBuilder, DoorLogsModel.Holder> listener = unboundListener_Epoxy;
    if(listener != null) {
      listener.onModelUnbound(this, holder);
    }

  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // Order matters: the model is added first, then its state is recorded for the later validation
    // checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if(o == this) return true;
    if(!(o instanceof DoorLogsModelBuilder)) return false;
    if(!super.equals(o)) return false;
    DoorLogsModelBuilder that = (DoorLogsModelBuilder) o;
    // Only presence is compared, so swapping one non-null listener for another does not make the
    // models unequal.
    if((boundListener_Epoxy == null)!=(that.boundListener_Epoxy ==null)) return false;
    if((unboundListener_Epoxy == null)!=(that.unboundListener_Epoxy ==null)) return false;
    if((visibilityChangedListener_Epoxy == null)!=(that.visibilityChangedListener_Epoxy ==null)) return false;
    if((visibilityStateChangedListener_Epoxy == null)!=(that.visibilityStateChangedListener_Epoxy ==null)) return false;
    if(log != null ? !log.equals(that.log) : that.log != null) return false;
    // A null timeZone equals only another null; otherwise String.equals decides.
    if(timeZone != null ? !timeZone.equals(that.timeZone) : that.timeZone != null) return false;
    if(systemTimeZone != that.systemTimeZone) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.systemlog_door_logs_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener slots add 1 or 0 each. With no listeners set, four rounds of 31*result+0 multiply
    // the parent hash by 31^4 before the data fields are mixed in.
    result = 31 * result + (boundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (unboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (log != null ? log.hashCode() : 0);
    result = 31 * result + (timeZone != null ? timeZone.hashCode() : 0);
    result = 31 * result + (systemTimeZone ? 1 : 0);
    return result;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(CharSequence id) {
    setStringId(id);
    return this;
  }

  @Override
  public String toString() {
    return "DoorLogsModel_{"
        + "log=" + log
        + ", timeZone=" + timeZone
        + ", isSystemTimeZone=" + systemTimeZone
        + "}"
        + super.toString();
  }
}
