/*
 * Epoxy model for one row of the door type chooser, inflating uum_door_setting_type_item and
 * binding through a TypeItemHolder. The DoorTypeModelBuilder methods forward to update methods,
 * and those that change content call onMutation before writing, so Epoxy can catch edits made once
 * the model sits in a controller. addTo records a state baseline that handlePreBind and
 * handlePostBind compare against. equals and hashCode then decide whether a row with the same id
 * must be rebound.
 */
package com.ui.location.ui.door.settings.choosetype;

import android.widget.CompoundButton;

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
 * Epoxy model for a door type list item.
 */
public class DoorTypeModel extends TypeItemModel implements GeneratedModel<TypeItemModel.TypeItemHolder>, DoorTypeModelBuilder {
  /**
   * Hook run by handlePostBind after each bind; equals and hashCode consider only whether it is
   * set, not which listener it is.
   */
  private OnModelBoundListener<DoorTypeModel, TypeItemHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Hook run by unbind once the superclass unbind has finished.
   */
  private OnModelUnboundListener<DoorTypeModel, TypeItemHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * The two visibility hooks, like the others, affect equality only by being null or not.
   */
  private OnModelVisibilityStateChangedListener<DoorTypeModel, TypeItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DoorTypeModel, TypeItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Builder form that routes through updateCheckedChangeListener, so the mutation check runs and
   * the builder type comes back for chaining.
   */
  public DoorTypeModelBuilder setCheckedChangeListener(
      CompoundButton.OnCheckedChangeListener listener) {
    this.updateCheckedChangeListener(listener);
    return this;
  }

  public DoorTypeModelBuilder setDoorType(String doorType) {
    this.updateDoorType(doorType);
    return this;
  }

  /**
   * onMutation comes before the superclass setter, so Epoxy's validation can reject a change to a
   * model already added to a controller before any state is altered.
   */
  public DoorTypeModel updateChecked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  @Override
  protected TypeItemHolder createNewHolder() {
    return new TypeItemHolder();
  }

  /**
   * Hands the string to the superclass setTypeName after the mutation check; equals, hashCode and
   * toString compare and print getTypeName().
   */
  public DoorTypeModel updateDoorType(String doorType) {
    onMutation();
    super.setTypeName(doorType);
    return this;
  }

  @Override
  public void handlePostBind(TypeItemHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, TypeItemHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Calls super.id rather than this.id because id(long) below delegates to setId, and going
   * through that override would recurse endlessly.
   */
  public DoorTypeModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * Same pattern as setId for string ids: super.id avoids looping back through the
   * id(CharSequence) override.
   */
  public DoorTypeModel updateIdString(
      CharSequence idString) {
    super.id(idString);
    return this;
  }

  /**
   * Writes checkedListener directly; equals compares it with equals, so a new lambda on every
   * build makes otherwise identical models unequal and forces a rebind.
   */
  public DoorTypeModel updateCheckedChangeListener(
      CompoundButton.OnCheckedChangeListener listener) {
    onMutation();
    this.checkedListener = listener;
    return this;
  }

  @Override
  public DoorTypeModelBuilder setName(CharSequence idString) {
    this.updateIdString(idString);
    return this;
  }

  @Override
  public void unbind(TypeItemModel.TypeItemHolder holder) {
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
  public DoorTypeModelBuilder checked(boolean checked) {
    this.updateChecked(checked);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DoorTypeModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DoorTypeModel that = (DoorTypeModel) o;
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
    if (isChecked() != that.isChecked()) {
      return false;
    }
    // Null-safe comparison: two null type names count as equal, one null and one non-null do not.
    if (getTypeName() != null ? !getTypeName().equals(that.getTypeName()) : that.getTypeName() != null) {
      return false;
    }
    if (checkedListener != null ? !checkedListener.equals(that.checkedListener) : that.checkedListener != null) {
      return false;
    }
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    if (getType() != that.getType()) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    // Row layout this model inflates unless a caller sets another layout.
    return LayoutIds.uum_door_setting_type_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next field's part; with a superclass hash of 7 and a
    // bound hook set, this step gives 7 * 31 + 1 = 218.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isChecked() ? 1 : 0);
    result = 31 * result + (getTypeName() != null ? getTypeName().hashCode() : 0);
    result = 31 * result + (checkedListener != null ? checkedListener.hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    // The int type is added as is, so types 2 and 3 on otherwise equal models give hashes one
    // apart.
    result = 31 * result + getType();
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
    // Prints the model's own fields under the label DoorTypeModel_ and then appends the superclass
    // string.
    return "DoorTypeModel_{"
        + "checked=" + isChecked()
        + ", doorType=" + getTypeName()
        + ", listener=" + checkedListener
        + ", clickListener=" + getClickListener()
        + ", type=" + getType()
        + "}" + super.toString();
  }

}
