/*
 * Describes one floor row for an Epoxy list. Chainable setters store the floor node, its checked
 * flag, a callback and a checked-change listener on the fields of ChooseLocationFloorModel, each
 * after onMutation. addTo registers the model and records it for debug validation. handlePreBind
 * checks that the model was not changed before binding, and handlePostBind runs the bind listener
 * and then checks that the model was not changed during binding. equals and hashCode cover the
 * four bound values plus whether each listener is set.
 */
package com.privovio.user.ui.chooselocation;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.privovio.data.models.building.BuildingNode;
import com.privovio.user.LayoutIds;

/**
 * epoxy auto generated model
 */
public class ChooseLocationFloorItemModel extends ChooseLocationFloorModel implements GeneratedModel<ChooseLocationFloorModel.Holder> {
  /**
   * These four listeners take part in equals and hashCode only as set or unset, not by identity.
   */
  private OnModelBoundListener<ChooseLocationFloorItemModel, ChooseLocationFloorModel.Holder> bindListener;
  private OnModelUnboundListener<ChooseLocationFloorItemModel, ChooseLocationFloorModel.Holder> unbindListener;
  private OnModelVisibilityChangedListener<ChooseLocationFloorItemModel, ChooseLocationFloorModel.Holder> visibilityChangedListener;
  private OnModelVisibilityStateChangedListener<ChooseLocationFloorItemModel, ChooseLocationFloorModel.Holder> visibilityStateChangedListener;

  public ChooseLocationFloorItemModel setCallback(ChooseLocationFloorModel.Callback callback) {
    // Every setter calls onMutation first, so a write made after the model is added to a controller is
    // caught by the B6 checks.
    onMutation();
    this.callback = callback;
    return this;
  }

  public ChooseLocationFloorItemModel setCheckedChangeListener(
      ChooseLocationFloorModel.CheckedChangeListener checkedChangeListener) {
    onMutation();
    this.checkedChangeListener = checkedChangeListener;
    return this;
  }

  @Override
  protected ChooseLocationFloorModel.Holder createNewHolder() {
    return new ChooseLocationFloorModel.Holder();
  }

  /**
   * The floor node is compared with its own equals, so two nodes that BuildingNode.equals treats
   * as equal leave the row unchanged.
   */
  public ChooseLocationFloorItemModel setFloor(BuildingNode floor) {
    onMutation();
    this.floor = floor;
    return this;
  }

  @Override
  public void handlePostBind(ChooseLocationFloorModel.Holder holder, int position) {
    OnModelBoundListener<ChooseLocationFloorItemModel, ChooseLocationFloorModel.Holder> listener = bindListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    // Validation comes after the bind listener, so a listener that mutates the model during
    // onModelBound triggers this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previouslyBoundModel, ChooseLocationFloorModel.Holder holder, int position) {
    // This checks, before the holder is bound, that nothing changed between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel id(long id) {
    // Both id overloads go through the typed setters, which call super.id and return this class
    // for chaining.
    setIdLong(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    setIdText(key);
    return this;
  }

  public ChooseLocationFloorItemModel setIdLong(long id) {
    super.id(id);
    return this;
  }

  public ChooseLocationFloorItemModel setIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  public ChooseLocationFloorItemModel setIsCheck(boolean isCheck) {
    onMutation();
    this.isCheck = isCheck;
    return this;
  }

  @Override
  public void unbind(ChooseLocationFloorModel.Holder holder) {
    // The base unbind completes before the unbind listener is called.
    super.unbind(holder);
    OnModelUnboundListener<ChooseLocationFloorItemModel, ChooseLocationFloorModel.Holder> listener = unbindListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added to the controller before its state is recorded, so the recorded state is
    // the one later compared in the bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ChooseLocationFloorItemModel)) return false;
    if (!super.equals(o)) return false;
    ChooseLocationFloorItemModel that = (ChooseLocationFloorItemModel) o;
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    // The checked-change listener and callback are compared with equals, so creating new instances
    // on every build makes the row unequal to the previous build, even when the floor and checked
    // flag match.
    if (checkedChangeListener != null ? !checkedChangeListener.equals(that.checkedChangeListener) : that.checkedChangeListener != null) return false;
    if (callback != null ? !callback.equals(that.callback) : that.callback != null) return false;
    if (isCheck != that.isCheck) return false;
    if (floor != null ? !floor.equals(that.floor) : that.floor != null) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.user_choose_location_floor_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (checkedChangeListener != null ? checkedChangeListener.hashCode() : 0);
    result = 31 * result + (callback != null ? callback.hashCode() : 0);
    // isCheck adds 1 or 0 at this step, so a row that flips its checked flag always fails equals
    // and normally hashes differently, which marks it as changed.
    result = 31 * result + (isCheck ? 1 : 0);
    result = 31 * result + (floor != null ? floor.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The label names ChooseLocationFloorModel_ and lists the four bound values before the base
    // model's string.
    return "ChooseLocationFloorModel_{checkedChangeListener=" + checkedChangeListener + ", callback=" + callback
        + ", isCheck=" + isCheck + ", floor=" + floor + "}" + super.toString();
  }
}
