/*
 * Epoxy model for the capture list layout. The setters store logs, a callback and an id on the
 * CaptureListModel base, and the list renders the model through CaptureHolder. Each data setter
 * calls onMutation before it writes. addTo adds the model to a controller and records its state,
 * and the pre-bind and post-bind hooks then check that the model's hash has not changed since
 * then. Equality and hashing use the log list by value, but the callback and the four hook fields
 * only by whether they are set, and this decides when Epoxy treats the model as changed.
 */
package com.ui.access.ui.capture;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.ui.access.AccessLayoutIds;
import com.privovio.data.models.log.LogSource;

import java.util.List;

public class CaptureListModelBuilderImpl
         extends CaptureListModel 
         implements GeneratedModel<CaptureListModel.CaptureHolder>, CaptureListModelBuilder {
  /**
   * Optional bound, unbound and visibility hooks. bind and unbind fire the first two when they are
   * set, and equals and hashCode count each hook only by whether it is null.
   */
  private OnModelBoundListener<CaptureListModelBuilderImpl, CaptureListModel.CaptureHolder> onModelBound_epoxyGeneratedModel;
  private OnModelUnboundListener<CaptureListModelBuilderImpl, CaptureListModel.CaptureHolder> onModelUnbound_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CaptureListModelBuilderImpl, CaptureListModel.CaptureHolder> onModelVisibilityStateChanged_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CaptureListModelBuilderImpl, CaptureListModel.CaptureHolder> onModelVisibilityChanged_epoxyGeneratedModel;

  /**
   * Interface form of applyLogs that returns the builder type for chaining.
   */
  @Override
  public CaptureListModelBuilder setLogs(List<LogSource> logs) {
    this.applyLogs(logs);
    return this;
  }

  @Override
  protected CaptureHolder createNewHolder() {
    return new CaptureHolder();
  }

  @Override
  public void handlePostBind(CaptureHolder holder, int position) {
    if (onModelBound_epoxyGeneratedModel != null) {
      onModelBound_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CaptureHolder dataBindingHolder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public CaptureListModelBuilderImpl setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * Passes the text to the base id(CharSequence), which derives the model's numeric id from it, so
   * equal texts give equal ids.
   */
  public CaptureListModelBuilderImpl applyIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * onMutation runs before the write, so when Epoxy's validation is on, changing a model already
   * added to a controller fails here rather than later at bind time.
   */
  public CaptureListModelBuilderImpl applyListener(CaptureCallback listener) {
    this.onMutation();
    super.setCallback(listener);
    return this;
  }

  @Override
  public CaptureListModelBuilder setListener(CaptureCallback listener) {
    applyListener(listener);
    return this;
  }

  /**
   * Same mutation check as applyListener. The list's contents, through List.equals and hashCode,
   * later decide whether the model counts as changed.
   */
  public CaptureListModelBuilderImpl applyLogs(List<LogSource> logs) {
    this.onMutation();
    super.setLogList(logs);
    return this;
  }

  @Override
  public void unbind(CaptureHolder holder) {
    super.unbind(holder);
    if (onModelUnbound_epoxyGeneratedModel != null) {
      onModelUnbound_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public CaptureListModelBuilder setIdText(CharSequence idText) {
    applyIdText(idText);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CaptureListModelBuilderImpl)) return false;
    if (!super.equals(o)) return false;
    CaptureListModelBuilderImpl that = (CaptureListModelBuilderImpl) o;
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
    if (this.getLogList() != null ? !this.getLogList().equals(that.getLogList()) : that.getLogList() != null) {
      return false;
    }
    if ((getCallback() == null) != (that.getCallback() == null)) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return AccessLayoutIds.access_capture_list;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBound_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnbound_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChanged_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChanged_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getLogList() != null ? getLogList().hashCode() : 0);
    result = 31 * result + (getCallback() != null ? 1 : 0);
    return result;
  }

  @Override
  public EpoxyModel<CaptureHolder> id(long id) {
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel<CaptureHolder> id(CharSequence idText) {
    applyIdText(idText);
    return this;
  }

  @Override
  public String toString() {
    return "CaptureListModel_{"
        + "logs=" + this.getLogList()
        + ", listener=" + this.getCallback()
        + "}"
        + super.toString();
  }
}
