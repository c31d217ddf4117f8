/*
 * Epoxy model for one door live type row, carrying name, online and type on DoorLiveTypeModel. It
 * adds optional bind, unbind and visibility listeners. Each setter calls onMutation before
 * writing, and the bind hooks check the state against the state recorded when the model was added.
 * Equality and hashing cover the three values plus whether each listener is set. This lets Epoxy
 * tell when a row needs rebinding.
 */
package com.ui.location.ui.door.live;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.location.LayoutIds;

public class DoorLiveTypeModelBuilder
    extends DoorLiveTypeModel
    implements GeneratedModel<DoorLiveTypeModel.Holder> {
  /**
   * Called after the view is bound, if set; its presence takes part in equals and hashCode.
   */
  private OnModelBoundListener<DoorLiveTypeModelBuilder, DoorLiveTypeModel.Holder> onBindListener;
  private OnModelUnboundListener<DoorLiveTypeModelBuilder, DoorLiveTypeModel.Holder> onUnbindListener;
  private OnModelVisibilityStateChangedListener<DoorLiveTypeModelBuilder, DoorLiveTypeModel.Holder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<DoorLiveTypeModelBuilder, DoorLiveTypeModel.Holder> onVisibilityChangedListener;

  public DoorLiveTypeModelBuilder() {
    super();
  }

  @Override
  protected DoorLiveTypeModel.Holder createNewHolder() {
    return new DoorLiveTypeModel.Holder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DoorLiveTypeModel.Holder object, final int position) {
    // Runs before binding, so a change made between adding and binding fails here, before the view
    // shows it.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DoorLiveTypeModel.Holder object, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DoorLiveTypeModel.Holder object) {
    // The superclass unbind runs before the listener, so the listener sees the holder already
    // unbound.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    // After the superclass adds the model, the extra call records it for the mutation checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DoorLiveTypeModelBuilder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DoorLiveTypeModelBuilder that = (DoorLiveTypeModelBuilder) o;
    // Listeners are compared only by whether they are null. Two models with different non-null
    // bind listeners and the same name, online and type are equal.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    // A null name equals only another null name.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (online != that.online) {
      return false;
    }
    if (type != null ? !type.equals(that.type) : that.type != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field folds in with factor 31; listeners add 1 when present and 0 when absent,
    // mirroring equals.
    int _result = super.hashCode();
    _result = 31 * _result + (onBindListener != null ? 1 : 0);
    _result = 31 * _result + (onUnbindListener != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (name != null ? name.hashCode() : 0);
    _result = 31 * _result + (online ? 1 : 0);
    _result = 31 * _result + (type != null ? type.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // The superclass string is appended after this model's three values.
    return "DoorLiveTypeModel_{"
        + "name=" + name
        + ", online=" + online
        + ", type=" + type
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Row layout inflated when no other layout is set.
    return LayoutIds.uum_door_live_type_item;
  }

  @Override
  public DoorLiveTypeModelBuilder id(long id) {
    // Overridden only to return this subtype, so setters can be chained after id.
    super.id(id);
    return this;
  }

  @Override
  public DoorLiveTypeModelBuilder id(CharSequence key) {
    super.id(key);
    return this;
  }

  public DoorLiveTypeModelBuilder name(String name) {
    // onMutation comes first so that Epoxy can reject the change if the model is already added.
    onMutation();
    this.name = name;
    return this;
  }

  public DoorLiveTypeModelBuilder online(boolean online) {
    onMutation();
    this.online = online;
    return this;
  }

  public DoorLiveTypeModelBuilder type(String type) {
    onMutation();
    this.type = type;
    return this;
  }
}
