/*
 * Epoxy model for one user log row. It holds a LogSource, a click listener and a system-time-zone
 * flag, and shows them through UserLogsModel.Holder on the systemlog_user_logs_item layout.
 * Callers chain the set* methods before adding the model to an EpoxyController, and each setter
 * calls onMutation first. Around each bind, handlePreBind and handlePostBind check that the state
 * recorded at add time still holds. equals and hashCode let Epoxy's diffing decide whether a
 * rebuilt row differs from the one shown.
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

public class UserLogsItemModel extends UserLogsModel
    implements GeneratedModel<UserLogsModel.Holder> {
  /**
   * Optional callback run after each bind; only whether it is set, not which instance it is,
   * affects equals and hashCode.
   */
  private OnModelBoundListener<UserLogsItemModel, UserLogsModel.Holder> boundListener;

  private OnModelUnboundListener<UserLogsItemModel, UserLogsModel.Holder> unboundListener;

  private OnModelVisibilityStateChangedListener<UserLogsItemModel, UserLogsModel.Holder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<UserLogsItemModel, UserLogsModel.Holder> visibilityChangedListener;

  /**
   * Epoxy asks for this when it needs a holder for a new row, and each call returns a fresh one.
   */
  @Override
  protected UserLogsModel.Holder createNewHolder() {
    return new UserLogsModel.Holder();
  }

  @Override
  public void handlePostBind(UserLogsModel.Holder holder, int position) {
    // The bound listener runs before the check below, so a listener that changes the model while
    // binding is reported.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, UserLogsModel.Holder holder, int position) {
    // Fails if any setter changed the model after addTo recorded its state.
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Calls super.id rather than id, because id(long) below is overridden to call this method and
   * would otherwise recurse without end.
   */
  public UserLogsItemModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * Uses super.id for the same reason as setId, since id(CharSequence) calls back into this
   * method.
   */
  public UserLogsItemModel setKey(CharSequence key) {
    super.id(key);
    return this;
  }

  public UserLogsItemModel setSystemTimeZone(boolean systemTimeZone) {
    // onMutation runs before the assignment so Epoxy can flag a change made after the model was
    // added to a controller.
    onMutation();
    this.isSystemTimeZone = systemTimeZone;
    return this;
  }

  public UserLogsItemModel setListener(ModelClickListener<UserLogsModel> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public UserLogsItemModel setLog(LogSource source) {
    onMutation();
    this.source = source;
    return this;
  }

  @Override
  public void unbind(UserLogsModel.Holder holder) {
    // The parent's unbind runs first, so the unbound listener sees the holder after the base
    // cleanup.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation records the model's state at add time, and the pre- and post-bind
    // checks compare against that record.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UserLogsItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    UserLogsItemModel that = (UserLogsItemModel) o;
    // Epoxy listeners count only as set or unset, so replacing one listener instance with another
    // does not make two models differ.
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
    // The click listener, unlike the Epoxy listeners, is compared with its own equals.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return isSystemTimeZone == that.isSystemTimeZone;
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.systemlog_user_logs_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals field by field. For example, if super.hashCode() were 0, with every reference
    // null and isSystemTimeZone true, each step keeps 0 until the last gives 31*0+1 = 1.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (source != null ? source.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + (isSystemTimeZone ? 1 : 0);
    return result;
  }

  /**
   * Both id overloads route through the setters and return this model, so Epoxy's id calls and the
   * chained setters share one path.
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
    // Labels the text "UserLogsModel_{" and appends the base model's own text after the closing
    // brace.
    return "UserLogsModel_{" +
        "log=" + source +
        ", listener=" + listener +
        ", isSystemTimeZone=" + isSystemTimeZone +
        "}" + super.toString();
  }
}
