/*
 * Epoxy model for one role row that fills RoleModel's fields through fluent setters and adds
 * optional listener hooks. Epoxy calls addTo when the model joins a controller, handlePreBind and
 * handlePostBind around binding, and unbind on recycle. The validation in these hooks compares the
 * model's current state with its state when it was added. equals and hashCode cover the data
 * fields but check only whether each listener or callback is set.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.R;

/**
 * Epoxy model for one role row. Each setter calls onMutation() before writing a field, because that check
 * is what reports a model changed after it was added to the controller.
 */
public class RoleItemModel extends RoleModel implements GeneratedModel<RoleModel.Holder> {

  private OnModelBoundListener<RoleItemModel, Holder> bindListener;

  private OnModelUnboundListener<RoleItemModel, Holder> unbindListener;

  private OnModelVisibilityChangedListener<RoleItemModel, Holder> visibilityChangedListener;

  private OnModelVisibilityStateChangedListener<RoleItemModel, Holder> visibilityStateChangedListener;

  @Override
  public void handlePostBind(Holder holder, int i) {
    OnModelBoundListener<RoleItemModel, Holder> boundListener = this.bindListener;
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, i);
    }
    // Validation runs after the listener, so a bound listener that mutates this model is reported
    // as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int i) {
    // Catches mutations made after addTo but before Epoxy binds the row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  public RoleItemModel setId(long id) {
    // This calls the superclass id, not this class's id override, which itself delegates here;
    // calling this.id would recurse without end.
    super.id(id);
    return this;
  }

  public RoleItemModel setIdSequence(CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

  public RoleItemModel setSystemRole(boolean isSystemRole) {
    onMutation();
    // Setter names differ from the RoleModel fields they fill: name goes to key, num to count,
    // callback to listener, edit to swipeEnabled and type to mode.
    this.admin = isSystemRole;
    return this;
  }

  public RoleItemModel setName(String name) {
    onMutation();
    this.key = name;
    return this;
  }

  public RoleItemModel setNum(int num) {
    onMutation();
    this.count = num;
    return this;
  }

  public RoleItemModel setRole(Role role) {
    onMutation();
    this.role = role;
    return this;
  }

  public RoleItemModel setCallback(RoleActionListener roleActionListener) {
    onMutation();
    this.listener = roleActionListener;
    return this;
  }

  public RoleItemModel setEdit(boolean edit) {
    onMutation();
    this.swipeEnabled = edit;
    return this;
  }

  public RoleItemModel setType(int type) {
    onMutation();
    this.mode = type;
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  @Override
  public void unbind(Holder holder) {
    super.unbind(holder);
    OnModelUnboundListener<RoleItemModel, Holder> unboundListener = this.unbindListener;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Runs after super.addTo, so the state recorded for later validation is the one the model has
    // once it is added.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof RoleItemModel)) {
      return false;
    }
    // Parent equality is checked first, and this class's fields are compared only if it holds.
    if (!super.equals(obj)) {
      return false;
    }
    RoleItemModel roleItemModel = (RoleItemModel) obj;
    // Listeners count only by presence, so two models with different non-null bind listeners still
    // compare equal.
    if ((this.bindListener == null) != (roleItemModel.bindListener == null)
        || (this.unbindListener == null) != (roleItemModel.unbindListener == null)
        || (this.visibilityChangedListener == null)
            != (roleItemModel.visibilityChangedListener == null)
        || (this.visibilityStateChangedListener == null)
            != (roleItemModel.visibilityStateChangedListener == null)) {
      return false;
    }
    Role role = this.role;
    if (role == null ? roleItemModel.role != null : !role.equals(roleItemModel.role)) return false;
    if (this.swipeEnabled != roleItemModel.swipeEnabled) return false;
    // The callback is also compared only by presence, so a new RoleActionListener instance on each
    // rebuild does not mark the row as changed.
    if ((this.listener == null) != (roleItemModel.listener == null)) {
      return false;
    }
    String name = this.key;
    if (name == null ? roleItemModel.key != null : !name.equals(roleItemModel.key)) return false;
    if (this.count != roleItemModel.count) return false;
    if (this.admin != roleItemModel.admin) return false;
    return this.mode == roleItemModel.mode;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.role_item;
  }

  @Override
  public int hashCode() {
    // Follows equals field for field with the 31 multiplier. Listeners and the callback add 1 when
    // set and 0 when null, so the hash agrees with the presence-only comparison.
    int result =
        (((super.hashCode() * 31)
                    + (this.bindListener != null ? 1 : 0))
                * 31)
            + (this.unbindListener != null ? 1 : 0);
    result = (((((result * 31)
                        + (this.visibilityChangedListener != null ? 1 : 0))
                    * 31)
                    + (this.visibilityStateChangedListener != null ? 1 : 0))
                * 31)
            + (this.role == null ? 0 : this.role.hashCode());
    // Example: starting from result r, a true swipeEnabled and a set listener give (r*31+1)*31+1,
    // the same for any non-null listener.
    result = (result * 31) + (this.swipeEnabled ? 1 : 0);
    result = (result * 31) + (this.listener != null ? 1 : 0);
    result = (result * 31) + (this.key == null ? 0 : this.key.hashCode());
    result = (result * 31) + this.count;
    result = (result * 31) + (this.admin ? 1 : 0);
    return (result * 31) + this.mode;
  }

  @Override
  public EpoxyModel id(long id) {
    // Routes Epoxy's base id call through the typed setter, so chained calls keep returning this
    // model.
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence charSequence) {
    setIdSequence(charSequence);
    return this;
  }

  @Override
  public String toString() {
    // Labels use the setter names (edit, callback, name, num, isSystemRole, type) rather than the
    // field names, followed by the parent's string.
    return "RoleModel_{"
        + "role="
        + this.role
        + ", edit="
        + this.swipeEnabled
        + ", callback="
        + this.listener
        + ", name="
        + this.key
        + ", num="
        + this.count
        + ", isSystemRole="
        + this.admin
        + ", type="
        + this.mode
        + "}"
        + super.toString();
  }
}
