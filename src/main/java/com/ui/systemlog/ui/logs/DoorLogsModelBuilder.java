package com.ui.systemlog.ui.logs;

import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.p0;
import com.airbnb.epoxy.q0;
import com.airbnb.epoxy.r0;
import com.ui.systemlog.LayoutIds;
import com.privovio.data.models.log.LogSource;

/**
 * Epoxy model for one door-log row, holding the log source, an explicit time zone string and the
 * system-time-zone flag.
 */
public class DoorLogsModelBuilder
    extends DoorLogsModel
    implements com.airbnb.epoxy.w<DoorLogsModel.Holder> {

  private l0<DoorLogsModelBuilder, DoorLogsModel.Holder> boundListener_Epoxy;
  private p0<DoorLogsModelBuilder, DoorLogsModel.Holder> unboundListener_Epoxy;
  private r0<DoorLogsModelBuilder, DoorLogsModel.Holder> visibilityChangedListener_Epoxy;
  private q0<DoorLogsModelBuilder, DoorLogsModel.Holder> visibilityStateChangedListener_Epoxy;

  @Override
  protected Holder F6() {
    return new DoorLogsModel.Holder();
  }

  @Override
  public void D1(DoorLogsModel.Holder holder, int position) {
    l0<DoorLogsModelBuilder, DoorLogsModel.Holder> listener = boundListener_Epoxy;
    if(listener != null) {
      listener.a(this,holder,position);
    }

  // The check runs after the bound listener, so a listener that changes the model during bind is
  // caught here.
  B6("The model was changed during the bind call.", position);
  }

  @Override
  public void N5(com.airbnb.epoxy.v_2 previouslyBoundModel, DoorLogsModel.Holder dataBindingHolder, int position) {
    // A change made after the model was added to the controller but before binding is reported
    // with its position.
    B6("The model was changed between being added to the controller and being bound.", position);
  }

  public DoorLogsModelBuilder setId(long id) {
    super.o6(id);
    return this;
  }

  public DoorLogsModelBuilder setStringId(CharSequence id) {
    super.p6(id);
    return this;
  }

  public DoorLogsModelBuilder setSystemTimeZone(boolean isSystemTimeZone) {
    u6();
    this.systemTimeZone = isSystemTimeZone;
    return this;
  }

  public DoorLogsModelBuilder setLogSource(LogSource log) {
    u6();
    this.log = log;
    return this;
  }

  public DoorLogsModelBuilder setTimeZone(String timeZone) {
    // u6 runs before each write, so setting a field on a model already added to a controller is
    // caught.
    u6();
    this.timeZone = timeZone;
    return this;
  }

  @Override
  public void A6(Holder holder) {
    super.A6(holder);
    p0<DoorLogsModelBuilder, DoorLogsModel.Holder> listener = unboundListener_Epoxy;
    if(listener != null) {
      listener.a(this,holder);
    }

  }

  @Override
  public void b6(com.airbnb.epoxy.o_2 controller) {
    super.b6(controller);
    c6(controller);
  }

  @Override
  public boolean equals(Object o) {
    if(o == this) return true;
    if(!(o instanceof DoorLogsModelBuilder)) return false;
    if(!super.equals(o)) return false;
    DoorLogsModelBuilder that = (DoorLogsModelBuilder) o;
    // Listeners count only by being null or not. Log, time zone and flag decide whether a row
    // differs.
    if((boundListener_Epoxy == null)!=(that.boundListener_Epoxy ==null)) return false;
    if((unboundListener_Epoxy == null)!=(that.unboundListener_Epoxy ==null)) return false;
    if((visibilityChangedListener_Epoxy == null)!=(that.visibilityChangedListener_Epoxy ==null)) return false;
    if((visibilityStateChangedListener_Epoxy == null)!=(that.visibilityStateChangedListener_Epoxy ==null)) return false;
    if(log != null ? !log.equals(that.log) : that.log != null) return false;
    // A null time zone equals only another null, as matched by its zero hash below.
    if(timeZone != null ? !timeZone.equals(that.timeZone) : that.timeZone != null) return false;
    if(systemTimeZone != that.systemTimeZone) return false;
    return true;
  }

  @Override
  protected int h6() {
    return LayoutIds.systemlog_door_logs_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The hash takes the same fields as equals, so equal models always give equal hashes.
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
  public com.airbnb.epoxy.t_2 o6(long id) {
    setId(id);
    return this;
  }

  @Override
  public com.airbnb.epoxy.t_2 p6(CharSequence id) {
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
