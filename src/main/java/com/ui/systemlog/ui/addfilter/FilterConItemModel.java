/*
 * Epoxy model for one filter-condition row, holding the text, checked state and value-changed
 * callback inherited from FilterConditionModel and exposing them through
 * FilterConditionModelBuilder. Every typed setter calls onMutation before writing a field, so
 * Epoxy can detect a change made after the model was added to a controller. addTo records the
 * model's state, and the pre-bind and post-bind hooks compare against that record. equals and
 * hashCode cover the content fields plus whether each lifecycle listener is set, which Epoxy's
 * diffing uses to decide whether a row must be rebound.
 */
package com.ui.systemlog.ui.addfilter;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.systemlog.LayoutIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for the layout_filter_con_item view.
 */
public class FilterConItemModel extends FilterConditionModel
                      implements GeneratedModel<FilterConditionModel.FilterConditionHolder>, FilterConditionModelBuilder {
  /**
   * Optional lifecycle listeners; no method in this class assigns them, and equals and hashCode
   * only look at whether each one is null.
   */
  private OnModelBoundListener<FilterConItemModel, FilterConditionHolder> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FilterConItemModel, FilterConditionHolder> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FilterConItemModel, FilterConditionHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FilterConItemModel, FilterConditionHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  public FilterConItemModel() {
    super();
  }

  /**
   * onMutation runs before the write, so a change to a model already added to a controller is
   * caught rather than silently altering bound state.
   */
  public FilterConItemModel setCheckedValue(boolean checked) {
    onMutation();
    this.checked = checked;
    return this;
  }

  public FilterConItemModel setValueText(String value) {
    onMutation();
    this.text = value;
    return this;
  }

  @Override
  protected FilterConditionHolder createNewHolder() {
    return new FilterConditionHolder();
  }

  @Override
  public void handlePostBind(FilterConditionHolder holder, int position) {
    OnModelBoundListener<FilterConItemModel, FilterConditionHolder> listener = this.onBindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",               position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder view, FilterConditionHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",               position);
  }

  @Override
  public FilterConItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FilterConItemModel id(CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

  /**
   * The callback is stored in listener and takes part in equals, so passing a callback that is not
   * equal to the previous one makes the old and new models unequal and forces a rebind.
   */
  public FilterConItemModel setValueChangedCallback(Function1<? super String, Unit> callback) {
    onMutation();
    this.listener = callback;
    return this;
  }

  @Override
  public void unbind(FilterConditionHolder holder) {
    super.unbind(holder);
    OnModelUnboundListener<FilterConItemModel, FilterConditionHolder> listener = this.onUnbindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public FilterConditionModelBuilder setTitle(CharSequence p0) {
    id(p0);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Builder methods delegate to the typed setters, so they also pass through onMutation.
   */
  @Override
  public FilterConditionModelBuilder setChecked(boolean p0) {
    setCheckedValue(p0);
    return this;
  }

  @Override
  public FilterConditionModelBuilder setValue(String p0) {
    setValueText(p0);
    return this;
  }

  /**
   * The raw Function1 is passed on to setValueChangedCallback without any type check.
   */
  @Override
  public FilterConditionModelBuilder setOnValueChanged(Function1 p0) {
    setValueChangedCallback(p0);
    return this;
  }

  /**
   * Compares superclass state, then only the presence of each lifecycle listener, then text,
   * checked and the callback. For example, two models with text "A", checked true and the same
   * callback object are equal even if they carry different bind listeners.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FilterConItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FilterConItemModel that = (FilterConItemModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (checked != that.checked) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field with the usual multiply-by-31 step, so equal models hash
    // alike; each listener adds only 1 or 0 for present or absent.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (checked ? 1 : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints text under the label content, then appends the superclass string.
    return "FilterConItemModel_{"
        + "content=" + text
        + ", checked=" + checked
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.layout_filter_con_item;
  }
}
