/*
 * Epoxy list model for one building row in the site edit list, drawn with location_site_edit_item
 * and a BuildingViewHolder. Each builder method forwards to a setter that calls onMutation first.
 * The setters write the building, the superclass swipe and delete-visible flags, or the edit and
 * delete callbacks. addTo registers the model and records its state; the bind hooks check that the
 * state has not changed. equals and hashCode cover the building, both flags and both callbacks,
 * but only the presence of the four listeners.
 */
package com.ui.location.ui.site.edit;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.location.LayoutIds;
import com.privovio.data.models.da.Building;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SiteEditModel extends BuildingEpoxyModel
    implements GeneratedModel<BuildingEpoxyModel.BuildingViewHolder>, SiteEditModelBuilder {
  /**
   * Counted only as set or unset in equals and hashCode, so replacing one non-null listener with
   * another leaves the model equal.
   */
  private OnModelBoundListener<SiteEditModel, BuildingEpoxyModel.BuildingViewHolder> bindListener;
  private OnModelUnboundListener<SiteEditModel, BuildingEpoxyModel.BuildingViewHolder> afterBindListener;
  private OnModelVisibilityStateChangedListener<SiteEditModel, BuildingEpoxyModel.BuildingViewHolder> visibilityStateListener;
  private OnModelVisibilityChangedListener<SiteEditModel, BuildingEpoxyModel.BuildingViewHolder> visibilityListener;

  @Override
  protected BuildingViewHolder createNewHolder() {
    return new BuildingViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.location_site_edit_item;
  }

  @Override
  public void handlePostBind(BuildingViewHolder object, int position) {
    OnModelBoundListener<SiteEditModel, BuildingEpoxyModel.BuildingViewHolder> boundListener = bindListener;
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }

    // Placed after the bound listener, so a change it makes to the model during binding is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, BuildingViewHolder object, int position) {
    // Fails if a setter changed the model between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public SiteEditModel setId(long id) {
    super.id(id);
    return this;
  }

  public SiteEditModel setTitleSequence(CharSequence value) {
    // Sets the Epoxy id from the key; setTitle routes here, so the title is never stored as text.
    super.id(value);
    return this;
  }

  @Override
  public SiteEditModelBuilder setTitle(CharSequence title) {
    setTitleSequence(title);
    return this;
  }

  public SiteEditModel setBuildingValue(Building value) {
    onMutation();
    this.building = value;
    return this;
  }

  @Override
  public SiteEditModelBuilder setBuilding(Building building) {
    setBuildingValue(building);
    return this;
  }

  public SiteEditModel setShowArrowState(boolean showArrow) {
    onMutation();
    // The arrow flag goes into the superclass delete-visible setter, so isDeleteVisible is what
    // equals, hashCode and toString read back for it.
    super.setDeleteVisible(showArrow);
    return this;
  }

  @Override
  public SiteEditModelBuilder setShowArrow(boolean isArrow) {
    setShowArrowState(isArrow);
    return this;
  }

  public SiteEditModel setCanSwipeState(boolean canSwipe) {
    onMutation();
    // Kept in the superclass and read back through isSwipeEnabled.
    super.setSwipeEnabled(canSwipe);
    return this;
  }

  @Override
  public SiteEditModelBuilder setCanSwipe(boolean isSwipe) {
    setCanSwipeState(isSwipe);
    return this;
  }

  public SiteEditModel setOnEditClick(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public SiteEditModelBuilder setOnEditClickListener(Function0<Unit> listener) {
    setOnEditClick(listener);
    return this;
  }

  public SiteEditModel setOnDeleteClick(Function0<Unit> deleteListener) {
    onMutation();
    this.deleteListener = deleteListener;
    return this;
  }

  @Override
  public SiteEditModelBuilder setOnDeleteClickListener(Function0<Unit> deleteListener) {
    setOnDeleteClick(deleteListener);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model must be in the controller before its state is recorded for the bind-time checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(BuildingViewHolder object) {
    super.unbind(object);
    OnModelUnboundListener<SiteEditModel, BuildingEpoxyModel.BuildingViewHolder> unboundListener = afterBindListener;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SiteEditModel)) return false;
    if (!super.equals(o)) return false;
    SiteEditModel that = (SiteEditModel) o;
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((afterBindListener == null) != (that.afterBindListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (building != null ? !building.equals(that.building) : that.building != null) {
      return false;
    }
    // Both flags live in the superclass, so they are compared through its getters.
    if (isSwipeEnabled() != that.isSwipeEnabled()) {
      return false;
    }
    if (isDeleteVisible() != that.isDeleteVisible()) {
      return false;
    }
    // Callbacks are compared with equals, so a function object that does not override equals
    // matches only itself; passing a new lambda on each build makes an otherwise identical row
    // differ.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (deleteListener != null ? !deleteListener.equals(that.deleteListener) : that.deleteListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (afterBindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (building != null ? building.hashCode() : 0);
    result = 31 * result + (isSwipeEnabled() ? 1 : 0);
    result = 31 * result + (isDeleteVisible() ? 1 : 0);
    result = 31 * result + (clickListener != null ?  clickListener.hashCode() : 0);
    result = 31 * result + (deleteListener != null ? deleteListener.hashCode() : 0);
    // Example: with super.hashCode() of 0, no listeners, a null building, swipe on, delete hidden
    // and null callbacks, the result stays 0, becomes 1 at swipe and 31 at delete, then 961 and
    // 29791.
    return result;
  }

  @Override
  public EpoxyModel<BuildingViewHolder> id(long id) {
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel<BuildingViewHolder> id(CharSequence key) {
    setTitleSequence(key);
    return this;
  }

  @Override
  public String toString() {
    return "SiteModel_{"
        + "building=" + building
        + ", canSwipe=" + isSwipeEnabled()
        + ", showArrow=" + isDeleteVisible()
        + "}"
        + super.toString();
  }
}
