/*
 * Epoxy model for one access-log row. It holds a log source, a click listener and a
 * system-time-zone flag, set through chained setters, and it inflates the access-log item layout
 * with its own holder. Each setter calls onMutation before writing. addTo records the model's
 * state, and handlePreBind and handlePostBind then check through
 * validateStateHasNotChangedSinceAdded that nothing changed after the add. equals and hashCode
 * cover the row data plus whether each listener slot is filled, which is what Epoxy diffing uses
 * to decide if a row must be rebound.
 */
package com.ui.systemlog.ui.logs;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.ui.systemlog.LayoutIds;
import com.privovio.data.models.log.LogSource;
import com.privovio.library.ui.base.ModelClickListener;

public class AccessLogsModelBuilder
    extends AccessLogsModel
    implements com.airbnb.epoxy.GeneratedModel<AccessLogsModel.Holder> {

  /**
   * Optional lifecycle callbacks. equals and hashCode look only at whether each one is null, never
   * at which object it holds.
   */
  private OnModelBoundListener<AccessLogsModelBuilder, AccessLogsModel.Holder> boundListener_Epoxy;
  private OnModelUnboundListener<AccessLogsModelBuilder, AccessLogsModel.Holder> unboundListener_Epoxy;
  private OnModelVisibilityChangedListener<AccessLogsModelBuilder, AccessLogsModel.Holder> visibilityChangedListener_Epoxy;
  private OnModelVisibilityStateChangedListener<AccessLogsModelBuilder, AccessLogsModel.Holder> visibilityStateChangedListener_Epoxy;

  @Override
  protected Holder createNewHolder() {
    return new AccessLogsModel.Holder();
  }

  @Override
  public void handlePostBind(AccessLogsModel.Holder holder, int position) {
    // Read once into a local so the null check and the call use the same reference.
    OnModelBoundListener<AccessLogsModelBuilder, AccessLogsModel.Holder> listener = boundListener_Epoxy;
    if(listener != null) {
      listener.onModelBound(this, holder, position);
    }

  // Runs after the bound listener, so a listener that changes the model's data during binding is
  // caught here rather than silently shown.
  validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder previouslyBoundModel, AccessLogsModel.Holder dataBindingHolder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Calls super.id, not this.id, because the id(long) override below delegates back here; going
   * through this.id would recurse without end.
   */
  public AccessLogsModelBuilder setId(long id) {
    super.id(id);
    return this;
  }

  public AccessLogsModelBuilder setStringId(CharSequence id) {
    super.id(id);
    return this;
  }

  public AccessLogsModelBuilder setSystemTimeZone(boolean isSystemTimeZone) {
    // onMutation comes before the write so Epoxy can reject a change to a model that is already
    // added to a controller before the field is touched.
    onMutation();
    this.systemTimeZone = isSystemTimeZone;
    return this;
  }

  public AccessLogsModelBuilder setListener(ModelClickListener<AccessLogsModel> listener) {
    onMutation();
    this.clickListener = listener;
    return this;
  }

  public AccessLogsModelBuilder setLogSource(LogSource log) {
    onMutation();
    this.log = log;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // The unbound listener is told only after the parent unbind has run on the holder.
    super.unbind(holder);
    OnModelUnboundListener<AccessLogsModelBuilder, AccessLogsModel.Holder> listener = unboundListener_Epoxy;
    if(listener != null) {
      listener.onModelUnbound(this, holder);
    }

  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // super.addTo must run first; addWithDebugValidation then records the state that the later
    // validate calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if(o == this) return true;
    if(!(o instanceof AccessLogsModelBuilder)) return false;
    if(!super.equals(o)) return false;
    AccessLogsModelBuilder that = (AccessLogsModelBuilder) o;
    // Listeners are matched by presence alone, so two models holding different non-null listeners
    // still count as equal.
    if((boundListener_Epoxy == null)!=(that.boundListener_Epoxy ==null)) return false;
    if((unboundListener_Epoxy == null)!=(that.unboundListener_Epoxy ==null)) return false;
    if((visibilityChangedListener_Epoxy == null)!=(that.visibilityChangedListener_Epoxy ==null)) return false;
    if((visibilityStateChangedListener_Epoxy == null)!=(that.visibilityStateChangedListener_Epoxy ==null)) return false;
    // Null-safe match: two null logs are equal, but a null against a non-null log is not.
    if(log != null ? !log.equals(that.log) : that.log != null) return false;
    if(clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) return false;
    if(systemTimeZone != that.systemTimeZone) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.systemlog_access_logs_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next term. Because systemTimeZone is the last term,
    // two models that differ only in that flag get hashes exactly 1 apart, for example h and h+1.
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
    return "AccessLogsModel_{"
        + "log=" + log
        + ", listener=" + clickListener
        + ", isSystemTimeZone=" + systemTimeZone
        + "}"
        + super.toString();
  }
}
