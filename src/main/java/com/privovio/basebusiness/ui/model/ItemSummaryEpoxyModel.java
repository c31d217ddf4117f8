/*
 * Extends the summary row model so the Epoxy library can bind it into the layout from
 * getDefaultLayout. It also checks that the model is not changed after it has been added to a
 * controller. addTo records the model's state, and handlePreBind and handlePostBind compare
 * against that record. equals and hashCode decide when Epoxy treats the row as changed. Only the
 * id can be set here; the row's data fields come from the parent.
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

public class ItemSummaryEpoxyModel extends ItemSummaryModel implements
    GeneratedModel<ItemSummaryModel.Holder> {
  /**
   * These callback fields are read by the bind hooks and by equality. No code here assigns them,
   * and equals looks only at whether each one is null.
   */
  private OnModelBoundListener<ItemSummaryEpoxyModel, Holder> bindListener;
  private OnModelUnboundListener<ItemSummaryEpoxyModel, Holder> unbindListener;
  private OnModelVisibilityStateChangedListener<ItemSummaryEpoxyModel, Holder> visibilityStateListener;
  private OnModelVisibilityChangedListener<ItemSummaryEpoxyModel, Holder> visibilityChangedListener;

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    // The bound callback runs before the check so that any change it makes to the model is caught
    // by the check, which fails with the given message.
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Holder holder,
      int position) {
    // Catches changes made between addTo and the first bind, such as a field written after the
    // model was handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public ItemSummaryEpoxyModel setId(long id) {
    // Calls the parent's id directly because this class's id(long) delegates back to setId, so
    // calling it here would loop forever.
    super.id(id);
    return this;
  }

  public ItemSummaryEpoxyModel setIdText(CharSequence sequence) {
    super.id(sequence);
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This must follow super.addTo so that the recorded state is the one the controller holds;
    // both bind checks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemSummaryEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    ItemSummaryEpoxyModel that = (ItemSummaryEpoxyModel) o;
    // Listeners count only by whether they are present. Two models with different non-null
    // listeners still compare equal, so swapping a listener alone does not make Epoxy rebind the
    // row.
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
    if (valueText != null ? !valueText.equals(that.valueText) : that.valueText != null) {
      return false;
    }
    if (keyText != null ? !keyText.equals(that.keyText) : that.keyText != null) {
      return false;
    }
    // clickListener follows the same presence-only rule as the four callbacks above.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if (valueColor != that.valueColor) {
      return false;
    }
    return showDivider == that.showDivider;
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.uum_summary_item;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in the same order as in equals, with each step computing result = 31 *
    // result + part and int overflow wrapping. For example, a present bindListener adds 1 here,
    // and that 1 is multiplied by 31 eight more times by the end.
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (valueText != null ? valueText.hashCode() : 0);
    result = 31 * result + (keyText != null ? keyText.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    // valueColor is added as its raw number, so two colors that differ by 1 change the hash by 1
    // at this step.
    result = 31 * result + valueColor;
    result = 31 * result + (showDivider ? 1 : 0);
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
    // The labels differ from the field names, for example value for valueText and textColor for
    // valueColor. The parent's text is appended after the closing brace.
    return "ItemSummaryModel_{"
        + "value=" + valueText
        + ", key=" + keyText
        + ", listener=" + clickListener
        + ", textColor=" + valueColor
        + ", showDivide=" + showDivider
        + "}"
        + super.toString();
  }
}
