/*
 * Epoxy model for the add row on the first-person-in list, adding a click listener and an enabled
 * flag to AddItemModel2, whose layout it inherits. Setters call onMutation() before writing, and
 * the builder methods forward to them. The pre-bind and post-bind hooks check that the model was
 * not changed after being added to a controller.
 */
package com.privovio.policy.ui.permission.firstpersonin;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

public class FirstPersonInAddModel extends AddItemModel2 implements GeneratedModel<AddItemModel2.AddItemHolder>, FirstPersonInAddModelBuilder {
  /**
   * Invoked in handlePostBind, before validation runs.
   */
  private OnModelBoundListener<FirstPersonInAddModel, AddItemModel2.AddItemHolder> onBoundListener;

  private OnModelUnboundListener<FirstPersonInAddModel, AddItemModel2.AddItemHolder> onUnboundListener;

  private OnModelVisibilityChangedListener<FirstPersonInAddModel, AddItemModel2.AddItemHolder> onVisibilityChangedListener;

  private OnModelVisibilityStateChangedListener<FirstPersonInAddModel, AddItemModel2.AddItemHolder> onVisibilityStateChangedListener;

  /**
   * The click listener is written to the field directly, while enabled goes through setEnabled.
   * Both feed equals, so a listener that is not equal to the old one marks the row as changed.
   */
  public FirstPersonInAddModel withClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public FirstPersonInAddModelBuilder clickListener(View.OnClickListener clickListener) {
    withClickListener(clickListener);
    return this;
  }

  public FirstPersonInAddModel withEnabled(boolean enabled) {
    onMutation();
    super.setEnabled(enabled);
    return this;
  }

  @Override
  public FirstPersonInAddModelBuilder enabled(boolean enabled) {
    withEnabled(enabled);
    return this;
  }

  /**
   * Id setters skip onMutation() and defer to the parent EpoxyModel.id.
   */
  public FirstPersonInAddModel withLongId(long id) {
    super.id(id);
    return this;
  }

  public FirstPersonInAddModel withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FirstPersonInAddModelBuilder key(CharSequence key) {
    withId(key);
    return this;
  }

  /**
   * Routes through withLongId to super.id, so this override is not entered again.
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
  public void handlePostBind(AddItemModel2.AddItemHolder object, int position) {
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, object, position);
    }
    // Validation after the listener catches changes made inside onModelBound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, AddItemModel2.AddItemHolder object, int position) {
    // Fails if a setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(AddItemModel2.AddItemHolder object) {
    // The parent unbind runs first; the unbound listener is called only after it.
    super.unbind(object);
    if (onUnboundListener != null) {
      onUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Registers the model for the debug checks in the two bind hooks.
    addWithDebugValidation(epoxyController);
  }

  @Override
  protected AddItemModel2.AddItemHolder createNewHolder() {
    return new AddItemModel2.AddItemHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FirstPersonInAddModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FirstPersonInAddModel that = (FirstPersonInAddModel) o;
    // Lifecycle and visibility listeners count only by being set or not, whereas the click
    // listener below is compared with its equals.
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
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (getEnabled() != that.getEnabled()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Uses the same fields and null rules as equals, so equal models hash alike.
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (getEnabled() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FirstPersonInAddModel_{"
        + "listener=" + clickListener
        + ", enable=" + getEnabled()
        + "}"
        + super.toString();
  }
}
