/*
 * Epoxy model for a date header in the log list. It carries a date string and a divider flag, set
 * through chained setters that call onMutation first, and it inflates the date item layout with
 * its own holder. addTo records the model's state for the checks in handlePreBind and
 * handlePostBind, which fail if the model changed after being added or during binding. equals and
 * hashCode combine date, divider flag and listener presence, and Epoxy's diffing relies on them to
 * skip rebinding unchanged headers.
 */
package com.ui.systemlog.ui.logs;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.ui.systemlog.LayoutIds;

public class LogsDateModelBuilder
    extends LogsDateModel
    implements com.airbnb.epoxy.GeneratedModel<LogsDateModel.Holder> {

  /**
   * Callbacks stored for binding, unbinding and visibility; only their null-ness feeds into equals
   * and hashCode.
   */
  private OnModelBoundListener<LogsDateModelBuilder, LogsDateModel.Holder> boundListener_Epoxy;
  private OnModelUnboundListener<LogsDateModelBuilder, LogsDateModel.Holder> unboundListener_Epoxy;
  private OnModelVisibilityChangedListener<LogsDateModelBuilder, LogsDateModel.Holder> visibilityChangedListener_Epoxy;
  private OnModelVisibilityStateChangedListener<LogsDateModelBuilder, LogsDateModel.Holder> visibilityStateChangedListener_Epoxy;

  @Override
  protected LogsDateModel.Holder createNewHolder() {
    return new LogsDateModel.Holder();
  }

  @Override
  public void handlePostBind(LogsDateModel.Holder holder, int position) {
    // Held in a local so the same reference is both checked and called.
    OnModelBoundListener<LogsDateModelBuilder, LogsDateModel.Holder> listener = boundListener_Epoxy;
    if(listener != null) {
      listener.onModelBound(this, holder, position);
    }

  // Comes after the bound callback so that any change the callback makes to date or showDivider is
  // detected.
  validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder previouslyBoundModel, LogsDateModel.Holder dataBindingHolder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Uses super.id because id(long) below calls back into this method.
   */
  public LogsDateModelBuilder setId(long id) {
    super.id(id);
    return this;
  }

  public LogsDateModelBuilder setStringId(CharSequence id) {
    super.id(id);
    return this;
  }

  public LogsDateModelBuilder setDate(String date) {
    // Runs before the write so that a change to a model already added to a controller can be
    // rejected.
    onMutation();
    this.date = date;
    return this;
  }

  public LogsDateModelBuilder setShowDivide(boolean isShow) {
    onMutation();
    this.showDivider = isShow;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // The listener is notified only once the parent unbind has finished.
    super.unbind(holder);
    OnModelUnboundListener<LogsDateModelBuilder, LogsDateModel.Holder> listener = unboundListener_Epoxy;
    if(listener != null) {
      listener.onModelUnbound(this, holder);
    }

  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // The model is added first, then its current state is recorded for later comparison.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if(o == this) return true;
    if(!(o instanceof LogsDateModelBuilder)) return false;
    if(!super.equals(o)) return false;
    LogsDateModelBuilder that = (LogsDateModelBuilder) o;
    // Presence-only checks: any two non-null listeners of the same kind count as a match.
    if((boundListener_Epoxy == null)!=(that.boundListener_Epoxy ==null)) return false;
    if((unboundListener_Epoxy == null)!=(that.unboundListener_Epoxy ==null)) return false;
    if((visibilityChangedListener_Epoxy == null)!=(that.visibilityChangedListener_Epoxy ==null)) return false;
    if((visibilityStateChangedListener_Epoxy == null)!=(that.visibilityStateChangedListener_Epoxy ==null)) return false;
    // A null date matches only a null date.
    if(date != null ? !date.equals(that.date) : that.date != null) return false;
    if(showDivider != that.showDivider) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.systemlog_logs_date_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (unboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (date != null ? date.hashCode() : 0);
    // showDivider is the last term, so headers that differ only in the divider flag have hashes
    // exactly 1 apart.
    result = 31 * result + (showDivider ? 1 : 0);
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
    return "LogsDateModel_{"
        + "date=" + date
        + ", showDivide=" + showDivider
        + "}"
        + super.toString();
  }
}
