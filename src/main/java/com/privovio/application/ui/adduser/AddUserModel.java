/*
 * Epoxy list model for one UnassignedUser row, drawn with the application_add_user_item layout.
 * Builder-style setters record the user, the assigned flag and a click callback, and each first
 * calls onMutation so the Epoxy base class can detect changes made after the model was added to a
 * controller. The pre-bind and post-bind hooks repeat that check around binding and fire the
 * optional bound listener. Equals and hashCode let Epoxy diff models by their data.
 */
package com.privovio.application.ui.adduser;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.application.AppLayouts;
import com.privovio.data.models.idp.UnassignedUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AddUserModel extends UnassignedUserModel implements GeneratedModel<UnassignedUserModel.Holder>, AddUserModelBuilder {
  /**
   * Optional lifecycle listeners. None has a setter here, and equals and hashCode look only at
   * whether each is set, not at which object it is.
   */
  private OnModelBoundListener<AddUserModel, UnassignedUserModel.Holder> boundListener;

  private OnModelUnboundListener<AddUserModel, UnassignedUserModel.Holder> unboundListener;

  private OnModelVisibilityStateChangedListener<AddUserModel, UnassignedUserModel.Holder> visibilityStateListener;

  private OnModelVisibilityChangedListener<AddUserModel, UnassignedUserModel.Holder> visibilityListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation lets Epoxy check later that the model was not changed after being
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  protected UnassignedUserModel.Holder createNewHolder() {
    return new UnassignedUserModel.Holder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, UnassignedUserModel.Holder holder, int position) {
    // Runs before binding and fails if any field changed since addTo; the position is reported in
    // the message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(UnassignedUserModel.Holder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // The check runs after the listener, so a bound listener that mutates the model is caught
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AddUserModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AddUserModel that = (AddUserModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    // The user and the click listener are compared with equals, so two models with equal users but
    // different callback objects count as different, and Epoxy treats the row as changed.
    if (user != null ? !user.equals(that.user) : that.user != null) {
      return false;
    }
    if (getAssigned() != that.getAssigned()) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each lifecycle listener adds only 1 or 0, to match equals, which checks them only for null;
    // for example, two models that differ only in which bound listener is set get the same hash.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    result = 31 * result + (getAssigned() ? 1 : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // super.toString is appended after the closing brace, so the base model's own text follows
    // this model's fields.
    return "AddUserModel_{" +
        "user=" + user +
        ", assigned=" + getAssigned() +
        "}" 
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return AppLayouts.application_add_user_item;
  }

  @Override
  public AddUserModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddUserModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AddUserModel user(UnassignedUser user) {
    onMutation();
    this.user = user;
    return this;
  }

  @Override
  public AddUserModel onClick(
      Function0<Unit> onClick) {
    onMutation();
    this.listener = onClick;
    return this;
  }

  @Override
  public AddUserModel assigned(boolean assigned) {
    onMutation();
    // Assigned state lives in the superclass, which is why equals and hashCode read it through
    // getAssigned().
    super.setAssigned(assigned);
    return this;
  }

  @Override
  public void unbind(UnassignedUserModel.Holder holder) {
    super.unbind(holder);
    // The unbound listener runs only after super.unbind has finished with the holder.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }
}
