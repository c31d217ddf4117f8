/*
 * An Epoxy model for one staff row, built on the layout R.layout.rm_role_item. It holds the worker
 * info, checked state, enabled flag and the click and check listeners declared by
 * StaffRoleMemberModel. The fluent setters call onMutation before writing a field, so Epoxy's
 * debug validation can flag changes made after the model was added to a controller. addTo
 * registers the model, and the pre- and post-bind hooks confirm its hash is unchanged since then.
 * equals and hashCode cover the same fields, so Epoxy can diff rows consistently.
 */
package com.privovio.rolemanage.ui.chooserolemember;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.privovio.data.models.user.SimpleWorkerInfo;
import com.privovio.rolemanage.R;

public class StaffRoleMemberGeneratedModel extends StaffRoleMemberModel implements GeneratedModel<StaffRoleMemberModel.Holder> {
  /**
   * Optional Epoxy lifecycle listeners. equals and hashCode look only at whether each one is set,
   * not at which instance it is.
   */
  private OnModelBoundListener<StaffRoleMemberGeneratedModel, Holder> onBindListener_epoxyGeneratedModel;

  private OnModelUnboundListener<StaffRoleMemberGeneratedModel, Holder> onUnbindListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<StaffRoleMemberGeneratedModel, Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<StaffRoleMemberGeneratedModel, Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Each setter calls onMutation before the write, so the change is checked against any controller
   * the model was already added to; each returns this for chaining.
   */
  public StaffRoleMemberGeneratedModel setCallback(StaffClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public StaffRoleMemberGeneratedModel setChecked(boolean checked) {
    onMutation();
    this.checked = checked;
    return this;
  }

  public StaffRoleMemberGeneratedModel setCheckedChangeListener(StaffCheckListener checkListener) {
    onMutation();
    this.checkListener = checkListener;
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  /**
   * Runs the bound listener first, then revalidates. A listener that alters the model during
   * binding therefore fails the check with the message below.
   */
  @Override
  public void handlePostBind(final Holder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs before binding. Any mutation between addTo and bind changes hashCode, so validation
   * reports it at this point.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, final Holder holder, final int position) {
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and " + "being bound.", position); 
  }

  /**
   * Calls super.id rather than this.id, because the overridden id(long) below delegates here;
   * calling this.id would recurse without end.
   */
  public StaffRoleMemberGeneratedModel setIdLong(long id) {
    super.id(id);
    return this;
  }

  public StaffRoleMemberGeneratedModel setIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * The superclass unbind runs first, and only then is the unbind listener notified.
   */
  @Override
  public void unbind(Holder holder) {
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public StaffRoleMemberGeneratedModel setWorkerInfo(SimpleWorkerInfo workerInfo) {
    onMutation();
    this.worker = workerInfo;
    return this;
  }

  /**
   * addWithDebugValidation records the model's state at the moment it is added, which the later
   * validate calls compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The chain of checks runs superclass state first, then listener presence, then the row fields
   * and enabled. The first difference returns false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StaffRoleMemberGeneratedModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    StaffRoleMemberGeneratedModel that = (StaffRoleMemberGeneratedModel) o;
    // Comparing only null-ness makes two rows whose bound listeners are different non-null
    // instances still compare equal.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (checked != that.checked) {
      return false;
    }
    if (checkListener != null ? !checkListener.equals(that.checkListener) : that.checkListener != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (worker != null ? !worker.equals(that.worker) : that.worker != null) {
      return false;
    }
    return enabled == that.enabled;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.rm_role_item;
  }

  /**
   * Mirrors equals field for field using the 31-multiplier chain. Listeners add 1 when set and 0
   * otherwise, and checked true adds 1. Two equal models therefore always hash alike, which the
   * add-versus-bind validation depends on.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (checked ? 1 : 0);
    result = 31 * result + (checkListener != null ? checkListener.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (worker != null ? worker.hashCode() : 0);
    result = 31 * result + (enabled ? 1 : 0);
    return result;
  }

  /**
   * Keeps the EpoxyModel signature while routing through setIdLong, so both id paths reach
   * super.id once.
   */
  @Override
  public EpoxyModel<Holder> id(long id) {
    setIdLong(id);
    return this;
  }

  @Override
  public EpoxyModel<Holder> id(CharSequence key) {
    setIdText(key);
    return this;
  }

  /**
   * The labels follow the setter names, not the field names; for example, checkListener prints as
   * checkedChangeListener and clickListener as callback.
   */
  @Override
  public String toString() {
    return "StaffRoleMemberModel_{"
        + "checked=" + checked
        + ", checkedChangeListener=" + checkListener
        + ", callback=" + clickListener
        + ", workerInfo=" + worker
        + ", enable=" + enabled
        + "}"
        + super.toString();
  }
}
