/*
 * Epoxy model for a selectable location row built on LocationItemModel, adding fluent setters,
 * bind and unbind hooks, equality and the row layout. The with* setters and setName call
 * onMutation before changing state, and the bind hooks check that the state is unchanged since
 * addTo, so configuration must be finished before the model is added. The checked flag and the
 * image id go through the parent's setters, while name and clickListener are written as fields.
 * equals and hashCode also compare isExpanded, which they read from the parent.
 */
package com.ui.location.ui.choose.location;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.location.LayoutIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SelectNavModel extends LocationItemModel implements GeneratedModel<LocationItemModel.Holder>, SelectNavModelBuilder {
  /**
   * Optional bind listener; null means no callback, and only its presence counts in equals and
   * hashCode.
   */
  private OnModelBoundListener<SelectNavModel, LocationItemModel.Holder> onBindListener;

  private OnModelUnboundListener<SelectNavModel, LocationItemModel.Holder> onUnbindListener;

  private OnModelVisibilityChangedListener<SelectNavModel, LocationItemModel.Holder> onVisibilityChangedListener;

  private OnModelVisibilityStateChangedListener<SelectNavModel, LocationItemModel.Holder> onVisibilityStateChangedListener;

  @Override
  protected LocationItemModel.Holder createNewHolder() {
    return new LocationItemModel.Holder();
  }

  @Override
  public void handlePostBind(LocationItemModel.Holder holder, int position) {
    // The listener runs before the validation below, so a change made during binding, including
    // one made by the listener, is caught.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, LocationItemModel.Holder holder, int position) {
    // A change made between addTo and binding fails here with this message, through Epoxy's debug
    // validation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public SelectNavModel setId(long id) {
    super.id(id);
    return this ;
  }

  public SelectNavModel setIdCharSequence(CharSequence identifier) {
    super.id(identifier);
    return this ;
  }

  /**
   * This String setName sets the displayed name and is not part of SelectNavModelBuilder, which
   * reaches it through setNameText. Called on a SelectNavModel reference, setName("A") lands here,
   * but called on a SelectNavModelBuilder reference it resolves to the CharSequence overload and
   * sets the id.
   */
  public SelectNavModel setName(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public SelectNavModel withChecked(boolean isChecked) {
    onMutation();
    // Goes through the parent's setChecked, and equals reads the value back through isChecked.
    super.setChecked(isChecked);
    return this ;
  }

  public SelectNavModel withExpand(int image) {
    // The image argument becomes the parent's image resource id, which equals, hashCode and
    // toString read through getImageResId.
    onMutation();
    super.setImageResId(image);
    return this ;
  }

  public SelectNavModel withOnClick(Function0<Unit> click) {
    // The Kotlin no-argument callback is compared with equals, so a new lambda on each build makes
    // the models unequal and forces a rebind unless the same instance is reused.
    onMutation();
    this.clickListener = click;
    return this ;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // After the parent adds the model, addWithDebugValidation records its state for the bind-time
    // checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(LocationItemModel.Holder holder) {
    // The unbind listener is called only after the parent's unbind has run.
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public SelectNavModelBuilder setName(CharSequence identifier) {
    this.setIdCharSequence(identifier);
    return this;
  }

  @Override
  public SelectNavModelBuilder setNameText(String name) {
    this.setName(name);
    return this;
  }

  @Override
  public SelectNavModelBuilder checked(boolean checked) {
    this.withChecked(checked);
    return this;
  }

  @Override
  public SelectNavModelBuilder expand(int image) {
    this.withExpand(image);
    return this;
  }

  @Override
  public SelectNavModelBuilder setOnClick(Function0 click) {
    this.withOnClick(click);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SelectNavModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SelectNavModel that = (SelectNavModel) o;
    // Listeners compare by presence only, so different non-null listeners do not make two models
    // unequal.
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
    // checked and expanded are read through the parent's getters rather than through fields, so
    // any logic in those getters decides equality.
    if (isChecked() != that.isChecked()) {
      return false;
    }
    if (isExpanded() != that.isExpanded()) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (getImageResId() != that.getImageResId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Follows the same fields as equals, multiplying by 31 at each step; the image id is added as
    // a raw int, so an id of 0 adds nothing beyond the final multiplication.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (isChecked() ? 1 : 0);
    result = 31 * result + (isExpanded() ? 1 : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + getImageResId();
    return result;
  }

  @Override
  public EpoxyModel<LocationItemModel.Holder> id(long id) {
    // Both id overrides route through setId or setIdCharSequence and return this model.
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel<LocationItemModel.Holder> id(CharSequence identifier) {
    setIdCharSequence(identifier);
    return this;
  }

  @Override
  public String toString() {
    // The image resource id is printed under the label countryCode, after the name and the two
    // flags.
    return "SelectNavModel_{" +
        "name=" + name +
        ", checked=" + isChecked() +
        ", expand=" + isExpanded() +
        ", countryCode=" + getImageResId() +
        "}" 
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Every SelectNavModel inflates the select-nav row layout unless a layout is set on the model.
    return LayoutIds.cl_select_nav_item;
  }
}
