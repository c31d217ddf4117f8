/*
 * Builds the Epoxy row for the group's name field. Each setter calls onMutation before writing one
 * GarmeBexNameModel field and returns this for chaining. The bind hooks check that no setter ran
 * between adding the model to a controller and the end of binding. equals and hashCode compare the
 * content fields by value and the four listener fields only by whether they are set, and Epoxy
 * uses this to decide whether to rebind the row.
 */
package com.privovio.garmebex.ui.detail;

import android.text.TextWatcher;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.garmebex.R;

public class GarmeBexNameModelBuilder extends GarmeBexNameModel
    implements GeneratedModel<GarmeBexNameModel.Holder> {
  private OnModelBoundListener<GarmeBexNameModelBuilder, Holder> boundListener;

  private OnModelUnboundListener<GarmeBexNameModelBuilder, Holder> unboundListener;

  private OnModelVisibilityStateChangedListener<GarmeBexNameModelBuilder, Holder> visibilityStateListener;

  private OnModelVisibilityChangedListener<GarmeBexNameModelBuilder, Holder> visibilityListener;

  public GarmeBexNameModelBuilder setCallback(OnValidityChangedListener callback) {
    onMutation();
    // This writes the model's own OnValidityChangedListener field, which is separate from the
    // bound and unbound listeners declared above.
    this.listener = callback;
    return this;
  }

  @Override
  protected GarmeBexNameModel.Holder createNewHolder() {
    return new GarmeBexNameModel.Holder();
  }

  @Override
  public void handlePostBind(GarmeBexNameModel.Holder holder, int position) {
    // Read into a local once, so the null check and the call use the same listener.
    OnModelBoundListener<GarmeBexNameModelBuilder, Holder> listener = this.boundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    // This runs after the bound listener, so a setter call made from the listener is reported as a
    // change during bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder info, GarmeBexNameModel.Holder holder, int position) {
    // This catches any setter call between addTo and the start of binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public GarmeBexNameModelBuilder setIconRes(int iconRes) {
    onMutation();
    this.iconResId= iconRes;
    return this;
  }

  public GarmeBexNameModelBuilder setId(long id) {
    // This calls super.id so the id overrides at the end of the class can route here without
    // recursion.
    super.id(id);
    return this;
  }

  public GarmeBexNameModelBuilder setIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  public GarmeBexNameModelBuilder setEditable(boolean isEditAble) {
    onMutation();
    // The editable flag is stored in the enabled field, which equals, hashCode and toString then
    // use.
    this.enabled = isEditAble;
    return this;
  }

  public GarmeBexNameModelBuilder setName(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public GarmeBexNameModelBuilder setTextWatcher(TextWatcher textWatcher) {
    onMutation();
    // The watcher is compared with its own equals, so unless it overrides equals, a new instance
    // on each build makes the model unequal and causes a rebind.
    this.textWatcher = textWatcher;
    return this;
  }

  @Override
  public void unbind(GarmeBexNameModel.Holder holder) {
    // Base cleanup runs first, so the unbound listener sees the holder after GarmeBexNameModel has
    // released it.
    super.unbind(holder);
    OnModelUnboundListener<GarmeBexNameModelBuilder, Holder> listener = this.unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.dg_detail_name_item;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation must follow super.addTo; it records the state that the bind-time
    // validation compares against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GarmeBexNameModelBuilder)) return false;
    if (!super.equals(o)) return false;

    GarmeBexNameModelBuilder that = (GarmeBexNameModelBuilder) o;

    // Listeners count only as present or absent, so different listener instances still compare
    // equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (hint != null ? !hint.equals(that.hint) : that.hint != null) return false;
    if (enabled != that.enabled) return false;
    if (textWatcher != null ? !textWatcher.equals(that.textWatcher) : that.textWatcher != null)
      return false;
    if (iconResId != that.iconResId) return false;
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // This mirrors equals. With a super hash of 0 and only unboundListener set, the four listener
    // steps give 0, 1, 31 and 961.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (hint != null ? hint.hashCode() : 0);
    result = 31 * result + (enabled ? 1 : 0);
    result = 31 * result + (textWatcher != null ? textWatcher.hashCode() : 0);
    result = 31 * result + iconResId;
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // hint is printed under the label type, and enabled under isEditAble, matching the setter
    // naming.
    return "GarmeBexNameModel_{" +
        "name=" + name +
        ", type=" + hint +
        ", isEditAble=" + enabled +
        ", textWatcher=" + textWatcher +
        ", iconRes=" + iconResId +
        ", callback=" + listener +
        "}" + super.toString();
  }

  @Override
  public EpoxyModel id(long id) {
    // Both id overloads return the builder type via setId and setIdText, so chained calls keep the
    // builder's setters.
    return setId(id);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return setIdText(key);
  }
}
