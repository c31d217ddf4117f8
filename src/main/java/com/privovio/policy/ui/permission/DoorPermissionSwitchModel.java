/*
 * Epoxy list model for one switch row on the door permission screen, inflated from
 * policy_door_permission_switch. Each setter records a change through onMutation() before writing
 * a PermissionSwitchModel field, and the builder-interface methods forward to the matching with...
 * methods. Epoxy checks in the pre-bind and post-bind hooks that nothing changed since addTo. It
 * compares models with equals and hashCode, which cover checked, text, the checked-change
 * listener, enabled and which lifecycle listeners are set.
 */
package com.privovio.policy.ui.permission;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.policy.PolicyLayoutIds;

public class DoorPermissionSwitchModel extends PermissionSwitchModel implements GeneratedModel<PermissionSwitchModel.SwitchHolder>, DoorPermissionSwitchModelBuilder {
  /**
   * Invoked after each bind in handlePostBind, before the post-bind validation runs.
   */
  private OnModelBoundListener<DoorPermissionSwitchModel, PermissionSwitchModel.SwitchHolder> onBoundListener;

  /**
   * Invoked in unbind, after the parent class has finished its own unbind.
   */
  private OnModelUnboundListener<DoorPermissionSwitchModel, PermissionSwitchModel.SwitchHolder> onUnboundListener;

  /**
   * OnModelVisibilityChangedListener and OnModelVisibilityStateChangedListener are not set by any code in this class. They only affect equals and hashCode, and
   * only by whether they are null.
   */
  private OnModelVisibilityChangedListener<DoorPermissionSwitchModel, PermissionSwitchModel.SwitchHolder> onVisibilityChangedListener;

  private OnModelVisibilityStateChangedListener<DoorPermissionSwitchModel, PermissionSwitchModel.SwitchHolder> onVisibilityStateChangedListener;

  /**
   * onMutation() runs before the write so Epoxy can detect a change made after the model was added
   * to a controller.
   */
  public DoorPermissionSwitchModel withChecked(boolean checked) {
    onMutation();
    this.checked = checked;
    return this;
  }

  /**
   * Builder form that returns the same instance, typed as DoorPermissionSwitchModelBuilder, so
   * calls can be chained.
   */
  @Override
  public DoorPermissionSwitchModelBuilder checked(boolean checked) {
    withChecked(checked);
    return this;
  }

  /**
   * The listener is stored through the parent's setter. Because equals compares it, a listener
   * object that is not equal to the previous one makes Epoxy treat the row as changed.
   */
  public DoorPermissionSwitchModel withCheckedChangeListener(
      android.widget.CompoundButton.OnCheckedChangeListener clickListener) {
    onMutation();
    super.setCheckedChangeListener(clickListener);
    return this;
  }

  @Override
  public DoorPermissionSwitchModelBuilder checkedChangeListener(
      android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener) {
    withCheckedChangeListener(checkedChangeListener);
    return this;
  }

  public DoorPermissionSwitchModel withText(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public DoorPermissionSwitchModelBuilder text(String text) {
    withText(text);
    return this;
  }

  public DoorPermissionSwitchModel withEnabled(boolean enable) {
    onMutation();
    this.enabled = enable;
    return this;
  }

  @Override
  public DoorPermissionSwitchModelBuilder enabled(boolean enable) {
    withEnabled(enable);
    return this;
  }

  /**
   * There is no onMutation() call here; the parent EpoxyModel.id stores the id.
   */
  public DoorPermissionSwitchModel withLongId(long id) {
    super.id(id);
    return this;
  }

  public DoorPermissionSwitchModel withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DoorPermissionSwitchModelBuilder key(CharSequence key) {
    withId(key);
    return this;
  }

  /**
   * Routes through withLongId to super.id, so this override is not entered again and no recursion
   * occurs.
   */
  @Override
  public EpoxyModel id(long id) {
    withLongId(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    withId(key);
    return this;
  }

  @Override
  public void handlePostBind(PermissionSwitchModel.SwitchHolder object, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, position);
    }
    // Runs after the listener, so a listener that changes the model is reported with the
    // during-bind message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PermissionSwitchModel.SwitchHolder object, int position) {
    // Checks the gap between addTo and bind, and fails if any setter ran in that window.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(PermissionSwitchModel.SwitchHolder object) {
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Registers the model for the debug checks made later in handlePreBind and handlePostBind.
    addWithDebugValidation(epoxyController);
  }

  @Override
  protected PermissionSwitchModel.SwitchHolder createNewHolder() {
    return new PermissionSwitchModel.SwitchHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return PolicyLayoutIds.policy_door_permission_switch;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DoorPermissionSwitchModel)) {
      return false;
    }
    // The parent's state is compared first; this class's fields are checked only when that
    // matches.
    if (!super.equals(o)) {
      return false;
    }
    DoorPermissionSwitchModel that = (DoorPermissionSwitchModel) o;
    // Lifecycle and visibility listeners count only by whether they are set. Two models with
    // different bound listeners still compare equal.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if (checked != that.checked) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    // Unlike the lifecycle listeners, the checked-change listener is compared with its own equals.
    if (getCheckedChangeListener() != null ? !getCheckedChangeListener().equals(that.getCheckedChangeListener()) : that.getCheckedChangeListener() != null) {
      return false;
    }
    if (enabled != that.enabled) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals field for field, so equal models always hash alike. For example, with checked
    // true and enabled false, those two steps add 1 and 0 after multiplying by 31.
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (checked ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (getCheckedChangeListener() != null ? getCheckedChangeListener().hashCode() : 0);
    result = 31 * result + (enabled ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The parent's toString is appended after the closing brace.
    return "DoorPermissionSwitchModel_{"
        + "checked=" + checked
        + ", text=" + text
        + ", listener=" + getCheckedChangeListener()
        + ", enable=" + enabled
        + "}"
        + super.toString();
  }
}
