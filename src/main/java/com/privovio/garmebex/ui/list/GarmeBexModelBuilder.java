/*
 * Concrete row model with chainable setters, each calling onMutation before it assigns, so Epoxy
 * can report changes to a model that was already added. addTo adds the model and attaches debug
 * validation, and the pre-bind and post-bind hooks check that nothing changed since adding or
 * during bind. equals and hashCode cover every row field plus whether each listener is present,
 * which is what Epoxy compares when it diffs rows between builds.
 */
package com.privovio.garmebex.ui.list;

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
import com.privovio.library.epoxy.SwipeItemManager;

public class GarmeBexModelBuilder extends GarmeBexModel implements GeneratedModel<GarmeBexModel.Holder> {
  /**
   * equals and hashCode look only at whether each of these four listeners is set, not at which one
   * it is.
   */
  private OnModelBoundListener<GarmeBexModelBuilder, GarmeBexModel.Holder> onBindListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GarmeBexModelBuilder, GarmeBexModel.Holder> onUnbindListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GarmeBexModelBuilder, GarmeBexModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GarmeBexModelBuilder, GarmeBexModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  @Override
  protected GarmeBexModel.Holder createNewHolder() {
    return new GarmeBexModel.Holder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GarmeBexModel.Holder object,
      int position) {
    // Fails with this message if a setter ran after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(GarmeBexModel.Holder object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The bound listener runs first; the second check then catches setters called inside bind
    // itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(GarmeBexModel.Holder object) {
    // The base unbind runs before the optional unbound listener.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Both id overloads return this subclass, so the chain can go on to garmeBex and the other
   * setters.
   */
  public GarmeBexModelBuilder id(CharSequence id) {
    super.id(id);
    return this;
  }

  public GarmeBexModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  public GarmeBexModelBuilder garmeBex(GarmeBex garmeBex) {
    // Every setter calls onMutation before it assigns, so a change to an added model is reported
    // before the field changes.
    onMutation();
    this.garmeBex = garmeBex;
    return this;
  }

  public GarmeBexModelBuilder clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public GarmeBexModelBuilder deleteClickListener(View.OnClickListener deleteClickListener) {
    onMutation();
    this.deleteClickListener = deleteClickListener;
    return this;
  }

  public GarmeBexModelBuilder swipeEnabled(boolean swipeEnabled) {
    onMutation();
    this.swipeEnabled = swipeEnabled;
    return this;
  }

  public GarmeBexModelBuilder itemManager(SwipeItemManager itemManager) {
    onMutation();
    this.itemManager = itemManager;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Row layout for this model; the holder binding looks up its ids in it.
    return LayoutIds.dg_door_group_item;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model to the controller first, then attaches the debug check for this controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GarmeBexModelBuilder)) return false;
    if (!super.equals(o)) return false;
    GarmeBexModelBuilder that = (GarmeBexModelBuilder) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-aware comparison: two nulls match, and a null against a value does not.
    if (garmeBex != null ? !garmeBex.equals(that.garmeBex) : that.garmeBex != null) {
      return false;
    }
    // Listeners compare with their own equals. The controller creates new anonymous listeners on
    // each build, and those compare by identity, so a rebuilt row never equals its previous model.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (deleteClickListener != null ? !deleteClickListener.equals(that.deleteClickListener) : that.deleteClickListener != null) {
      return false;
    }
    if (swipeEnabled != that.swipeEnabled) {
      return false;
    }
    if (itemManager != null ? !itemManager.equals(that.itemManager) : that.itemManager != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add 1 or 0 by presence, to match equals. For example, with super hash h and no
    // listeners set, the four steps give h·31^4 = h·923521 in wrapping int arithmetic.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (garmeBex != null ? garmeBex.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (deleteClickListener != null ? deleteClickListener.hashCode() : 0);
    result = 31 * result + (swipeEnabled ? 1 : 0);
    result = 31 * result + (itemManager != null ? itemManager.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base model's string is appended after this model's fields.
    return "GarmeBexModel_{"
        + "garmeBex=" + garmeBex
        + ", clickListener=" + clickListener
        + ", deleteClickListener=" + deleteClickListener
        + ", swipeEnable=" + swipeEnabled
        + ", itemManager=" + itemManager
        + "}"
        + super.toString();
  }
}
