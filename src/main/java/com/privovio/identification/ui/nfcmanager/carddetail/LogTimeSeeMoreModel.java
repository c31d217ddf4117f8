/*
 * Binds the "see more" row under the log entries by adding the generated-model contract on top of
 * ClickableModel. The only row-specific state is the click listener. setListener calls onMutation
 * so that a change after addTo is rejected. The validation in handlePreBind and handlePostBind
 * compares against the state addTo recorded. equals and hashCode let Epoxy diff this row, and the
 * click listener takes part by equality.
 */
package com.privovio.identification.ui.nfcmanager.carddetail;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.identification.LayoutRes;

/**
 * Epoxy model for the "see more" row below the card log entries.
 */
public class LogTimeSeeMoreModel extends ClickableModel
    implements GeneratedModel<ClickableModel.ClickableHolder>, LogTimeSeeMoreModelBuilder {
  /**
   * These four listeners count in equals and hashCode only by whether each is set, not by which
   * listener it is.
   */
  private OnModelBoundListener<LogTimeSeeMoreModel, ClickableHolder> boundListener;

  private OnModelUnboundListener<LogTimeSeeMoreModel, ClickableHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<LogTimeSeeMoreModel, ClickableHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<LogTimeSeeMoreModel, ClickableHolder> visibilityListener;

  @Override
  protected int getDefaultLayout() {
    return LayoutRes.identification_card_log_time_see_more_item;
  }

  @Override
  public void unbind(ClickableHolder holder) {
    // The holder is released by the base class before the unbound listener is notified.
    super.unbind(holder);
    OnModelUnboundListener<LogTimeSeeMoreModel, ClickableHolder> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(ClickableHolder holder, int position) {
    OnModelBoundListener<LogTimeSeeMoreModel, ClickableHolder> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    // This check follows the bound listener, so a listener that changes the model while binding
    // fails here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder parent, ClickableHolder holder, int position) {
    // Fails if setListener or setKey ran after addTo but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LogTimeSeeMoreModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LogTimeSeeMoreModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LogTimeSeeMoreModel setListener(View.OnClickListener listener) {
    // Calling onMutation first lets Epoxy refuse a change to a model already added to a
    // controller.
    onMutation();
    this.clickListener = listener;
    return this;
  }

  @Override
  public LogTimeSeeMoreModel setKey(CharSequence key) {
    // Routes the key through id(CharSequence), so it becomes the id Epoxy uses to match this row
    // between list builds.
    id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that the pre-bind and post-bind checks compare against, after the base
    // class has registered the model.
    addWithDebugValidation(controller);
  }

  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LogTimeSeeMoreModel)) return false;
    if (!super.equals(o)) return false;
    LogTimeSeeMoreModel that = (LogTimeSeeMoreModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    // The click listener is compared with equals, so a new listener instance on each rebuild makes
    // Epoxy see changed content and rebind.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // The listener's own hashCode is mixed in, consistent with the equality check in equals, and
    // null contributes 0.
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  protected ClickableHolder createNewHolder() {
    return new ClickableHolder();
  }

  public String toString() {
    return "LogTimeSeeMoreModel_{" + "listener=" + clickListener + "}" + super.toString();
  }
}
