/*
 * Builds the Epoxy row for one door in the group detail list. Each setter calls onMutation, writes
 * one DoorModel field and returns this, so calls can be chained. Once the model is added to an
 * EpoxyController, the bind hooks check that no setter has run since it was added. equals and
 * hashCode cover every bound field, which lets Epoxy decide whether a row must be rebound. The
 * four listener fields count there only by whether they are set.
 */
package com.privovio.garmebex.ui.detail;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.garmebex.R;
import com.privovio.library.epoxy.SwipeItemManager;

public class DoorModelBuilder extends DoorModel
    implements GeneratedModel<DoorModel.Holder> {
  /**
   * Model lifecycle listeners of Epoxy's own types; they are separate from the click and delete
   * listeners that DoorModel binds to the row.
   */
  private OnModelBoundListener<DoorModelBuilder, DoorModel.Holder> boundListener;

  private OnModelUnboundListener<DoorModelBuilder, DoorModel.Holder> unboundListener;

  private OnModelVisibilityStateChangedListener<DoorModelBuilder, DoorModel.Holder> visibilityStateListener;

  private OnModelVisibilityChangedListener<DoorModelBuilder, DoorModel.Holder> visibilityListener;

  public DoorModelBuilder setClickListener(View.OnClickListener clickListener) {
    // onMutation must come before the write so Epoxy can detect a change made after the model was
    // added to a controller.
    onMutation();
    this.itemClickListener = clickListener;
    return this;
  }

  @Override
  protected DoorModel.Holder createNewHolder() {
    return new DoorModel.Holder();
  }

  public DoorModelBuilder setDeleteClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.deleteClickListener = clickListener;
    return this;
  }

  @Override
  public void handlePostBind(DoorModel.Holder holder, int position) {
    // Read into a local once, so the null check and the call use the same listener.
    OnModelBoundListener<DoorModelBuilder, DoorModel.Holder> listener = this.boundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    // This runs after the bound listener, so a listener that calls a setter during bind is caught
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder info, DoorModel.Holder holder, int position) {
    // This catches any setter call made between addTo and the start of binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public DoorModelBuilder setIconRes(int iconRes) {
    onMutation();
    this.iconResId= iconRes;
    return this;
  }

  /**
   * This calls super.id rather than id, so the id overrides at the end of the class can route here
   * without looping back into themselves.
   */
  public DoorModelBuilder setId(long id) {
    super.id(id);
    return this;
  }

  public DoorModelBuilder setIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  public DoorModelBuilder setItemManager(SwipeItemManager itemManager) {
    onMutation();
    this.callback = itemManager;
    return this;
  }

  public DoorModelBuilder setName(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public DoorModelBuilder setSwipeEnable(boolean swipeEnable) {
    onMutation();
    this.swipeEnabled = swipeEnable;
    return this;
  }

  @Override
  public void unbind(DoorModel.Holder holder) {
    // Base cleanup runs first, so the unbound listener sees the holder after DoorModel has
    // released it.
    super.unbind(holder);
    OnModelUnboundListener<DoorModelBuilder, DoorModel.Holder> listener = this.unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.dg_detail_door_item;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation must follow super.addTo; it records the state that the pre- and
    // post-bind validation compares against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DoorModelBuilder)) return false;
    if (!super.equals(o)) return false;

    DoorModelBuilder that = (DoorModelBuilder) o;

    // Listeners are compared only by presence, so two models holding different listener instances
    // still count as equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    // Null-safe comparison: two null names are equal, while null against non-null differs.
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (iconResId != that.iconResId) return false;
    if (itemClickListener != null ? !itemClickListener.equals(that.itemClickListener) : that.itemClickListener != null)
      return false;
    if (deleteClickListener != null ? !deleteClickListener.equals(that.deleteClickListener) : that.deleteClickListener != null)
      return false;
    if (swipeEnabled != that.swipeEnabled) return false;
    // callback holds the SwipeItemManager from setItemManager, so a different manager instance
    // makes the models unequal and forces a rebind.
    if (callback != null ? !callback.equals(that.callback) : that.callback != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // This mirrors equals, so each listener adds 1 or 0. With a super hash of 0 and only
    // boundListener set, the four steps give 1, 31, 961 and then 29791.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + iconResId;
    result = 31 * result + (itemClickListener != null ? itemClickListener.hashCode() : 0);
    result = 31 * result + (deleteClickListener != null ? deleteClickListener.hashCode() : 0);
    result = 31 * result + (swipeEnabled ? 1 : 0);
    result = 31 * result + (callback != null ? callback.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Fields are labelled with the setter names, so clickListener shows itemClickListener and
    // itemManager shows callback.
    return "DoorModel_{" +
        "name=" + name +
        ", iconRes=" + iconResId +
        ", clickListener=" + itemClickListener +
        ", deleteClickListener=" + deleteClickListener +
        ", swipeEnable=" + swipeEnabled +
        ", itemManager=" + callback +
        "}" + super.toString();
  }

  @Override
  public EpoxyModel id(long id) {
    // Both id overloads return the builder type through setId and setIdText, so chained calls keep
    // the builder's setters.
    return setId(id);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return setIdText(key);
  }

}
