/*
 * Epoxy model for the reset row of the door filter list, inflating
 * systemlog_door_filter_reset_item into a ResetFilterHolder. Callers set its click callback and
 * enabled flag through fluent setters, or through the DoorCheckableModelBuilder methods onClick,
 * checked and withId, which forward to them. Each setter calls onMutation first, so Epoxy can
 * reject changes made after the model was added to a controller. The pre-bind and post-bind hooks
 * then check that the state still matches what was added. equals and hashCode cover the callback
 * and the enabled flag, which lets the controller's diffing tell when the row must be rebound.
 */
package com.ui.systemlog.ui.filter.door;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.systemlog.LayoutIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ResetModel extends ResetFilterModel implements GeneratedModel<ResetFilterModel.ResetFilterHolder>, DoorCheckableModelBuilder {
  /**
   * No setter for these listeners appears in this class; equals and hashCode look only at whether
   * each one is null, never at which listener it is.
   */
  private OnModelBoundListener<ResetModel, ResetFilterModel.ResetFilterHolder> onModelBoundListener_Epoxy;
  private OnModelUnboundListener<ResetModel, ResetFilterModel.ResetFilterHolder> onModelUnboundListener_Epoxy;
  private OnModelVisibilityStateChangedListener<ResetModel, ResetFilterModel.ResetFilterHolder> onModelVisibilityStateChangedListener_Epoxy;
  private OnModelVisibilityChangedListener<ResetModel, ResetFilterModel.ResetFilterHolder> onModelVisibilityChangedListener_Epoxy;

  /**
   * onMutation runs before the assignment, so a change made after the model has been added to a
   * controller can be refused instead of silently altering a bound row.
   */
  public ResetModel setCallback(Function0<Unit> clickListener) {
    this.onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  protected ResetFilterModel.ResetFilterHolder createNewHolder() {
    return new ResetFilterModel.ResetFilterHolder();
  }

  /**
   * The enabled flag is part of equals and hashCode, so toggling it yields a model the controller
   * treats as changed.
   */
  public ResetModel setEnabled(boolean enable) {
    this.onMutation();
    this.enabled = enable;
    return this;
  }

  @Override
  public void handlePostBind(ResetFilterModel.ResetFilterHolder holder, int position) {
    if (onModelBoundListener_Epoxy != null) {
      onModelBoundListener_Epoxy.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder parent,
      ResetFilterModel.ResetFilterHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Both id forms go straight to the superclass id, which identifies the row across rebuilds;
   * equals, not the id, decides whether a rebind is needed.
   */
  public ResetModel setId(long id) {
    super.id(id);
    return this;
  }

  public ResetModel setIdText(CharSequence idText) {
    super.id(idText);
    return this;
  }

  @Override
  public void unbind(ResetFilterModel.ResetFilterHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_Epoxy != null) {
      onModelUnboundListener_Epoxy.onModelUnbound(this, holder);
    }
  }

  @Override
  public DoorCheckableModelBuilder withId(CharSequence key) {
    setIdText(key);
    return this;
  }


  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model, then registers it for the debug check that compares its state at add time
    // with its state at later binds.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public DoorCheckableModelBuilder onClick(Function0<Unit> listener) {
    setCallback(listener);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || !(o instanceof ResetModel)) return false;
    if (!super.equals(o)) return false;
    ResetModel that = (ResetModel) o;
    if ((onModelBoundListener_Epoxy == null) != (that.onModelBoundListener_Epoxy == null)) {
      return false;
    }
    if ((onModelUnboundListener_Epoxy == null) != (that.onModelUnboundListener_Epoxy == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_Epoxy == null) != (that.onModelVisibilityStateChangedListener_Epoxy == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_Epoxy == null) != (that.onModelVisibilityChangedListener_Epoxy == null)) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (enabled != that.enabled) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.systemlog_door_filter_reset_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (enabled ? 1 : 0);
    return result;
  }

  @Override
  public DoorCheckableModelBuilder checked(boolean value) {
    setEnabled(value);
    return this;
  }


  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }


  @Override
  public EpoxyModel id(CharSequence idText) {
    setIdText(idText);
    return this;
  }

  @Override
  public String toString() {
    // Reports only the enabled flag, under the label "enable", then appends the superclass string.
    return "ResetModel_{" +
        "enable=" + enabled +
        "}" + super.toString();
  }
}
