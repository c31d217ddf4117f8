/*
 * Describes one building row for an Epoxy list. Chainable setters store the building node, click
 * listener and top-divider flag on the fields of ChooseLocationBuildingModel, each after
 * onMutation. addTo registers the model with a controller and records it for debug validation, and
 * handlePreBind and handlePostBind later check that its state still matches what was recorded.
 * equals and hashCode cover the three bound values plus whether each listener is set, so together
 * they decide when a row differs between builds.
 */
package com.privovio.user.ui.chooselocation;

import android.view.View;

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
public class ChooseLocationBuildingItemModel extends ChooseLocationBuildingModel implements GeneratedModel<ChooseLocationBuildingModel.Holder> {
  /**
   * These four listeners count in equals and hashCode only by whether they are null, so replacing
   * one set listener with another leaves the model equal.
   */
  private OnModelBoundListener<ChooseLocationBuildingItemModel, ChooseLocationBuildingModel.Holder> bindListener;
  private OnModelUnboundListener<ChooseLocationBuildingItemModel, ChooseLocationBuildingModel.Holder> unbindListener;
  private OnModelVisibilityChangedListener<ChooseLocationBuildingItemModel, ChooseLocationBuildingModel.Holder> visibilityChangedListener;
  private OnModelVisibilityStateChangedListener<ChooseLocationBuildingItemModel, ChooseLocationBuildingModel.Holder> visibilityStateChangedListener;

  public ChooseLocationBuildingItemModel setBuilding(BuildingNode building) {
    // onMutation runs before every field write so a change made after the model is added to a controller
    // can be caught by the B6 checks.
    onMutation();
    this.building = building;
    return this;
  }

  public ChooseLocationBuildingItemModel setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  protected ChooseLocationBuildingModel.Holder createNewHolder() {
    return new ChooseLocationBuildingModel.Holder();
  }

  @Override
  public void handlePostBind(ChooseLocationBuildingModel.Holder holder, int position) {
    OnModelBoundListener<ChooseLocationBuildingItemModel, ChooseLocationBuildingModel.Holder> listener = bindListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    // This check runs after the bind listener, so a listener that changes the model during
    // onModelBound is caught here with this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previouslyBoundModel, ChooseLocationBuildingModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel id(long id) {
    // Both id overloads go through setIdLong or setIdText, which call super.id and return this
    // class type for chaining.
    setIdLong(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    setIdText(key);
    return this;
  }

  public ChooseLocationBuildingItemModel setIdLong(long id) {
    super.id(id);
    return this;
  }

  public ChooseLocationBuildingItemModel setIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  public ChooseLocationBuildingItemModel setShowTopDivider(boolean showTopDivider) {
    onMutation();
    this.showTopDivider = showTopDivider;
    return this;
  }

  @Override
  public void unbind(ChooseLocationBuildingModel.Holder holder) {
    // The base unbind runs before the unbind listener, so the listener is always called last.
    super.unbind(holder);
    OnModelUnboundListener<ChooseLocationBuildingItemModel, ChooseLocationBuildingModel.Holder> listener = unbindListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo adds the model to the controller first, and addWithDebugValidation then records
    // its state for the later pre-bind and post-bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ChooseLocationBuildingItemModel)) return false;
    if (!super.equals(o)) return false;
    ChooseLocationBuildingItemModel that = (ChooseLocationBuildingItemModel) o;
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    // Click listeners are compared with equals, so a new listener object made on each build makes
    // the row differ from the previous one even when the building and divider flag match.
    if (building != null ? !building.equals(that.building) : that.building != null) return false;
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) return false;
    if (showTopDivider != that.showTopDivider) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.user_choose_location_building_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term is folded in with the usual 31 multiplier. For example, a base result of 7 with a
    // bind listener set gives 31 * 7 + 1 = 218. Listeners add only 1 or 0, which matches how
    // equals treats them.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (building != null ? building.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (showTopDivider ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The label uses the ChooseLocationBuildingModel_ prefix rather than this class name, followed
    // by the base model's own string.
    return "ChooseLocationBuildingModel_{building=" + building + ", clickListener=" + clickListener
        + ", showTopDivider=" + showTopDivider + "}" + super.toString();
  }
}
