/*
 * Epoxy model that carries a visitor's avatar, name, first and last name and a delete callback to
 * a VisitorView. All four strings are required and non-null: each setter rejects null, sets a bit
 * in assignedFlags, and addTo throws if any bit is missing. Binding pushes either every prop or
 * only the changed ones, then handlePostBind calls the view's own bind so it works from the
 * complete set. onMutation and hash checks before and after binding guard against changes, which
 * is why equals and hashCode cover every field.
 */
package com.privovio.visitor.ui.add;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class VisitorViewModel extends EpoxyModel<VisitorView>
    implements GeneratedModel<VisitorView>, VisitorViewModelBuilder {
  /**
   * Bits 0 to 3 record that setAvatar, setName, setFirstName and setLastName were called. A null
   * argument throws before its bit is set.
   */
  private final BitSet assignedFlags = new BitSet(5);
  private OnModelBoundListener<VisitorViewModel, VisitorView> boundListener;
  private OnModelUnboundListener<VisitorViewModel, VisitorView> unboundListener;
  private OnModelVisibilityChangedListener<VisitorViewModel, VisitorView> visibilityChangedListener;
  private OnModelVisibilityStateChangedListener<VisitorViewModel, VisitorView> visibilityStateChangedListener;

  /**
   * Null until set; the non-null rule comes from the setters and addTo, not from the fields.
   */
  private String avatar;

  private String name;

  private String firstName;

  private String lastName;

  /**
   * Optional, and compared only by whether it is set.
   */
  private Function0<Unit> deleteClick = null;

  @Override
  public void bind(VisitorView object) {
    super.bind(object);
    object.setName(name);
    object.setLastName(lastName);
    object.setAvatar(avatar);
    object.setDeleteClick(deleteClick);
    object.setFirstName(firstName);
  }

  // Pushes only the props that differ from the previously bound model.
  @Override
  public void bind(VisitorView object, EpoxyModel<?> previousModel) {
    // With no previous model of the same type there is nothing to diff, so this falls back to the
    // full bind.
    if (!(previousModel instanceof VisitorViewModel)) {
      bind(object);
      return;
    }
    VisitorViewModel that = (VisitorViewModel) previousModel;
    super.bind(object);

    if (name != null ? !name.equals(that.name) : that.name != null) {
      object.setName(name);
    }
    if (lastName != null ? !lastName.equals(that.lastName) : that.lastName != null) {
      object.setLastName(lastName);
    }
    if (avatar != null ? !avatar.equals(that.avatar) : that.avatar != null) {
      object.setAvatar(avatar);
    }
    // The delete callback is re-pushed only when it changes between set and unset, matching
    // equals.
    if ((deleteClick == null) != (that.deleteClick == null)) {
      object.setDeleteClick(deleteClick);
    }
    if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null) {
      object.setFirstName(firstName);
    }
  }

  @Override
  public void handlePostBind(VisitorView object, int position) {
    OnModelBoundListener<VisitorViewModel, VisitorView> listener = boundListener;
    if(listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.bind();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, VisitorView object, int position) {
    // Reports edits made after addTo and before binding by comparing the model's hash with the one
    // recorded when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public VisitorViewModel setAvatar(String avatar) {
    if (avatar == null) {
      throw new IllegalArgumentException("avatar cannot be null");
    }
    this.assignedFlags.set(0);
    this.onMutation();
    this.avatar = avatar;
    return this;
  }

  @Override
  public VisitorViewModel setName(String name) {
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    this.assignedFlags.set(1);
    this.onMutation();
    this.name = name;
    return this;
  }

  @Override
  public VisitorViewModel setFirstName(String firstName) {
    if (firstName == null) {
      throw new IllegalArgumentException("firstName cannot be null");
    }
    this.assignedFlags.set(2);
    this.onMutation();
    this.firstName = firstName;
    return this;
  }

  @Override
  public VisitorViewModel setLastName(String lastName) {
    if (lastName == null) {
      throw new IllegalArgumentException("lastName cannot be null");
    }
    this.assignedFlags.set(3);
    this.onMutation();
    this.lastName = lastName;
    return this;
  }

  @Override
  public VisitorViewModel setDeleteClick(Function0<Unit> deleteClick) {
    this.onMutation();
    this.deleteClick = deleteClick;
    return this;
  }

  @Override
  public VisitorViewModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VisitorViewModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public void unbind(VisitorView object) {
    super.unbind(object);
    OnModelUnboundListener<VisitorViewModel, VisitorView> listener = unboundListener;
    if(listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setDeleteClick(null);
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
    if (!assignedFlags.get(1)) {
      throw new IllegalStateException("A value is required for setName");
    }
    if (!assignedFlags.get(3)) {
      throw new IllegalStateException("A value is required for setLastName");
    }
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setAvatar");
    }
    if (!assignedFlags.get(2)) {
      throw new IllegalStateException("A value is required for setFirstName");
    }
  }

  @Override
  protected int getDefaultLayout() {
    return com.privovio.visitor.LayoutRes.visitor_item;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof VisitorViewModel)) return false;
    if (!super.equals(o)) return false;

    VisitorViewModel that = (VisitorViewModel) o;

    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if (avatar != null ? !avatar.equals(that.avatar) : that.avatar != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null) {
      return false;
    }
    if (lastName != null ? !lastName.equals(that.lastName) : that.lastName != null) {
      return false;
    }
    if ((deleteClick == null) != (that.deleteClick == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
    result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
    result = 31 * result + (deleteClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VisitorViewModel_{" +
        "avatar_String=" + avatar +
        ", name_String=" + name +
        ", firstName_String=" + firstName +
        ", lastName_String=" + lastName +
        "}" + super.toString();
  }

  @Override
  public VisitorViewModel id(long id) {
    super.id(id);
    return this;
  }
}
