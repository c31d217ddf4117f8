/*
 * Epoxy model for a switch row built on SwitchItem. Its text, checked and enabled state are
 * written through the superclass's update methods and read back through its getters, rather than
 * through fields of this class. Each setter calls onMutation first, so Epoxy can reject changes
 * once the model belongs to a controller. addTo records the model, and the bind hooks use hashCode
 * to verify nothing changed before or during binding. equals and hashCode both go through the same
 * getters in the same order.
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

public class SwitchItemEpoxyModel extends SwitchItem
    implements GeneratedModel<SwitchItem.SwitchHolder>, SwitchModelBuilder {
  /**
   * Optional lifecycle listeners that equals and hashCode compare only by presence.
   */
  private OnModelBoundListener<SwitchItemEpoxyModel, SwitchHolder> bindCallback;
  private OnModelUnboundListener<SwitchItemEpoxyModel, SwitchHolder> unbindCallback;
  private OnModelVisibilityStateChangedListener<SwitchItemEpoxyModel, SwitchHolder> visibilityStateCallback;
  private OnModelVisibilityChangedListener<SwitchItemEpoxyModel, SwitchHolder> visibilityCallback;

  @Override
  public SwitchModelBuilder listener(CheckChangeListener listener) {
    setListener(listener);
    return this;
  }

  /**
   * The value is stored through updateChecked and read back by equals and hashCode through
   * isChecked, so those two must stay consistent for diffing to work.
   */
  public SwitchItemEpoxyModel setChecked(boolean checked) {
    onMutation();
    super.updateChecked(checked);
    return this;
  }

  /**
   * Stored through updateText and compared through getText, which can be null. equals treats two
   * null texts as equal.
   */
  public SwitchItemEpoxyModel setContent(String content) {
    onMutation();
    super.updateText(content);
    return this;
  }

  @Override
  protected SwitchHolder createNewHolder() {
    return new SwitchHolder();
  }

  /**
   * Stored through updateEnabled and compared through isEnabled.
   */
  public SwitchItemEpoxyModel setEnable(boolean enable) {
    onMutation();
    super.updateEnabled(enable);
    return this;
  }

  @Override
  public SwitchModelBuilder setIdTextChained(CharSequence idText) {
    setIdText(idText);
    return this;
  }

  @Override
  public void handlePostBind(SwitchHolder holder, int position) {
    if (bindCallback != null) {
      bindCallback.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.uum_switch_item;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, SwitchHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public SwitchItemEpoxyModel setId(long id) {
    // Calls super.id because id(long) below delegates back here and would otherwise recurse.
    super.id(id);
    return this;
  }

  @Override
  public SwitchModelBuilder checked(boolean checked) {
    setChecked(checked);
    return this;
  }

  public SwitchItemEpoxyModel setIdText(CharSequence idText) {
    super.id(idText);
    return this;
  }

  public SwitchItemEpoxyModel setListener(CheckChangeListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SwitchItemEpoxyModel)) return false;
    // Compares listener presence, then content, checked, top-divider and enabled state. listener
    // is compared with equals, so a new listener instance on each build forces a rebind.
    if (!super.equals(o)) return false;
    SwitchItemEpoxyModel that = (SwitchItemEpoxyModel) o;
    if ((this.bindCallback == null) != (that.bindCallback == null)) return false;
    if ((this.unbindCallback == null) != (that.unbindCallback == null)) return false;
    if ((this.visibilityStateCallback == null) != (that.visibilityStateCallback == null)) return false;
    if ((this.visibilityCallback == null) != (that.visibilityCallback == null)) return false;
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    if (isChecked() != that.isChecked()) return false;
    // Read from the superclass, so a divider change made there still counts as a model change.
    if (isShowTopDivider() != that.isShowTopDivider()) return false;
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return isEnabled() == that.isEnabled();
  }

  @Override
  public int hashCode() {
    // Follows equals term by term, so equal models hash equally, and the bind-time validation
    // compares this value.
    int result = super.hashCode();
    result = 31 * result + (bindCallback != null ? 1 : 0);
    result = 31 * result + (unbindCallback != null ? 1 : 0);
    result = 31 * result + (visibilityStateCallback != null ? 1 : 0);
    result = 31 * result + (visibilityCallback != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + (isChecked() ? 1 : 0);
    result = 31 * result + (isShowTopDivider() ? 1 : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    // Last term, so enabling the switch raises the result by exactly 1.
    result = 31 * result + (isEnabled() ? 1 : 0);
    return result;
  }

  @Override
  public void unbind(SwitchHolder boundObject) {
    super.unbind(boundObject);
    if (unbindCallback != null) {
      unbindCallback.onModelUnbound(this, boundObject);
    }
  }

  @Override
  public SwitchModelBuilder enable(boolean enable) {
    setEnable(enable);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence idText) {
    setIdText(idText);
    return this;
  }

  @Override
  public SwitchModelBuilder content(String content) {
    setContent(content);
    return this;
  }

  @Override
  public String toString() {
    // Prints content, checked, divider, listener and enabled state, then the base model's text.
    return "SwitchModel_{"
        + "content="
        + getText()
        + ", checked="
        + isChecked()
        + ", showTopDivider="
        + isShowTopDivider()
        + ", listener="
        + listener
        + ", enable="
        + isEnabled()
        + "}"
        + super.toString();
  }
}
