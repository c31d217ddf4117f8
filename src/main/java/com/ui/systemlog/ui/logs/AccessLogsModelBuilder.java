package com.ui.systemlog.ui.logs;

import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.p0;
import com.airbnb.epoxy.q0;
import com.airbnb.epoxy.r0;
import com.ui.systemlog.LayoutIds;
import com.privovio.data.models.log.LogSource;
import com.privovio.library.ui.base.ModelClickListener;

/**
 * Epoxy model for one access-log row, holding the log source, click listener and system-time-zone
 * flag. Setters return this so calls can be chained.
 */
public class AccessLogsModelBuilder
    extends AccessLogsModel
    implements com.airbnb.epoxy.w<AccessLogsModel.Holder> {

  private l0<AccessLogsModelBuilder, AccessLogsModel.Holder> boundListener_Epoxy;
  private p0<AccessLogsModelBuilder, AccessLogsModel.Holder> unboundListener_Epoxy;
  private r0<AccessLogsModelBuilder, AccessLogsModel.Holder> visibilityChangedListener_Epoxy;
  private q0<AccessLogsModelBuilder, AccessLogsModel.Holder> visibilityStateChangedListener_Epoxy;

  @Override
  protected Holder F6() {
    return new AccessLogsModel.Holder();
  }

  @Override
  public void D1(AccessLogsModel.Holder holder, int position) {
    l0<AccessLogsModelBuilder, AccessLogsModel.Holder> listener = boundListener_Epoxy;
    if(listener != null) {
      listener.a(this,holder,position);
    }

  // The check runs after the bound listener, so a listener that changes the model during bind is
  // caught here, tagged with the adapter position.
  B6("The model was changed during the bind call.", position);
  }

  @Override
  public void N5(com.airbnb.epoxy.v_2 previouslyBoundModel, AccessLogsModel.Holder dataBindingHolder, int position) {
    // A change made after the model was added to the controller but before binding is reported,
    // not drawn silently.
    B6("The model was changed between being added to the controller and being bound.", position);
  }

  public AccessLogsModelBuilder setId(long id) {
    super.o6(id);
    return this;
  }

  public AccessLogsModelBuilder setStringId(CharSequence id) {
    super.p6(id);
    return this;
  }

  public AccessLogsModelBuilder setSystemTimeZone(boolean isSystemTimeZone) {
    // Each setter calls u6 before writing, so a change to a model already added to a controller is
    // caught.
    u6();
    this.systemTimeZone = isSystemTimeZone;
    return this;
  }

  public AccessLogsModelBuilder setListener(ModelClickListener<AccessLogsModel> listener) {
    u6();
    this.clickListener = listener;
    return this;
  }

  public AccessLogsModelBuilder setLogSource(LogSource log) {
    u6();
    this.log = log;
    return this;
  }

  @Override
  public void A6(Holder holder) {
    super.A6(holder);
    p0<AccessLogsModelBuilder, AccessLogsModel.Holder> listener = unboundListener_Epoxy;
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
    if(!(o instanceof AccessLogsModelBuilder)) return false;
    if(!super.equals(o)) return false;
    AccessLogsModelBuilder that = (AccessLogsModelBuilder) o;
    // Listeners count only by being set or unset, so two rows with different listener objects can
    // still compare equal.
    if((boundListener_Epoxy == null)!=(that.boundListener_Epoxy ==null)) return false;
    if((unboundListener_Epoxy == null)!=(that.unboundListener_Epoxy ==null)) return false;
    if((visibilityChangedListener_Epoxy == null)!=(that.visibilityChangedListener_Epoxy ==null)) return false;
    if((visibilityStateChangedListener_Epoxy == null)!=(that.visibilityStateChangedListener_Epoxy ==null)) return false;
    if(log != null ? !log.equals(that.log) : that.log != null) return false;
    // Unlike the Epoxy listeners, the click listener is compared by equals, so a new listener
    // instance per build can make rows look changed.
    if(clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) return false;
    if(systemTimeZone != that.systemTimeZone) return false;
    return true;
  }

  @Override
  protected int h6() {
    return LayoutIds.systemlog_access_logs_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // hashCode mirrors equals: listeners add 1 or 0, and the other fields add their own hash, so
    // equal models hash alike.
    result = 31 * result + (boundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (unboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (log != null ? log.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (systemTimeZone ? 1 : 0);
    return result;
  }

  @Override
  public com.airbnb.epoxy.t_2 o6(long id) {
    // Base id setters route through the typed setters, so both paths return this builder.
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
    return "AccessLogsModel_{"
        + "log=" + log
        + ", listener=" + clickListener
        + ", isSystemTimeZone=" + systemTimeZone
        + "}"
        + super.toString();
  }
}
