/*
 * An Epoxy model for one selectable role row, drawn with the application_choose_role_item layout.
 * Every setter that changes row state first calls onMutation, so Epoxy can reject edits to a model
 * already added to a controller. The pre-bind and post-bind hooks check that the model's state
 * still matches what was recorded when addTo ran. equals and hashCode compare the role, the
 * checked flag and both user listeners, which lets Epoxy tell when a row must be rebound.
 */
package com.privovio.application.ui.assign;

import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.application.AppLayouts;

import kotlin.Unit;

public class ChooseRoleModel extends RoleCheckModel implements GeneratedModel<RoleCheckModel.RoleHolder>, ChooseRoleModelBuilder {
  /**
   * These four listeners count only by presence, null or not, in equals and hashCode. Their
   * identity never matters.
   */
  private OnModelBoundListener<ChooseRoleModel, RoleHolder> boundListener;

  private OnModelUnboundListener<ChooseRoleModel, RoleHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<ChooseRoleModel, RoleHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ChooseRoleModel, RoleHolder> visibilityChangedListener;

  @Override
  public ChooseRoleModelBuilder withCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
    setListener(checkedChangeListener);
    return this;
  }

  public ChooseRoleModel setCheckedState(boolean checked) {
    // onMutation must run before the state changes so that a change made after the model was added
    // is caught rather than silently applied.
    onMutation();
    super.setChecked(checked);
    return this;
  }

  public ChooseRoleModel setListener(CompoundButton.OnCheckedChangeListener listener) {
    onMutation();
    this.checkedChangeListener = listener;
    return this;
  }

  /**
   * The Kotlin Function0 is stored as clickListener. It takes part in equals and hashCode through
   * its own equals.
   */
  public ChooseRoleModel setAction(kotlin.jvm.functions.Function0<Unit> action) {
    onMutation();
    this.clickListener = action;
    return this;
  }

  @Override
  protected RoleHolder createNewHolder() {
    return new RoleHolder();
  }

  @Override
  public void handlePostBind(RoleHolder object, int position) {
    // The bound listener runs first. The validation after it catches any change the listener or
    // the bind made to the model since it was added.
    OnModelBoundListener<ChooseRoleModel, RoleHolder> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, RoleHolder object, int position) {
    // Catches changes made after addTo but before binding, using the state addWithDebugValidation
    // recorded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public ChooseRoleModel setStableId(long id) {
    super.id(id);
    return this;
  }

  public ChooseRoleModel setIdText(CharSequence idText) {
    super.id(idText);
    return this;
  }

  public ChooseRoleModel setRoleName(String role) {
    onMutation();
    this.role = role;
    return this;
  }

  @Override
  public void unbind(RoleHolder object) {
    // The superclass unbind runs before the unbound listener, so the listener sees a holder that
    // has already been released by the parent.
    super.unbind(object);
    OnModelUnboundListener<ChooseRoleModel, RoleHolder> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public ChooseRoleModelBuilder setIdentifier(CharSequence charSequence) {
    setIdText(charSequence);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first. addWithDebugValidation then records its current state,
    // which handlePreBind and handlePostBind later compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public ChooseRoleModelBuilder setOnAction(kotlin.jvm.functions.Function0 function0) {
    setAction(function0);
    return this;
  }

  /**
   * Forwards to setCheckedState, so it also calls onMutation before changing the flag.
   */
  @Override
  public ChooseRoleModelBuilder setChecked23(boolean checked) {
    setCheckedState(checked);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return AppLayouts.application_choose_role_item;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ChooseRoleModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChooseRoleModel that = (ChooseRoleModel) o;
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
    if (role != null ? !role.equals(that.role) : that.role != null) {
      return false;
    }
    if (isChecked() != that.isChecked()) {
      return false;
    }
    if (checkedChangeListener != null ? !checkedChangeListener.equals(that.checkedChangeListener) : that.checkedChangeListener != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field, folding each in with a multiplier of 31. Presence-only
    // fields add 1 or 0. For a null role, only 0 is added at that step.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (role != null ? role.hashCode() : 0);
    result = 31 * result + (isChecked() ? 1 : 0);
    result = 31 * result + (checkedChangeListener != null ? checkedChangeListener.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public EpoxyModel<RoleHolder> id(long id) {
    // Routes through setStableId so the id change and the returned model stay in one place for
    // both id overloads.
    setStableId(id);
    return this;
  }

  @Override
  public EpoxyModel<RoleHolder> id(CharSequence idText) {
    setIdText(idText);
    return this;
  }

  @Override
  public ChooseRoleModelBuilder withRole(String role) {
    setRoleName(role);
    return this;
  }

  @Override
  public String toString() {
    // Lists the role, the checked flag and the check listener, then appends the superclass text.
    return "ChooseRoleModel_{" + "role=" + role + ", checked=" + isChecked() + ", checkedChangeListener=" + checkedChangeListener + "}" + super.toString();
  }
}
