package com.ui.systemlog.ui.logs;

import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.p0;
import com.airbnb.epoxy.q0;
import com.airbnb.epoxy.r0;
import com.ui.systemlog.LayoutIds;

/**
 * Epoxy model for a date header in the log list, with a date text and a flag for drawing a
 * divider.
 */
public class LogsDateModelBuilder
    extends LogsDateModel
    implements com.airbnb.epoxy.w<LogsDateModel.Holder> {

  private l0<LogsDateModelBuilder, LogsDateModel.Holder> boundListener_Epoxy;
  private p0<LogsDateModelBuilder, LogsDateModel.Holder> unboundListener_Epoxy;
  private r0<LogsDateModelBuilder, LogsDateModel.Holder> visibilityChangedListener_Epoxy;
  private q0<LogsDateModelBuilder, LogsDateModel.Holder> visibilityStateChangedListener_Epoxy;

  @Override
  protected LogsDateModel.Holder F6() {
    return new LogsDateModel.Holder();
  }

  @Override
  public void D1(LogsDateModel.Holder holder, int position) {
    l0<LogsDateModelBuilder, LogsDateModel.Holder> listener = boundListener_Epoxy;
    if(listener != null) {
      listener.a(this,holder,position);
    }

  // Runs after the bound listener, so a listener that changes the date or divider during bind is
  // caught here.
  B6("The model was changed during the bind call.", position);
  }

  @Override
  public void N5(com.airbnb.epoxy.v_2 previouslyBoundModel, LogsDateModel.Holder dataBindingHolder, int position) {
    // Reports a change made between adding the model to the controller and binding it.
    B6("The model was changed between being added to the controller and being bound.", position);
  }

  public LogsDateModelBuilder setId(long id) {
    super.o6(id);
    return this;
  }

  public LogsDateModelBuilder setStringId(CharSequence id) {
    super.p6(id);
    return this;
  }

  public LogsDateModelBuilder setDate(String date) {
    // u6 comes before the write, so changing a model already added to a controller is caught.
    u6();
    this.date = date;
    return this;
  }

  public LogsDateModelBuilder setShowDivide(boolean isShow) {
    u6();
    this.showDivider = isShow;
    return this;
  }

  @Override
  public void A6(Holder holder) {
    super.A6(holder);
    p0<LogsDateModelBuilder, LogsDateModel.Holder> listener = unboundListener_Epoxy;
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
    if(!(o instanceof LogsDateModelBuilder)) return false;
    if(!super.equals(o)) return false;
    LogsDateModelBuilder that = (LogsDateModelBuilder) o;
    // Listeners compare only by being set or unset. The date and the divider flag decide if
    // headers differ.
    if((boundListener_Epoxy == null)!=(that.boundListener_Epoxy ==null)) return false;
    if((unboundListener_Epoxy == null)!=(that.unboundListener_Epoxy ==null)) return false;
    if((visibilityChangedListener_Epoxy == null)!=(that.visibilityChangedListener_Epoxy ==null)) return false;
    if((visibilityStateChangedListener_Epoxy == null)!=(that.visibilityStateChangedListener_Epoxy ==null)) return false;
    if(date != null ? !date.equals(that.date) : that.date != null) return false;
    if(showDivider != that.showDivider) return false;
    return true;
  }

  @Override
  protected int h6() {
    return LayoutIds.systemlog_logs_date_item;
  }

  @Override
  public int hashCode() {
    // Hash fields match those in equals, so a null date gives 0 and equal headers hash alike.
    int result = super.hashCode();
    result = 31 * result + (boundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (unboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (date != null ? date.hashCode() : 0);
    result = 31 * result + (showDivider ? 1 : 0);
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
    return "LogsDateModel_{"
        + "date=" + date
        + ", showDivide=" + showDivider
        + "}"
        + super.toString();
  }
}
