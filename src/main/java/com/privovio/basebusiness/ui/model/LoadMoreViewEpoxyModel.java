/*
 * Binds a load-more row, backed directly by a View rather than a holder, into the layout from
 * getDefaultLayout. It holds no data of its own, so apart from the parent's state only the
 * presence of four callbacks affects equals and hashCode. addTo records the model's state, and the
 * pre- and post-bind hooks check that it has not changed since.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.basebusiness.LayoutIds;

public class LoadMoreViewEpoxyModel extends BaseViewModel implements GeneratedModel<View>,
    LoadMoreModelBuilder {
  private OnModelBoundListener<LoadMoreViewEpoxyModel, View> bindListener;
  private OnModelUnboundListener<LoadMoreViewEpoxyModel, View> unbindListener;
  private OnModelVisibilityStateChangedListener<LoadMoreViewEpoxyModel, View> visibilityStateListener;
  private OnModelVisibilityChangedListener<LoadMoreViewEpoxyModel, View> visibilityChangedListener;

  @Override
  public void handlePostBind(View view, int position) {
    // The bound callback runs before the check so that a change it makes to the model is caught.
    if (bindListener != null) {
      bindListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, View view,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public LoadMoreViewEpoxyModel setId(long id) {
    // Calls the parent's id because this class's id(long) delegates back here.
    super.id(id);
    return this;
  }

  public LoadMoreViewEpoxyModel setIdText(CharSequence sequence) {
    super.id(sequence);
    return this;
  }

  @Override
  public void unbind(View view) {
    super.unbind(view);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, view);
    }
  }

  @Override
  public LoadMoreModelBuilder setIdTextChained(CharSequence sequence) {
    setIdText(sequence);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The state is recorded after super.addTo, and the bind hooks compare against that record.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoadMoreViewEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    LoadMoreViewEpoxyModel that = (LoadMoreViewEpoxyModel) o;
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    // All four callbacks count only by presence, so two load-more models with equal parent state
    // and the same callbacks set always compare equal.
    return (visibilityChangedListener == null) == (that.visibilityChangedListener == null);
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.up_list_load_more_model;
  }

  @Override
  public int hashCode() {
    // For example, with a parent hash h and only bindListener set, the result steps through 31h+1,
    // 961h+31, 29791h+961 and 923521h+29791, in wrapping int arithmetic.
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence sequence) {
    setIdText(sequence);
    return this;
  }

  @Override
  public String toString() {
    // Only a fixed label followed by the parent's text is printed, because the model has no fields
    // of its own.
    return "LoadMoreView_{}" + super.toString();
  }
}
