/*
 * Epoxy model for one floor row, extending CheckFloorModel with fluent setters, bind and unbind
 * hooks, equality and the layout choice. The with* setters call onMutation before writing a field,
 * and the pre- and post-bind hooks check that the state is unchanged since the model was added to
 * a controller, so it must be fully configured before addTo. Epoxy relies on equals and hashCode
 * to decide whether a row needs rebinding; they compare name, checked and checkListener, plus
 * whether each optional listener is set. The FloorItemModelBuilder methods forward to the with*
 * and id setters.
 */
package com.ui.location.ui.choose.floor;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.location.LayoutIds;

public class FloorItemModel extends CheckFloorModel implements GeneratedModel<CheckFloorModel.ViewHolder>, FloorItemModelBuilder {
  /**
   * Optional bind listener; null means no callback. Only whether it is set, not which listener it
   * is, counts in equals and hashCode.
   */
  private OnModelBoundListener<FloorItemModel, CheckFloorModel.ViewHolder> onBindListener;

  private OnModelUnboundListener<FloorItemModel, CheckFloorModel.ViewHolder> onUnbindListener;

  private OnModelVisibilityChangedListener<FloorItemModel, CheckFloorModel.ViewHolder> onVisibilityChangedListener;

  private OnModelVisibilityStateChangedListener<FloorItemModel, CheckFloorModel.ViewHolder> onVisibilityStateChangedListener;

  @Override
  protected CheckFloorModel.ViewHolder createNewHolder() {
    return new CheckFloorModel.ViewHolder();
  }

  @Override
  public void handlePostBind(CheckFloorModel.ViewHolder holder, int position) {
    // The bind listener runs before the validation below, so a mutation made by the listener
    // itself is also caught.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, CheckFloorModel.ViewHolder holder, int position) {
    // A change made after addTo but before binding fails here with this message, through Epoxy's
    // debug validation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public FloorItemModel setId(long id) {
    super.id(id);
    return this ;
  }

  public FloorItemModel setIdCharSequence(CharSequence identifier) {
    super.id(identifier);
    return this ;
  }

  /**
   * onMutation runs before the write so that Epoxy can flag changes to a model already added to a
   * controller.
   */
  public FloorItemModel withChecked(boolean checked) {
    onMutation();
    this.checked = checked;
    return this;
  }

  /**
   * The listener is compared with equals, so a new listener instance on each build makes the
   * models unequal and forces a rebind, unless the listener class overrides equals.
   */
  public FloorItemModel withCallBack(CheckFloorModel.CheckChangeListener checkListener) {
    onMutation();
    this.checkListener = checkListener;
    return this ;
  }

  @Override
  public FloorItemModelBuilder setCallBack(CheckFloorModel.CheckChangeListener listener) {
    this.withCallBack(listener);
    return this;
  }

  public FloorItemModel withName(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the parent adds the model, addWithDebugValidation records its state so that the bind
    // hooks can tell whether it changed later.
    addWithDebugValidation(controller);
  }

  @Override
  public FloorItemModelBuilder setName(CharSequence identifier) {
    this.setIdCharSequence(identifier);
    return this;
  }

  @Override
  public FloorItemModelBuilder setName(String name) {
    this.withName(name);
    return this;
  }

  @Override
  public void unbind(CheckFloorModel.ViewHolder holder) {
    // The unbind listener is called only after the parent's unbind has run.
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FloorItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FloorItemModel that = (FloorItemModel) o;
    // Listeners compare only by presence, so two models with different non-null bind listeners can
    // still be equal.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (checked != that.checked) {
      return false;
    }
    if (checkListener != null ? !checkListener.equals(that.checkListener) : that.checkListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 for presence and each field adds its hash, with
    // the running result multiplied by 31 at every step. For example, with checked true and
    // checkListener null, the checked step gives r*31+1 and the last step gives (r*31+1)*31.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (checked?1:0);
    result = 31 * result + (checkListener != null ? checkListener.hashCode() : 0);
    return result;
  }

  @Override
  public EpoxyModel<CheckFloorModel.ViewHolder> id(long id) {
    // Both id overrides go through setId or setIdCharSequence and return this model, so chained
    // calls keep the generated type.
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel<CheckFloorModel.ViewHolder> id(CharSequence identifier) {
    setIdCharSequence(identifier);
    return this;
  }

  @Override
  public FloorItemModelBuilder setChecked(boolean checked) {
    this.withChecked(checked);
    return this;
  }

  @Override
  public String toString() {
    // The output is labelled BuildingFloorModel_, and the parent's string is appended after the
    // closing brace.
    return "BuildingFloorModel_{" +
        "name=" + name +
        ", isChcek=" + checked +
        ", callBack=" + checkListener +
        "}" 
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.cl_choose_floor_floor_item;
  }
}
