/*
 * Epoxy model for one WiFi log row. It binds a LogSource, a click listener and a system-time-zone
 * flag through WiFiLogsModel.Holder, using the systemlog_user_logs_item layout. The set* methods
 * are chained before the model is added to an EpoxyController, and each calls onMutation ahead of
 * its write. Epoxy's validation compares the model's state at add time with its state before and
 * after each bind. equals and hashCode drive Epoxy's diffing when rows are rebuilt.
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

public class WiFiLogsItemModel extends WiFiLogsModel
    implements GeneratedModel<WiFiLogsModel.Holder> {
  /**
   * Optional callback after each bind; only its presence matters to equals and hashCode.
   */
  private OnModelBoundListener<WiFiLogsItemModel, WiFiLogsModel.Holder> boundListener;

  private OnModelUnboundListener<WiFiLogsItemModel, WiFiLogsModel.Holder> unboundListener;

  private OnModelVisibilityStateChangedListener<WiFiLogsItemModel, WiFiLogsModel.Holder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<WiFiLogsItemModel, WiFiLogsModel.Holder> visibilityChangedListener;

  /**
   * A new holder is returned on every call, one per row view Epoxy creates.
   */
  @Override
  protected WiFiLogsModel.Holder createNewHolder() {
    return new WiFiLogsModel.Holder();
  }

  @Override
  public void handlePostBind(WiFiLogsModel.Holder holder, int position) {
    // The listener is called before the validation, so changes it makes to the model during bind
    // are detected.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, WiFiLogsModel.Holder holder, int position) {
    // Fails if the model was changed between being added and being bound.
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Goes to super.id because id(long) is overridden to call setId, and calling it here would
   * recurse without end.
   */
  public WiFiLogsItemModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * Goes to super.id for the same reason, since id(CharSequence) calls this method.
   */
  public WiFiLogsItemModel setKey(CharSequence key) {
    super.id(key);
    return this;
  }

  public WiFiLogsItemModel setSystemTimeZone(boolean systemTimeZone) {
    // onMutation precedes the write so Epoxy can flag changes made after the model was added.
    onMutation();
    this.isSystemTimeZone = systemTimeZone;
    return this;
  }

  public WiFiLogsItemModel setListener(ModelClickListener<WiFiLogsModel> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public WiFiLogsItemModel setLog(LogSource source) {
    onMutation();
    this.source = source;
    return this;
  }

  @Override
  public void unbind(WiFiLogsModel.Holder holder) {
    // Lets the parent unbind first, then tells the unbound listener.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adding records the state that handlePreBind and handlePostBind later check.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WiFiLogsItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WiFiLogsItemModel that = (WiFiLogsItemModel) o;
    // Epoxy listeners are compared only as present or absent, not by instance.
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
    // The click listener is compared by its own equals.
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
    // Matches the order used in equals. For example, if super.hashCode() were 0, with all
    // references null and isSystemTimeZone true, the result stays 0 until the last step makes it
    // 31*0+1 = 1.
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
   * Both id overloads pass through the setters and return this model.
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
    // Labels the text "WiFiLogsModel_{" and appends the parent model's text after the closing
    // brace.
    return "WiFiLogsModel_{" +
        "log=" + source +
        ", listener=" + listener +
        ", isSystemTimeZone=" + isSystemTimeZone +
        "}" + super.toString();
  }
}
