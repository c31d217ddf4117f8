/*
 * Epoxy model for a building row that inflates cl_building_item and binds through a NameHolder,
 * with the name string as its only content set here. BuildingModelBuilder calls forward to update
 * methods, and updateName calls onMutation before writing, so edits made after the model joins a
 * controller can be caught. addTo records a state baseline that the pre-bind and post-bind checks
 * compare against.
 */
package com.ui.location.ui.door2;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.location.LayoutIds;

/**
 * Epoxy model for a building list item.
 */
public class BuildingModel2 extends NameModel implements GeneratedModel<NameModel.NameHolder>, BuildingModelBuilder {
  /**
   * Optional hooks run after bind and after unbind; in equals and hashCode only whether each one
   * is set counts.
   */
  private OnModelBoundListener<BuildingModel2, NameHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BuildingModel2, NameHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<BuildingModel2, NameHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<BuildingModel2, NameHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  protected NameHolder createNewHolder() {
    return new NameHolder();
  }

  @Override
  public void handlePostBind(NameHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, NameHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Uses super.id because id(long) below delegates here, and calling that override would recurse.
   */
  public BuildingModel2 setId(long id) {
    super.id(id);
    return this;
  }

  public BuildingModel2 updateIdString(
      CharSequence idString) {
    super.id(idString);
    return this;
  }

  /**
   * Writes the name field from NameModel after the mutation check; a null name is allowed and
   * equals only another null name.
   */
  public BuildingModel2 updateName(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  @Override
  public void unbind(NameModel.NameHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public BuildingModelBuilder setIdString(CharSequence idString) {
    this.updateIdString(idString);
    return this;
  }

  @Override
  public BuildingModelBuilder setName(String name) {
    this.updateName(name);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation stores the state baseline used by the bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BuildingModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BuildingModel2 that = (BuildingModel2) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    // Row layout inflated for buildings.
    return LayoutIds.cl_building_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With a superclass hash of 5 and no hooks set, these four steps give 5 * 31^4 = 4617605
    // before the name's hash is mixed in.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    return result;
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence idString) {
    updateIdString(idString);
    return this;
  }

  @Override
  public String toString() {
    // The printed label is BuildingModel_, so search logs for that text.
    return "BuildingModel_{"
        + "name=" + name
        + "}" + super.toString();
  }

}
