/*
 * Epoxy model for one visitor log row. It shows a LogSource through VisitorLogsModel.Holder on the
 * systemlog_logs_record_item layout, together with a click listener, a system-time-zone flag and
 * an inherited subtitle. Setters are chained before the model is added to an EpoxyController, and
 * each calls onMutation before writing its field. The state recorded when the model is added is
 * checked again before and after each bind. equals and hashCode include the subtitle alongside the
 * log, listener and flag, so a subtitle change alone makes Epoxy treat the row as changed.
 */
package com.ui.systemlog.ui.logs;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.systemlog.LayoutIds;
import com.privovio.data.models.log.LogSource;
import com.privovio.library.ui.base.ModelClickListener;

public class VisitorLogsItemModel extends VisitorLogsModel
    implements GeneratedModel<VisitorLogsModel.Holder> {
  /**
   * Optional after-bind callback; equals and hashCode look only at whether it is set.
   */
  private OnModelBoundListener<VisitorLogsItemModel, VisitorLogsModel.Holder> boundListener;

  private OnModelUnboundListener<VisitorLogsItemModel, VisitorLogsModel.Holder> unboundListener;

  private OnModelVisibilityStateChangedListener<VisitorLogsItemModel, VisitorLogsModel.Holder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<VisitorLogsItemModel, VisitorLogsModel.Holder> visibilityChangedListener;

  /**
   * Each call builds a new holder for Epoxy to attach to a fresh row view.
   */
  @Override
  protected VisitorLogsModel.Holder createNewHolder() {
    return new VisitorLogsModel.Holder();
  }

  @Override
  public void handlePostBind(VisitorLogsModel.Holder holder, int position) {
    // Invoked ahead of the validation so that a listener mutating the model during bind is caught
    // by it.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, VisitorLogsModel.Holder holder,
      int position) {
    // Throws through Epoxy's validation if the model was changed after it was added to a
    // controller.
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Must call super.id, since this class's id(long) forwards here and calling it would loop
   * forever.
   */
  public VisitorLogsItemModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * Same reasoning as setId: id(CharSequence) forwards here, so super.id is required.
   */
  public VisitorLogsItemModel setKey(CharSequence key) {
    super.id(key);
    return this;
  }

  public VisitorLogsItemModel setSystemTimeZone(boolean systemTimeZone) {
    // onMutation comes before the assignment, letting Epoxy detect a change made once the model is
    // already added.
    onMutation();
    this.isSystemTimeZone = systemTimeZone;
    return this;
  }

  public VisitorLogsItemModel setListener(ModelClickListener<VisitorLogsModel> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public VisitorLogsItemModel setLog(LogSource source) {
    onMutation();
    this.source = source;
    return this;
  }

  @Override
  public void unbind(VisitorLogsModel.Holder holder) {
    // Base cleanup happens before the unbound listener is told.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model and records its state, which the bind-time checks then compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VisitorLogsItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VisitorLogsItemModel that = (VisitorLogsItemModel) o;
    // Listener fields are compared by presence only, so two models with different listener
    // instances still match here.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if (source != null ? !source.equals(that.source) : that.source != null) {
      return false;
    }
    // subtitle is set outside this class but still decides equality, so two rows with the same log
    // but different subtitles differ.
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      return false;
    }
    // The click listener is compared with its own equals, not just by presence.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return isSystemTimeZone == that.isSystemTimeZone;
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.systemlog_logs_record_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Follows the same field order as equals. For example, if super.hashCode() were 0, with all
    // references null and isSystemTimeZone true, every step stays 0 until the final one gives
    // 31*0+1 = 1.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (source != null ? source.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + (isSystemTimeZone ? 1 : 0);
    return result;
  }

  /**
   * Both id overloads go through the setters and return this model.
   */
  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    setKey(key);
    return this;
  }

  @Override
  public String toString() {
    // Prints subtitle under the label timeZone and appends the parent model's text after the
    // closing brace.
    return "VisitorLogsModel_{" +
        "log=" + source +
        ", timeZone=" + subtitle +
        ", listener=" + listener +
        ", isSystemTimeZone=" + isSystemTimeZone +
        "}" + super.toString();
  }
}
