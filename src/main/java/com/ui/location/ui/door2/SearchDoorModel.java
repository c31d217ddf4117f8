/*
 * Epoxy model for a door row in search results, inflating cl_search_door_item and binding through
 * an IconLocationCheckHolder. It carries a name, a locationName, an icon resource id, a checked
 * flag and an IconLocationCheckModel.LocationCheckedListener. SearchDoorModelBuilder methods
 * forward to update methods that call onMutation before writing. addTo records the state baseline
 * checked by handlePreBind and handlePostBind, and equals and hashCode over all of these fields
 * decide whether a row must be rebound.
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
 * Epoxy model for a door search result item.
 */
public class SearchDoorModel extends IconLocationCheckModel implements GeneratedModel<IconLocationCheckModel.IconLocationCheckHolder>, SearchDoorModelBuilder {
  /**
   * Optional hooks; equals and hashCode only consider whether each one is set.
   */
  private OnModelBoundListener<SearchDoorModel, IconLocationCheckHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SearchDoorModel, IconLocationCheckHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SearchDoorModel, IconLocationCheckHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SearchDoorModel, IconLocationCheckHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Builder form that goes through updateCheckedChangeListener, so the mutation check runs before
   * the listener is stored.
   */
  public SearchDoorModelBuilder setCheckedChangeListener(
      IconLocationCheckModel.LocationCheckedListener listener) {
    this.updateCheckedChangeListener(listener);
    return this;
  }

  /**
   * Builder form for locationName, routed through updateLocationName for the same mutation check.
   */
  public SearchDoorModelBuilder setLocationName(String locationName) {
    this.updateLocationName(locationName);
    return this;
  }

  /**
   * The mutation check comes before the superclass setChecked, so Epoxy's validation can reject
   * toggling a model already added to a controller.
   */
  public SearchDoorModel updateChecked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  /**
   * Stores the listener through setListener; since equals compares it with equals, a fresh lambda
   * per build marks the row as changed.
   */
  public SearchDoorModel updateCheckedChangeListener(
      IconLocationCheckModel.LocationCheckedListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  @Override
  protected IconLocationCheckModel.IconLocationCheckHolder createNewHolder() {
    return new IconLocationCheckModel.IconLocationCheckHolder();
  }

  @Override
  public void handlePostBind(IconLocationCheckModel.IconLocationCheckHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, IconLocationCheckModel.IconLocationCheckHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Stores an Android resource id via setIconRes after the mutation check; equals compares it as
   * an int.
   */
  public SearchDoorModel updateIconRes(int icon) {
    onMutation();
    super.setIconRes(icon);
    return this;
  }

  /**
   * super.id is needed because the id(long) override delegates here and would otherwise recurse.
   */
  public SearchDoorModel setId(long id) {
    super.id(id);
    return this;
  }

  public SearchDoorModel updateIdString(
      CharSequence idString) {
    super.id(idString);
    return this;
  }

  /**
   * Writes the inherited locationName field; equals compares it null-safely, so two null values
   * are equal and null against a non-null value is not.
   */
  public SearchDoorModel updateLocationName(String locationName) {
    onMutation();
    this.locationName = locationName;
    return this;
  }

  @Override
  public SearchDoorModelBuilder setIdString(CharSequence idString) {
    this.updateIdString(idString);
    return this;
  }

  /**
   * Writes the inherited name field after the mutation check.
   */
  public SearchDoorModel updateName(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  @Override
  public SearchDoorModelBuilder setName(String name) {
    this.updateName(name);
    return this;
  }

  @Override
  public void unbind(IconLocationCheckModel.IconLocationCheckHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public SearchDoorModelBuilder checked(boolean checked) {
    this.updateChecked(checked);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchDoorModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchDoorModel that = (SearchDoorModel) o;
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
    // Two results with the same door name but a different locationName are unequal, so such a row
    // is rebound.
    if (locationName != null ? !locationName.equals(that.locationName) : that.locationName != null) {
      return false;
    }
    if (getIconRes() != that.getIconRes()) {
      return false;
    }
    if (getChecked() != that.getChecked()) {
      return false;
    }
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public SearchDoorModelBuilder iconRes(int icon) {
    // Builder form of updateIconRes.
    this.updateIconRes(icon);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Row layout inflated for search results.
    return LayoutIds.cl_search_door_item;
  }

  @Override
  public int hashCode() {
    // Each step is result * 31 plus the field's part; for example, if the result is 2 just before
    // the locationName step and locationName is null, that step gives 2 * 31 + 0 = 62.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (locationName != null ? locationName.hashCode() : 0);
    result = 31 * result + getIconRes();
    result = 31 * result + (getChecked() ? 1 : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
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
    // The printed label is SearchDoorModel_, followed by the superclass string.
    return "SearchDoorModel_{"
        + "name=" + name
        + ", locationName=" + locationName
        + ", iconRes=" + getIconRes()
        + ", checked=" + getChecked()
        + ", checkedChangeListener=" + getListener()
        + "}" + super.toString();
  }

}
