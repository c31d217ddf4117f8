/*
 * Epoxy model for one location row. It adds setters, equality and bind-time checks on top of
 * UAHLocationModel's name, checked flag and click listener. Each setter calls onMutation before
 * writing, so that changes made after the model joins a controller are caught. handlePreBind and
 * handlePostBind check that the state has not changed since the model was added. equals and
 * hashCode drive Epoxy's diffing, so every field that bind displays takes part in them.
 */
package com.ui.access.ui.device.uah.location;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.ui.access.AccessLayoutIds;

public class UAHLocationItemModel extends UAHLocationModel implements GeneratedModel<UAHLocationModel.Holder> {
  /**
   * The four lifecycle listeners are private and have no setters here, so they stay null. Equality
   * compares only whether each one is set.
   */
  private OnModelBoundListener<UAHLocationItemModel, UAHLocationModel.Holder> boundListener;
  private OnModelUnboundListener<UAHLocationItemModel, Holder> unboundListener;
  private OnModelVisibilityStateChangedListener<UAHLocationItemModel, Holder> visibilityStateListener;
  private OnModelVisibilityChangedListener<UAHLocationItemModel, Holder> visibilityListener;

  public UAHLocationItemModel() {
    super();
  }

  public UAHLocationItemModel setChecked(boolean checked) {
    // onMutation runs before the write so that Epoxy can reject changes to a model already added
    // to a controller.
    onMutation();
    super.checked = checked;
    return this;
  }

  public UAHLocationItemModel setClickListener(
      OnModelClickListener<UAHLocationItemModel, UAHLocationModel.Holder> clickListener) {
    onMutation();
    // A null listener clears the slot. Otherwise the typed model listener is wrapped into the
    // plain View.OnClickListener that UAHLocationModel.bind attaches to the row.
    if (clickListener == null) {
      super.clickListener = null;
    } else {
      super.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  protected UAHLocationModel.Holder createNewHolder() {
    return new UAHLocationModel.Holder();
  }

  @Override
  public void handlePostBind(UAHLocationModel.Holder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // This runs after the bound listener, so a listener that changes the model fails here with
    // this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder overnear, UAHLocationModel.Holder object, int position) {
    // Catches edits made to the model between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Numeric alternative to setKey; both go through the parent's id methods.
   */
  public UAHLocationItemModel setId(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return AccessLayoutIds.uum_uah_location_item;
  }

  /**
   * The controller sets a string key here, and Epoxy derives the row's id from it.
   */
  public UAHLocationItemModel setKey(CharSequence key) {
    super.id(key);
    return this;
  }

  public UAHLocationItemModel setName(String name) {
    onMutation();
    super.name = name;
    return this;
  }

  @Override
  public void unbind(UAHLocationModel.Holder holder) {
    super.unbind(holder);
    // The parent's unbind runs first, and then the unbound listener, if one is set.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adding the model also records its state, which the validate calls in the bind hooks later
    // compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UAHLocationItemModel)) return false;
    if (!super.equals(o)) return false;
    UAHLocationItemModel that = (UAHLocationItemModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (checked != that.checked) return false;
    if (clickListener != null
        ? !clickListener.equals(that.clickListener)
        : that.clickListener != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field using the usual multiplier of 31. Each listener slot adds only
    // 1 or 0, which keeps the hash consistent with equals, since equals compares only whether
    // those listeners are present.
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener != null ? 1 : 0);
    _result = 31 * _result + (name != null ? name.hashCode() : 0);
    _result = 31 * _result + (checked ? 1 : 0);
    _result = 31 * _result + (clickListener != null ? clickListener.hashCode() : 0);
    return _result;
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    setKey(key);
    return this;
  }

  @Override
  public String toString() {
    // The label for the checked field reads "check".
    return "UAHLocationModel_{"
        + "name="
        + name
        + ", "
        + "check="
        + checked
        + ", "
        + "clickListener="
        + clickListener
        + "}"
        + super.toString();
  }
}
