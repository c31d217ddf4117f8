/*
 * An Epoxy model for the add-user title row that reuses AddUserModel.Holder with the
 * user_add_title_item layout. It holds optional bind, unbind and visibility listeners, calls the
 * bind and unbind ones at the matching moments, and uses Epoxy's debug validation to check that
 * the model does not change after being added to a controller. Its equality and hash codes extend
 * the superclass ones only with whether each listener is present.
 */
package com.privovio.user.ui.add;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.privovio.user.R;

public class AddUserTitleModel extends AddUserModel
    implements GeneratedModel<AddUserModel.Holder> {
  private OnModelBoundListener<AddUserTitleModel, AddUserModel.Holder> onBindListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AddUserTitleModel, AddUserModel.Holder> onUnbindListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AddUserTitleModel, AddUserModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AddUserTitleModel, AddUserModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  protected AddUserModel.Holder createNewHolder() {
    return new AddUserModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.user_add_title_item;
  }

  @Override
  public void handlePostBind(AddUserModel.Holder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so a listener that changes the model is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, AddUserModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Calls super.id, not this.id, because the overridden id(long) routes back here and would
   * recurse.
   */
  public AddUserTitleModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * No separate title field is kept: the title goes to super.id(CharSequence) and so becomes the
   * model's id.
   */
  public AddUserTitleModel setTitle(CharSequence title) {
    super.id(title);
    return this;
  }

  @Override
  public void unbind(AddUserModel.Holder holder) {
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Sets up the state checks that handlePreBind and handlePostBind later run against.
    addWithDebugValidation(controller);
  }

  /**
   * Listeners are compared only by presence, so two models with different non-null bind listeners
   * still compare equal when the superclass considers them equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AddUserTitleModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AddUserTitleModel that = (AddUserTitleModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each present listener adds 1 before the next multiply by 31, which matches equals comparing
    // presence only.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  /**
   * Routes CharSequence ids through setTitle, so the id and the title are the same value.
   */
  @Override
  public EpoxyModel id(CharSequence title) {
    setTitle(title);
    return this;
  }

  @Override
  public String toString() {
    return "AddUserTitleModel_{}" + super.toString();
  }
}
