/*
 * Extends the title row model with fluent setters and Epoxy binding hooks, and renders it with the
 * layout from getDefaultLayout. Each plain setter calls onMutation before writing a field and
 * returns this class. Each ...Chained method forwards to its plain setter and returns the
 * ItemTitleModelBuilder interface so calls can chain through that type. addTo records the state,
 * the pre- and post-bind hooks check that nothing changed since, and equals and hashCode decide
 * when Epoxy sees the row as changed.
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
import com.privovio.library.ui.base.ModelClickListener;

public class ItemTitleEpoxyModel extends ItemTitleModel implements
    GeneratedModel<ItemTitleModel.Holder>, ItemTitleModelBuilder {
  /**
   * These callbacks are compared in equals only by whether they are set; no code here assigns
   * them.
   */
  private OnModelBoundListener<ItemTitleEpoxyModel, Holder> bindListener;
  private OnModelUnboundListener<ItemTitleEpoxyModel, Holder> unbindListener;
  private OnModelVisibilityStateChangedListener<ItemTitleEpoxyModel, Holder> visibilityStateListener;
  private OnModelVisibilityChangedListener<ItemTitleEpoxyModel, Holder> visibilityChangedListener;

  @Override
  public ItemTitleModelBuilder setShowEditChained(boolean editVisible) {
    setShowEdit(editVisible);
    return this;
  }

  public ItemTitleEpoxyModel setShowEdit(boolean editVisible) {
    // onMutation runs before the write so that, once the model is in a controller and Epoxy
    // validation is on, the change is rejected instead of silently altering a bound row.
    onMutation();
    this.editVisible = editVisible;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  /**
   * The value is stored in backgroundColor, which equals compares with == and hashCode adds as a
   * raw int.
   */
  public ItemTitleEpoxyModel setBgColorId(int bgColorId) {
    onMutation();
    this.backgroundColor = bgColorId;
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  public ItemTitleEpoxyModel setDesc(String desc) {
    onMutation();
    // desc is stored in editText and printed under the label desc by toString.
    this.editText = desc;
    return this;
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    // The bound callback runs first so that any change it makes is caught by the check that
    // follows.
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Holder holder,
      int position) {
    // Catches a setter called after addTo but before this model is first bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The argument becomes hideSpacer. equals checks it apart from showSpacer, so both flags can be
   * true at the same time.
   */
  public ItemTitleEpoxyModel setHintDivider(boolean hideSpacer) {
    onMutation();
    this.hideSpacer = hideSpacer;
    return this;
  }

  public ItemTitleEpoxyModel setId(long id) {
    // Calls the parent's id directly because this class's id(long) delegates back here, so calling
    // it would loop.
    super.id(id);
    return this;
  }

  public ItemTitleEpoxyModel setIdText(CharSequence sequence) {
    super.id(sequence);
    return this;
  }

  public ItemTitleEpoxyModel setIds(Number... ids) {
    // Passes the numbers unchanged to the parent's varargs id, which derives one id from all of
    // them.
    super.id(ids);
    return this;
  }

  public ItemTitleEpoxyModel setListener(
      ModelClickListener<ItemTitleModel> editListener) {
    // The listener is stored in editListener, which equals compares by value rather than by
    // presence.
    onMutation();
    this.editListener = editListener;
    return this;
  }

  /**
   * The argument is stored in showSpacer and printed as marginRight.
   */
  public ItemTitleEpoxyModel setMarginRight(boolean showSpacer) {
    onMutation();
    this.showSpacer = showSpacer;
    return this;
  }

  @Override
  public ItemTitleModelBuilder setDescChained(String desc) {
    setDesc(desc);
    return this;
  }

  public ItemTitleEpoxyModel setTitle(String titleText) {
    onMutation();
    this.titleText = titleText;
    return this;
  }

  public ItemTitleEpoxyModel setTitleColorId(int titleColorId) {
    onMutation();
    this.titleColor = titleColorId;
    return this;
  }

  @Override
  public ItemTitleModelBuilder setIdTextChained(CharSequence sequence) {
    setIdText(sequence);
    return this;
  }

  @Override
  public ItemTitleModelBuilder setHintDividerChained(boolean hideSpacer) {
    setHintDivider(hideSpacer);
    return this;
  }

  @Override
  public ItemTitleModelBuilder setBgColorIdChained(int bgColorId) {
    setBgColorId(bgColorId);
    return this;
  }

  @Override
  public ItemTitleModelBuilder setMarginRightChained(boolean showSpacer) {
    setMarginRight(showSpacer);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // This must run after super.addTo so that the recorded state matches what the controller holds
    // when the bind checks run.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemTitleEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    ItemTitleEpoxyModel that = (ItemTitleEpoxyModel) o;
    // The four callbacks count only by whether they are set, so replacing one non-null callback
    // with another does not change equality.
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (titleText != null ? !titleText.equals(that.titleText) : that.titleText != null) {
      return false;
    }
    // editListener is compared with its own equals. A new listener instance that does not override
    // equals therefore counts as a change and triggers a rebind.
    if (editListener != null ? !editListener.equals(that.editListener) : that.editListener != null) {
      return false;
    }
    if (editVisible != that.editVisible) {
      return false;
    }
    if (showSpacer != that.showSpacer) {
      return false;
    }
    if (hideSpacer != that.hideSpacer) {
      return false;
    }
    if (editText != null ? !editText.equals(that.editText) : that.editText != null) {
      return false;
    }
    if (titleColor != that.titleColor) {
      return false;
    }
    return backgroundColor == that.backgroundColor;
  }

  @Override
  public ItemTitleModelBuilder setIdsChained(Number[] ids) {
    setIds(ids);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.uum_title_item;
  }

  @Override
  public int hashCode() {
    // Parts are mixed in the same order as in equals using result = 31 * result + part, with int
    // wraparound. Models that compare equal therefore always produce the same hash.
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (titleText != null ? titleText.hashCode() : 0);
    result = 31 * result + (editListener != null ? editListener.hashCode() : 0);
    result = 31 * result + (editVisible ? 1 : 0);
    result = 31 * result + (showSpacer ? 1 : 0);
    result = 31 * result + (hideSpacer ? 1 : 0);
    result = 31 * result + (editText != null ? editText.hashCode() : 0);
    result = 31 * result + titleColor;
    result = 31 * result + backgroundColor;
    return result;
  }

  @Override
  public ItemTitleModelBuilder setListenerChained(
      ModelClickListener listener) {
    setListener(listener);
    return this;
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
    // The labels follow the setter names rather than the field names, for example marginRight for
    // showSpacer.
    return "ItemTitleModel_{"
        + "title=" + titleText
        + ", listener=" + editListener
        + ", showEdit=" + editVisible
        + ", marginRight=" + showSpacer
        + ", hintDivider=" + hideSpacer
        + ", desc=" + editText
        + ", titleColorId=" + titleColor
        + ", bgColorId=" + backgroundColor
        + "}"
        + super.toString();
  }

  @Override
  public ItemTitleModelBuilder setTitleChained(String titleText) {
    setTitle(titleText);
    return this;
  }
}
