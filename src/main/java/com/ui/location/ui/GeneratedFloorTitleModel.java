/*
 * Concrete Epoxy model for FloorTitleModel holding the floor name; withFloorName and setFloorName
 * store it after onMutation, and the base id methods are wrapped to return this type. Epoxy
 * records its state in addTo and checks it again around bind, while equals and hashCode, built
 * from the name and listener presence, decide when a heading is rebound.
 */
package com.ui.location.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.ui.location.LayoutIds;

public class GeneratedFloorTitleModel extends FloorTitleModel
    implements GeneratedModel<FloorTitleModel.Holder>, FloorTitleModelBuilder {
  private OnModelBoundListener<GeneratedFloorTitleModel, Holder> onBindListener;

  private OnModelUnboundListener<GeneratedFloorTitleModel, Holder> onUnboundListener;

  private OnModelVisibilityChangedListener<GeneratedFloorTitleModel, Holder> onVisibilityStateChangedListener;

  private OnModelVisibilityStateChangedListener<GeneratedFloorTitleModel, Holder> onVisibilityChangedListener;

  @Override
  public FloorTitleModelBuilder setFloorName(String floorName) {
    // The builder setter only delegates, so both paths go through onMutation.
    withFloorName(floorName);
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    // A new Holder for each view holder Epoxy creates.
    return new Holder();
  }

  public GeneratedFloorTitleModel withFloorName(String floorName) {
    // Must precede the write so Epoxy can refuse a name change once the model is in a controller.
    onMutation();
    this.floorName = floorName;
    return this;
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    // Any bound listener runs before the post-bind state check, so its changes are caught too.
    OnModelBoundListener<GeneratedFloorTitleModel, Holder> listener = onBindListener;
    if(listener != null) {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
    // Fails with this message if the name changed after the model was added to a controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public GeneratedFloorTitleModel setIdLong(long id) {
    super.id(id);
    return this;
  }

  public GeneratedFloorTitleModel withIdText(CharSequence id) {
    // Passes the text id to the base class and returns this typed model for chaining.
    super.id(id);
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    super.unbind(holder);
    OnModelUnboundListener<GeneratedFloorTitleModel, Holder> listener = onUnboundListener;
    if(listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public FloorTitleModelBuilder setIdText(CharSequence id) {
    withIdText(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the state hash used later by handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if(o == this) {
      return true;
    }
    if(!(o instanceof GeneratedFloorTitleModel)) {
      return false;
    }
    if(!super.equals(o)) {
      return false;
    }
    GeneratedFloorTitleModel that = (GeneratedFloorTitleModel) o;
    // Only null or non-null is compared for each listener, not the instances.
    if((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    // Two null names count as equal; otherwise String equality decides.
    return floorName != null ? floorName.equals(that.floorName) : that.floorName == null;
  }

  @Override
  protected int getDefaultLayout() {
    // Row layout used when the caller does not supply one.
    return LayoutIds.layout_floor_title_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    // A null name adds 0 after the last multiply by 31, the same as any absent listener.
    result = 31 * result + (floorName != null ? floorName.hashCode() : 0);
    return result;
  }

  @Override
  public EpoxyModel id(long id) {
    setIdLong(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    withIdText(id);
    return this;
  }

  @Override
  public String toString() {
    // Shows only floorName before the base string.
    return "FloorTitleModel_{"
        + "floorName=" + floorName
        + "}"
        + super.toString();
  }
}
