/*
 * Epoxy model for a frame row built on ItemFrameModel, adding chained setters, lifecycle hooks and
 * state comparison. The row carries key and value text, an icon URL, arrow, edit and swipe flags,
 * a click listener, a delete listener and a SwipeItemManager. Setters guard each write with
 * onMutation so Epoxy can reject changes once the model belongs to a controller. addTo records the
 * model, and the pre- and post-bind hooks use hashCode to confirm it did not change before or
 * during binding. equals and hashCode walk the same fields in the same order.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.basebusiness.LayoutIds;
import com.privovio.library.epoxy.SwipeItemManager;
import com.privovio.library.ui.base.ModelClickListener;

public class FrameItemEpoxyModel extends ItemFrameModel
    implements GeneratedModel<ItemFrameModel.Holder>, FrameModelBuilder {
  /**
   * Optional lifecycle listeners that only count by presence: equals and hashCode check whether
   * each is null, never which listener it is.
   */
  private OnModelBoundListener<FrameItemEpoxyModel, Holder> bindCallback;
  private OnModelUnboundListener<FrameItemEpoxyModel, Holder> unbindCallback;
  private OnModelVisibilityStateChangedListener<FrameItemEpoxyModel, Holder> visibilityStateCallback;
  private OnModelVisibilityChangedListener<FrameItemEpoxyModel, Holder> visibilityCallback;

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  /**
   * delListener and listener are compared with equals, so creating a new lambda on every build
   * makes each build look changed and rebinds the row.
   */
  public FrameItemEpoxyModel setDelListener(ModelClickListener<ItemFrameModel> delListener) {
    onMutation();
    this.delListener = delListener;
    return this;
  }

  /** The row's click listener (the listener field). */
  public FrameItemEpoxyModel setListener(ModelClickListener<ItemFrameModel> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * Plain boolean flag. Flipping it changes both equals and hashCode, so Epoxy rebinds the row on
   * the next diff.
   */
  public FrameItemEpoxyModel setEditMode(boolean editMode) {
    onMutation();
    this.editMode = editMode;
    return this;
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    if (bindCallback != null) {
      bindCallback.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FrameModelBuilder swipeEnable(boolean swipeEnabled) {
    setSwipeEnable(swipeEnabled);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public FrameItemEpoxyModel setHideArrow(boolean hideArrow) {
    onMutation();
    this.hideArrow = hideArrow;
    return this;
  }

  public FrameItemEpoxyModel setIconUrl(String iconUrl) {
    onMutation();
    this.iconUrl = iconUrl;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when no other layout is set on the model.
    return LayoutIds.uum_frame_item;
  }

  public FrameItemEpoxyModel setId(long id) {
    // Uses super.id because id(long) below routes back into setId, and calling it here would
    // recurse forever.
    super.id(id);
    return this;
  }

  public FrameItemEpoxyModel setIdText(CharSequence idText) {
    // Epoxy hashes the text into the numeric id, so equal texts give equal ids.
    super.id(idText);
    return this;
  }

  @Override
  public FrameModelBuilder iconUrl(String iconUrl) {
    setIconUrl(iconUrl);
    return this;
  }

  public FrameItemEpoxyModel setItemManager(SwipeItemManager itemManager) {
    // The item manager is compared with equals like any other field, so passing a different
    // instance makes the model unequal and forces a rebind.
    onMutation();
    this.itemManager = itemManager;
    return this;
  }

  @Override
  public FrameModelBuilder delListener(ModelClickListener delListener) {
    setDelListener(delListener);
    return this;
  }

  @Override
  public FrameModelBuilder hideArrow(boolean hideArrow) {
    setHideArrow(hideArrow);
    return this;
  }

  public FrameItemEpoxyModel setValue(String value) {
    onMutation();
    this.value = value;
    return this;
  }

  public FrameItemEpoxyModel setKeyValue(String keyValue) {
    onMutation();
    this.keyValue = keyValue;
    return this;
  }

  public FrameItemEpoxyModel setSwipeEnable(boolean swipeEnable) {
    onMutation();
    this.swipeEnable = swipeEnable;
    return this;
  }

  @Override
  public void unbind(Holder boundObject) {
    // The base unbind runs first, then the optional listener.
    super.unbind(boundObject);
    if (unbindCallback != null) {
      unbindCallback.onModelUnbound(this, boundObject);
    }
  }

  @Override
  public FrameModelBuilder setIdTextChained(CharSequence idText) {
    setIdText(idText);
    return this;
  }

  @Override
  public FrameModelBuilder editMode(boolean editMode) {
    setEditMode(editMode);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds to the controller first, then records the state that
    // validateStateHasNotChangedSinceAdded later checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public FrameModelBuilder keyValue(String keyValue) {
    setKeyValue(keyValue);
    return this;
  }

  @Override
  public FrameModelBuilder value(String value) {
    setValue(value);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Type and base-model checks come first, then every row field in declaration order. Fields
    // such as keyRes, drawableId and valueMaxLine take part as well, so changing any of them after
    // adding the model counts as a state change.
    if (o == this) return true;
    if (!(o instanceof FrameItemEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    FrameItemEpoxyModel that = (FrameItemEpoxyModel) o;
    if ((this.bindCallback == null) != (that.bindCallback == null)) return false;
    if ((this.unbindCallback == null) != (that.unbindCallback == null)) return false;
    if ((this.visibilityStateCallback == null) != (that.visibilityStateCallback == null)) return false;
    if ((this.visibilityCallback == null) != (that.visibilityCallback == null)) return false;
    if (keyRes != that.keyRes) return false;
    if (keyValue != null ? !keyValue.equals(that.keyValue) : that.keyValue != null) {
      return false;
    }
    if (valueRes != that.valueRes) return false;
    if (value != null ? !value.equals(that.value) : that.value != null) {
      return false;
    }
    if (valueColor != that.valueColor) return false;
    if (hideArrow != that.hideArrow) return false;
    if (valueMaxLine != that.valueMaxLine) return false;
    // Null-safe comparison: two null listeners are equal, but a null listener never equals a set
    // one.
    if (listener != null
        ? !listener.equals(that.listener)
        : that.listener != null) {
      return false;
    }
    if (drawableId != that.drawableId) return false;
    if (iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null) {
      return false;
    }
    if (needSelector != that.needSelector) return false;
    if (delListener != null
        ? !delListener.equals(that.delListener)
        : that.delListener != null) {
      return false;
    }
    if (swipeEnable != that.swipeEnable) return false;
    if (editMode != that.editMode) return false;
    if (marginRight != that.marginRight) return false;
    // Compares the swipe manager with its own equals.
    if (itemManager != null ? !itemManager.equals(that.itemManager) : that.itemManager != null) {
      return false;
    }
    return isValueEllipsizeMiddle == that.isValueEllipsizeMiddle;
  }

  @Override
  public int hashCode() {
    // Uses the same fields and order as equals, keeping equal models on equal hashes. The
    // bind-time validation also compares this value, so every field that affects the row must be
    // included here.
    int result = super.hashCode();
    result = 31 * result + (bindCallback != null ? 1 : 0);
    result = 31 * result + (unbindCallback != null ? 1 : 0);
    result = 31 * result + (visibilityStateCallback != null ? 1 : 0);
    result = 31 * result + (visibilityCallback != null ? 1 : 0);
    result = 31 * result + keyRes;
    result = 31 * result + (keyValue != null ? keyValue.hashCode() : 0);
    result = 31 * result + valueRes;
    result = 31 * result + (value != null ? value.hashCode() : 0);
    result = 31 * result + valueColor;
    result = 31 * result + (hideArrow ? 1 : 0);
    result = 31 * result + valueMaxLine;
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + drawableId;
    result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
    result = 31 * result + (needSelector ? 1 : 0);
    result = 31 * result + (delListener != null ? delListener.hashCode() : 0);
    result = 31 * result + (swipeEnable ? 1 : 0);
    result = 31 * result + (editMode ? 1 : 0);
    result = 31 * result + (marginRight ? 1 : 0);
    result = 31 * result + (itemManager != null ? itemManager.hashCode() : 0);
    // Last term, so turning isValueEllipsizeMiddle on raises the result by exactly 1.
    result = 31 * result + (isValueEllipsizeMiddle ? 1 : 0);
    return result;
  }

  @Override
  public FrameModelBuilder itemManager(SwipeItemManager itemManager) {
    setItemManager(itemManager);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    setIdText(key);
    return this;
  }

  @Override
  public String toString() {
    // Prints every row field but none of the lifecycle listeners, then appends the base model's
    // text.
    return "ItemFrameModel_{"
        + "keyRes="
        + keyRes
        + ", keyValue="
        + keyValue
        + ", valueRes="
        + valueRes
        + ", value="
        + value
        + ", valueColor="
        + valueColor
        + ", hideArrow="
        + hideArrow
        + ", valueMaxLine="
        + valueMaxLine
        + ", listener="
        + listener
        + ", drawableId="
        + drawableId
        + ", iconUrl="
        + iconUrl
        + ", needSelector="
        + needSelector
        + ", delListener="
        + delListener
        + ", swipeEnable="
        + swipeEnable
        + ", editMode="
        + editMode
        + ", marginRight="
        + marginRight
        + ", itemManager="
        + itemManager
        + ", isValueEllipsizeMiddle="
        + isValueEllipsizeMiddle
        + "}"
        + super.toString();
  }
}
