/*
 * Concrete Epoxy model for DoorModel: chained with and set methods store the door, click listener,
 * access flag and status, and each calls onMutation first so Epoxy can reject changes after the
 * model is added. addTo records the model's state, and handlePreBind and handlePostBind compare
 * against it again to catch changes made before or during bind. equals and hashCode decide when
 * Epoxy rebinds a row.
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
import com.privovio.data.models.da.Door;
import com.privovio.library.ui.base.ModelClickListener;

public class GeneratedDoorModel extends DoorModel
    implements GeneratedModel<DoorModel.Holder>, DoorModelBuilder {
  private OnModelBoundListener<GeneratedDoorModel, Holder> onBindListener;

  private OnModelUnboundListener<GeneratedDoorModel, Holder> onUnboundListener;

  private OnModelVisibilityChangedListener<GeneratedDoorModel, Holder> onVisibilityStateChangedListener;

  private OnModelVisibilityStateChangedListener<GeneratedDoorModel, Holder> onVisibilityChangedListener;

  @Override
  public DoorModelBuilder setClickListener(ModelClickListener clickListener) {
    withClickListener(clickListener);
    return this;
  }

  public GeneratedDoorModel withCanAccess(boolean canAccess) {
    // Called before the assignment so Epoxy can check the model is still allowed to change.
    onMutation();
    this.canAccess = canAccess;
    return this;
  }

  public GeneratedDoorModel withClickListener(
      ModelClickListener<DoorModel> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    // Epoxy calls this for each new view holder it creates.
    return new Holder();
  }

  public GeneratedDoorModel withDoor(Door door) {
    onMutation();
    this.door = door;
    return this;
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    // The bound listener runs after bind, then the state check catches any change that it or bind
    // made.
    OnModelBoundListener<GeneratedDoorModel, Holder> listener = onBindListener;
    if(listener != null) {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
    // Runs before bind; any change after addTo makes this check fail with the given message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Id setters go straight to the base id method and return this typed model for chaining.
   */
  public GeneratedDoorModel setIdLong(long id) {
    super.id(id);
    return this;
  }

  public GeneratedDoorModel withIdText(CharSequence id) {
    super.id(id);
    return this;
  }

  public GeneratedDoorModel withStatus(String status) {
    onMutation();
    this.status = status;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    super.unbind(holder);
    OnModelUnboundListener<GeneratedDoorModel, Holder> listener = onUnboundListener;
    if(listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public DoorModelBuilder setStatus(String status) {
    withStatus(status);
    return this;
  }

  @Override
  public DoorModelBuilder setIdText(CharSequence id) {
    withIdText(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation records the state hash that the pre-bind and post-bind checks compare
    // against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if(o == this) {
      return true;
    }
    if(!(o instanceof GeneratedDoorModel)) {
      return false;
    }
    // The base class comparison runs first, before any field of this model.
    if(!super.equals(o)) {
      return false;
    }
    GeneratedDoorModel that = (GeneratedDoorModel) o;
    // Listeners are compared by presence only, so swapping one listener instance for another does
    // not make two models unequal.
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
    // Door, listener and status use equals with null handled, so two null values match.
    if(door != null ? !door.equals(that.door) : that.door != null) {
      return false;
    }
    if(clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if(canAccess != that.canAccess) {
      return false;
    }
    return status != null ? status.equals(that.status) : that.status == null;
  }

  @Override
  public DoorModelBuilder setDoor(Door door) {
    withDoor(door);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.uum_door_item;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds a field hash; with all four listeners null the first
    // four steps give 923521 times the base hash, since 31^4 is 923521, and int overflow simply
    // wraps.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (door != null ? door.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (canAccess ? 1 : 0);
    result = 31 * result + (status != null ? status.hashCode() : 0);
    return result;
  }

  @Override
  public DoorModelBuilder setCanAccess(boolean canAccess) {
    withCanAccess(canAccess);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    // Both id overloads route through the typed setters, so a chained call keeps returning this
    // model.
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
    // Prints the model fields followed by the base class string.
    return "DoorModel_{"
        + "door=" + door
        + ", clickListener=" + clickListener
        + ", canAccess=" + canAccess
        + ", status=" + status
        + "}"
        + super.toString();
  }
}
