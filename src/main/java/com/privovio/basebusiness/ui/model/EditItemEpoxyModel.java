/*
 * Epoxy model for an editable text row, adding chained setters, lifecycle hooks and state
 * comparison on top of ItemEditModel. Each setter calls onMutation before writing an inherited
 * field, so Epoxy can refuse changes to a model already given to a controller. addTo hands the
 * model to the controller and records it for validation. handlePreBind and handlePostBind then use
 * hashCode to check that nothing changed before or during binding. equals and hashCode cover the
 * same fields in the same order, and Epoxy's diffing uses equals to decide whether a row must be
 * rebound.
 */
package com.privovio.basebusiness.ui.model;

import android.text.TextWatcher;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.basebusiness.LayoutIds;

public class EditItemEpoxyModel extends ItemEditModel
    implements GeneratedModel<ItemEditModel.Holder>, EditItemModelBuilder {
  /**
   * Optional lifecycle listeners. equals and hashCode only check whether each one is null, so
   * swapping one listener for another does not by itself make two models differ.
   */
  private OnModelBoundListener<EditItemEpoxyModel, Holder> bindCallback;
  private OnModelUnboundListener<EditItemEpoxyModel, Holder> unbindCallback;
  private OnModelVisibilityStateChangedListener<EditItemEpoxyModel, Holder> visibilityStateCallback;
  private OnModelVisibilityChangedListener<EditItemEpoxyModel, Holder> visibilityCallback;

  @Override
  public EditItemModelBuilder inputType(int i) {
    setInputType(i);
    return this;
  }

  @Override
  public EditItemModelBuilder textWatcher(TextWatcher textWatcher) {
    setTextWatcher(textWatcher);
    return this;
  }

  /**
   * callback is compared with equals, so passing a new instance on every build makes the model
   * unequal to the previous one and forces a rebind.
   */
  public EditItemEpoxyModel callback(Callback callback) {
    onMutation();
    this.callback = callback;
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    if (bindCallback != null) {
      bindCallback.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
    // Runs before binding starts, catching changes made after addTo but before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public EditItemEpoxyModel setId(long id) {
    // Calls super.id rather than id, because id(long) below delegates back here and would recurse
    // forever.
    super.id(id);
    return this;
  }

  public EditItemEpoxyModel setIdText(CharSequence idText) {
    // Epoxy hashes the text into the numeric id, so two rows given the same text end up with the
    // same id.
    super.id(idText);
    return this;
  }

  public EditItemEpoxyModel setInputType(int inputType) {
    // Every plain setter starts with this guard before it writes the field.
    onMutation();
    this.inputType = inputType;
    return this;
  }

  public EditItemEpoxyModel setDone(boolean done) {
    onMutation();
    this.isDone = done;
    return this;
  }

  public EditItemEpoxyModel setKey(String key) {
    onMutation();
    this.key = key;
    return this;
  }

  public EditItemEpoxyModel setMaxCount(int maxCount) {
    onMutation();
    this.maxCount = maxCount;
    return this;
  }

  public EditItemEpoxyModel setSpanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    // Hands the span callback to the Epoxy base model, which uses it to decide how many grid
    // columns the row spans.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public EditItemEpoxyModel setTextWatcher(TextWatcher textWatcher) {
    onMutation();
    this.textWatcher = textWatcher;
    return this;
  }

  @Override
  public void unbind(Holder boundObject) {
    // The base unbind finishes before the listener is told.
    super.unbind(boundObject);
    if (unbindCallback != null) {
      unbindCallback.onModelUnbound(this, boundObject);
    }
  }

  @Override
  public EditItemModelBuilder setIdTextChained(CharSequence idText) {
    setIdText(idText);
    return this;
  }

  public EditItemEpoxyModel setValue(String value) {
    onMutation();
    this.value = value;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model joins the controller first, then addWithDebugValidation keeps the state that the
    // later validate calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public EditItemModelBuilder setSpanSizeOverrideChained(SpanSizeOverrideCallback spanSizeOverrideCallback) {
    setSpanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // After the type and base-model checks, objects are compared with null-safe equals and
    // primitives with ==. This includes inherited fields such as rules and imeOptions that no
    // setter here writes.
    if (o == this) return true;
    if (!(o instanceof EditItemEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    EditItemEpoxyModel that = (EditItemEpoxyModel) o;
    if ((this.bindCallback == null) != (that.bindCallback == null)) return false;
    if ((this.unbindCallback == null) != (that.unbindCallback == null)) return false;
    if ((this.visibilityStateCallback == null) != (that.visibilityStateCallback == null)) return false;
    if ((this.visibilityCallback == null) != (that.visibilityCallback == null)) return false;
    if (maxCount != that.maxCount) {
      return false;
    }
    if (value != null ? !value.equals(that.value) : that.value != null) {
      return false;
    }
    if (key != null ? !key.equals(that.key) : that.key != null) {
      return false;
    }
    if (textWatcher != null ? !textWatcher.equals(that.textWatcher) : that.textWatcher != null) {
      return false;
    }
    if (callback != null ? !callback.equals(that.callback) : that.callback != null) {
      return false;
    }
    if (inputType != that.inputType) return false;
    if (textColor != that.textColor) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (isEditAble != that.isEditAble) return false;
    if (needRequestFocus != that.needRequestFocus) return false;
    if (imeOptions != that.imeOptions) return false;
    if (marginTop != that.marginTop) return false;
    if (rules != null ? !rules.equals(that.rules) : that.rules != null) {
      return false;
    }
    return isDone == that.isDone;
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.uum_edit_item;
  }

  @Override
  public int hashCode() {
    // Mirrors equals term by term, so equal models hash equally, and this is the value the
    // bind-time validation compares. Each step computes result*31+term, and int overflow simply
    // wraps. isDone is the last term, so switching it from false to true raises the result by
    // exactly 1.
    int result = super.hashCode();
    result = 31 * result + (bindCallback != null ? 1 : 0);
    result = 31 * result + (unbindCallback != null ? 1 : 0);
    result = 31 * result + (visibilityStateCallback != null ? 1 : 0);
    result = 31 * result + (visibilityCallback != null ? 1 : 0);
    result = 31 * result + maxCount;
    result = 31 * result + (value != null ? value.hashCode() : 0);
    result = 31 * result + (key != null ? key.hashCode() : 0);
    result = 31 * result + (textWatcher != null ? textWatcher.hashCode() : 0);
    result = 31 * result + (callback != null ? callback.hashCode() : 0);
    result = 31 * result + inputType;
    result = 31 * result + textColor;
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (isEditAble ? 1 : 0);
    result = 31 * result + (needRequestFocus ? 1 : 0);
    result = 31 * result + imeOptions;
    result = 31 * result + (marginTop ? 1 : 0);
    result = 31 * result + (rules != null ? rules.hashCode() : 0);
    result = 31 * result + (isDone ? 1 : 0);
    return result;
  }

  @Override
  public EditItemModelBuilder value(String value) {
    setValue(value);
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
  public EditItemModelBuilder key(String key) {
    setKey(key);
    return this;
  }

  @Override
  public String toString() {
    // Prints the row fields but leaves out the lifecycle listeners, then appends the base model's
    // own text.
    return "ItemEditModel_{"
        + "maxCount="
        + maxCount
        + ", value="
        + value
        + ", key="
        + key
        + ", textWatcher="
        + textWatcher
        + ", callback="
        + callback
        + ", inputType="
        + inputType
        + ", textColor="
        + textColor
        + ", clickListener="
        + clickListener
        + ", isEditAble="
        + isEditAble
        + ", needRequestFocus="
        + needRequestFocus
        + ", imeOptions="
        + imeOptions
        + ", marginTop="
        + marginTop
        + ", rules="
        + rules
        + ", isDone="
        + isDone
        + "}"
        + super.toString();
  }
}
