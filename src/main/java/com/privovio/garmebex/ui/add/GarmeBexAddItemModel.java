/*
 * Concrete Epoxy model for one door-group row, adding the setters, id handling, bind hooks and
 * equality that Epoxy needs on top of GarmeBexAddModel. The pre-bind and post-bind hooks, together
 * with addTo, check that nothing changed after the model was added. Both id overloads funnel into
 * setKey or setIdValue. equals and hashCode decide whether Epoxy treats a rebuilt row as
 * unchanged.
 */
package com.privovio.garmebex.ui.add;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.data.models.building.GarmeBex;
import com.privovio.garmebex.LayoutIds;

/**
 * Setters call onMutation() before changing state, so a change made after the model is added or bound is
 * caught. D1 and N5 check the same thing with B6.
 */
public class GarmeBexAddItemModel extends GarmeBexAddModel implements GeneratedModel<GarmeBexAddModel.Holder> {
  private OnModelBoundListener<GarmeBexAddItemModel, Holder> onBindListener;
  private OnModelUnboundListener<GarmeBexAddItemModel, Holder> onUnbindListener;
  private OnModelVisibilityChangedListener<GarmeBexAddItemModel, Holder> onVisibilityChangedListener;
  private OnModelVisibilityStateChangedListener<GarmeBexAddItemModel, Holder> onVisibilityStateChangedListener;

  public GarmeBexAddItemModel setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  public GarmeBexAddItemModel setGarmeBex(GarmeBex garmeBex) {
    onMutation();
    this.garmeBex = garmeBex;
    return this;
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    OnModelBoundListener<GarmeBexAddItemModel, Holder> listener = onBindListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Holder object,
      int position) {
    // Runs before bind and catches a setter called after addTo but before the row was displayed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public GarmeBexAddItemModel setIdValue(long id) {
    // This calls super.id directly, because calling this.id would come back here and loop forever.
    super.id(id);
    return this;
  }

  public GarmeBexAddItemModel setKey(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void unbind(Holder held) {
    super.unbind(held);
    OnModelUnboundListener<GarmeBexAddItemModel, Holder> listener = onUnbindListener;
    if (listener != null) {
      listener.onModelUnbound(this, held);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Listeners are compared only by whether they are present. garmeBex and clickListener are
   * compared by equals, which drives diffing.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GarmeBexAddItemModel)) return false;
    // The base model's own fields are compared first, before this class's fields.
    if (!super.equals(o)) return false;
    GarmeBexAddItemModel that = (GarmeBexAddItemModel) o;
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
    // garmeBex is compared by its own equals, so whether flag changes count depends on GarmeBex.
    // buildModels creates a new anonymous click listener on every pass, and that class keeps
    // Object.equals. As a result, rows from two builds never compare equal here, and Epoxy rebinds
    // each one.
    if (garmeBex != null ? !garmeBex.equals(that.garmeBex) : that.garmeBex != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.dg_door_group_add_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence adds 1 or 0 at each step, which matches how equals treats listeners, so
    // equal models hash alike.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (garmeBex != null ? garmeBex.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public EpoxyModel id(long id) {
    setIdValue(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    setKey(key);
    return this;
  }

  @Override
  public String toString() {
    return "GarmeBexAddModel_{"
        + "garmeBex=" + garmeBex
        + ", clickListener=" + clickListener
        + "}" + super.toString();
  }
}
