/*
 * Epoxy model for one element-type row, adding change tracking, listener hooks and value equality
 * on top of ElementShowItem. Each setter calls onMutation before writing an inherited field, and
 * the builder-interface methods forward to those setters so chained calls return the same
 * instance. When the model is added to a controller, addWithDebugValidation lets Epoxy record its
 * hash. handlePreBind and handlePostBind then check that the model has not changed since. Because
 * equals and hashCode define that recorded state, they must cover every field the setters touch.
 */
package com.ui.armap.ui.dialog;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.armap.bean.data.ElementType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ElementTypeModel_ extends ElementShowItem implements GeneratedModel<ElementShowItem.Holder>, ElementTypeModelBuilder {
  /**
   * Optional hooks; only whether each one is null takes part in equals and hashCode, never the
   * listener object itself.
   */
  private OnModelBoundListener<ElementTypeModel_, ElementShowItem.Holder> boundListener;
  private OnModelUnboundListener<ElementTypeModel_, ElementShowItem.Holder> unboundListener;
  private OnModelVisibilityStateChangedListener<ElementTypeModel_, ElementShowItem.Holder> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ElementTypeModel_, ElementShowItem.Holder> visibilityChangedListener;

  /**
   * Builder entry point; it goes through setSelected, so the change passes onMutation and lands in
   * the inherited expanded flag.
   */
  @Override
  public ElementTypeModelBuilder setSelect(boolean select) {
    this.setSelected(select);
    return this;
  }

  /**
   * Gives Epoxy a fresh ElementShowItem.Holder whenever it needs a new view holder for this model.
   */
  @Override
  protected ElementShowItem.Holder createNewHolder() {
    return new Holder();
  }

  public ElementTypeModel_ setElementType3(ElementType elementType) {
    // onMutation runs before the parent setter, so a change to a model already added to a
    // controller is caught before the value is written.
    this.onMutation();
    super.setElementType(elementType);
    return this;
  }

  /**
   * Runs after binding: the bound listener is told first, then the hash check confirms that
   * neither the bind code nor the listener changed the model.
   */
  @Override
  public void handlePostBind(ElementShowItem.Holder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Checks that the model was not edited between addTo and this bind, comparing against the state
   * recorded when it was added.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, ElementShowItem.Holder object, int position) {
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public ElementTypeModel_ setModelId(long id) {
    super.id(id);
    return this;
  }

  public ElementTypeModel_ setNameText(CharSequence nameText) {
    // The text goes to the base id(CharSequence) and becomes the model id; super is needed because
    // this.id would loop back through the override below.
    super.id(nameText);
    return this;
  }

  /**
   * Stores the selected state in the inherited expanded field, which equals, hashCode and toString
   * (as isSelect) all read.
   */
  public ElementTypeModel_ setSelected(boolean selected) {
    this.onMutation();
    this.expanded = selected;
    return this;
  }

  /**
   * Stores the flag in the inherited enabled field, which toString shows as isShowSelect.
   */
  public ElementTypeModel_ setShowSelected(boolean showSelected) {
    this.onMutation();
    this.enabled = showSelected;
    return this;
  }

  /**
   * Unlike the bound listeners, this callback is compared by value in equals, so swapping in an
   * unequal function makes the model differ for Epoxy's diff.
   */
  public ElementTypeModel_ setDismissCallback(Function0<Unit> dismissCallback) {
    this.onMutation();
    this.listener = dismissCallback;
    return this;
  }

  @Override
  public void unbind(ElementShowItem.Holder holder) {
    super.unbind(holder);
    // The unbound listener is called only after the parent's unbind has finished with the holder.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public ElementTypeModelBuilder setElementName(CharSequence nameText) {
    this.setNameText(nameText);
    return this;
  }

  /**
   * The base addTo runs first, then addWithDebugValidation records the model's hash so the pre-
   * and post-bind checks have a value to compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Models are equal only if the parent agrees, the same listener slots are set or empty, and
   * elementType, enabled, expanded and the dismiss callback match; a null elementType equals only
   * another null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ElementTypeModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ElementTypeModel_ that = (ElementTypeModel_) o;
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
    if (getElementType() != null ? !getElementType().equals(that.getElementType()) : that.getElementType() != null) {
      return false;
    }
    if (enabled != that.enabled) {
      return false;
    }
    if (expanded != that.expanded) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field for field, counting each listener as 1 or 0 for presence, so equal models
   * hash alike and setter changes normally alter the hash the bind checks compare.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getElementType() != null ? getElementType().hashCode() : 0);
    result = 31 * result + (enabled ? 1 : 0);
    result = 31 * result + (expanded ? 1 : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public ElementTypeModelBuilder elementType(ElementType elementType) {
    this.setElementType3(elementType);
    return this;
  }

  @Override
  public ElementTypeModelBuilder setOnDismissListener(Function0<Unit> dismissCallback) {
    this.setDismissCallback(dismissCallback);
    return this;
  }

  /**
   * Returns the concrete model after routing through setModelId, which calls the base id so this
   * override is not re-entered.
   */
  @Override
  public EpoxyModel id(long id) {
    this.setModelId(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence nameText) {
    this.setNameText(nameText);
    return this;
  }

  @Override
  public ElementTypeModelBuilder setShowSelect(boolean showSelected) {
    this.setShowSelected(showSelected);
    return this;
  }

  /**
   * Lists the element type and the two flags under their display names, followed by the parent's
   * own string.
   */
  @Override
  public String toString() {
    return "ElementTypeModel_{"
        + "elementType=" + getElementType()
        + ", isShowSelect=" + enabled
        + ", isSelect=" + expanded
        + "}"
        + super.toString();
  }
}
