/*
 * Epoxy model for a door row with an icon and a check state, inflating cl_door_item and binding
 * through an IconCheckHolder. Its content is the name, an icon resource id, the checked flag and
 * an IconCheckModel.CheckedListener. DoorModelBuilder methods forward to update methods, and each
 * of those that changes content calls onMutation first. addTo records a state baseline that
 * handlePreBind and handlePostBind check, and equals and hashCode over these fields decide whether
 * an existing row must be rebound.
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
 * Epoxy model for a door list item.
 */
public class DoorModel2 extends IconCheckModel implements GeneratedModel<IconCheckModel.IconCheckHolder>, DoorModelBuilder {
  /**
   * Optional hooks; equals and hashCode only look at whether each one is set.
   */
  private OnModelBoundListener<DoorModel2, IconCheckHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DoorModel2, IconCheckHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DoorModel2, IconCheckHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DoorModel2, IconCheckHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The mutation check runs before the superclass setChecked, so toggling a model already in a
   * controller can be rejected by Epoxy's validation instead of being applied.
   */
  public DoorModel2 updateChecked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  /**
   * Stores the listener through the superclass setListener; equals compares it with equals, so a
   * new lambda on each build makes the row count as changed.
   */
  public DoorModel2 updateCheckedChangeListener(
      IconCheckModel.CheckedListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  @Override
  protected IconCheckHolder createNewHolder() {
    return new IconCheckHolder();
  }

  @Override
  public void handlePostBind(IconCheckHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, IconCheckHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Stores an Android resource id through setIconRes; it enters hashCode as a plain int and equals
   * compares it with !=.
   */
  public DoorModel2 updateIconRes(int icon) {
    onMutation();
    super.setIconRes(icon);
    return this;
  }

  /**
   * super.id avoids recursing through the id(long) override, which delegates here.
   */
  public DoorModel2 setId(long id) {
    super.id(id);
    return this;
  }

  public DoorModel2 updateIdString(
      CharSequence idString) {
    super.id(idString);
    return this;
  }

  /**
   * Writes the inherited name field after the mutation check; null is allowed.
   */
  public DoorModel2 updateName(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  @Override
  public DoorModelBuilder setIdString(CharSequence idString) {
    this.updateIdString(idString);
    return this;
  }

  @Override
  public void unbind(IconCheckHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public DoorModelBuilder setName(String name) {
    this.updateName(name);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public DoorModelBuilder checked(boolean checked) {
    this.updateChecked(checked);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DoorModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DoorModel2 that = (DoorModel2) o;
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
  public DoorModelBuilder iconRes(int icon) {
    this.updateIconRes(icon);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Row layout inflated for doors.
    return LayoutIds.cl_door_item;
  }

  @Override
  public int hashCode() {
    // For the icon step, if the result so far is 100 and getIconRes() is 5, it becomes 100 * 31 +
    // 5 = 3105; int overflow on large results simply wraps.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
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
    // The printed label is DoorModel_, followed by the superclass string.
    return "DoorModel_{"
        + "name=" + name
        + ", iconRes=" + getIconRes()
        + ", checked=" + getChecked()
        + ", checkedChangeListener=" + getListener()
        + "}" + super.toString();
  }

  @Override
  public DoorModelBuilder setCheckedChangeListener(
      IconCheckModel.CheckedListener listener) {
    this.updateCheckedChangeListener(listener);
    return this;
  }

}
