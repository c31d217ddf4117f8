/*
 * Epoxy model that shows a full-size ShimmerLoadingView, fills it with the content layout held in
 * loadLayout and starts its loading animation once bound. The view is built in code, so
 * getDefaultLayout throws. A bind calls the base bind and then addContentLayout. When Epoxy passes
 * the previous model, the layout is re-added only if loadLayout differs. handlePostBind calls the
 * bound listener, validates the model, then calls startLoading. loadLayout is part of equals,
 * hashCode and toString, so changing it makes Epoxy see a different model.
 */
package com.privovio.basebusiness.epoxy;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

public class ShimmerLoadingViewModel extends EpoxyModel<ShimmerLoadingView> implements GeneratedModel<ShimmerLoadingView>, ShimmerLoadingModelBuilder {

  private OnModelBoundListener<ShimmerLoadingViewModel, ShimmerLoadingView> boundListener;
  private OnModelUnboundListener<ShimmerLoadingViewModel, ShimmerLoadingView> visibilityListener;
  private OnModelVisibilityChangedListener<ShimmerLoadingViewModel, ShimmerLoadingView> visibilityStateListener;
  private OnModelVisibilityStateChangedListener<ShimmerLoadingViewModel, ShimmerLoadingView> unbindListener;
  /**
   * Value handed to addContentLayout; it stays 0 unless loadLayout or withLoadLayout sets it.
   */
  private int loadLayout = 0;

  @Override
  public void bind(ShimmerLoadingView object) {
    super.bind(object);
    // A full bind adds the content layout every time, even on a recycled view.
    object.addContentLayout(loadLayout);
  }

  @Override
  public void bind(ShimmerLoadingView object, EpoxyModel<?> other) {
    if (!(other instanceof ShimmerLoadingViewModel)) {
      bind(object);
      return;
    }
    ShimmerLoadingViewModel that = (ShimmerLoadingViewModel) other;
    super.bind(object);
    // Skipped when unchanged: previous 7 and current 7 leave the view as is, while previous 7 and
    // current 9 add layout 9.
    if (loadLayout != that.loadLayout) {
      object.addContentLayout(loadLayout);
    }
  }

  @Override
  protected ShimmerLoadingView buildView(ViewGroup parent) {
    ShimmerLoadingView view = new ShimmerLoadingView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
        , ViewGroup.LayoutParams.MATCH_PARENT));
    return view;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePostBind(ShimmerLoadingView object, int position) {
    OnModelBoundListener<ShimmerLoadingViewModel, ShimmerLoadingView> boundListener = this.boundListener;
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // If the validation above throws, this line is never reached, so the animation starts only for
    // a model that passed the check.
    object.startLoading();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ShimmerLoadingView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ShimmerLoadingModelBuilder loadLayout(int loadLayout) {
    // Builder entry point; it forwards to withLoadLayout so the mutation check runs.
    return withLoadLayout(loadLayout);
  }

  @Override
  public ShimmerLoadingModelBuilder withIds(Number[] ids) {
    // Interface methods forward to the concrete versions, which return ShimmerLoadingViewModel so
    // chaining keeps the full type.
    return withIds3(ids);
  }

  @Override
  public ShimmerLoadingModelBuilder withSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
    return withSpanSize3(callback);
  }

  public ShimmerLoadingViewModel withIds3(Number... ids) {
    super.id(ids);
    return this;
  }

  public ShimmerLoadingViewModel withSpanSize3(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  public ShimmerLoadingViewModel withLoadLayout(int loadLayout) {
    // onMutation comes before the assignment, so a change to an already-added model is caught
    // while the old value is still in place.
    onMutation();
    this.loadLayout = loadLayout;
    return this;
  }

  public ShimmerLoadingViewModel withId(long id) {
    super.id(id);
    return this;
  }

  public ShimmerLoadingViewModel withText(CharSequence text) {
    // Sets the model id from the given text through the base id(CharSequence).
    super.id(text);
    return this;
  }

  @Override
  public void unbind(ShimmerLoadingView object) {
    // The base unbind runs first, then the listener held in visibilityListener is told the view
    // was released.
    super.unbind(object);
    OnModelUnboundListener<ShimmerLoadingViewModel, ShimmerLoadingView> visibilityListener = this.visibilityListener;
    if (visibilityListener != null) {
      visibilityListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Each add goes through the base addTo and then through Epoxy's debug-validation path.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ShimmerLoadingViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ShimmerLoadingViewModel that = (ShimmerLoadingViewModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    // Unlike the listeners, which count only by presence, loadLayout is compared by value.
    if (loadLayout != that.loadLayout) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    // loadLayout enters as its raw int; for example, a base hash of 10 with no listeners and
    // loadLayout 5 gives 10 * 31^4 + 5 = 9235215.
    result = 31 * result + loadLayout;
    return result;
  }

  @Override
  public String toString() {
    // Prints, for example, ShimmerLoadingViewModel_{loadLayout_Int=5} followed by the base string.
    return "ShimmerLoadingViewModel_{"
        + "loadLayout_Int=" + loadLayout
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the whole span count gives the item a full row in any grid.
    return spanCount;
  }

  @Override
  public EpoxyModel id(long id) {
    return withId(id);
  }

  @Override
  public EpoxyModel id(CharSequence text) {
    return withText(text);
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
