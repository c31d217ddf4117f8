/*
 * Epoxy model for a visit-reason row built on VisitorSelectModel. Its setters write into the
 * parent's icon, name, checkbox flag and click callback, and it creates the VisitorSelectHolder
 * that holds the row's views. Every setter calls onMutation first so Epoxy can refuse edits once
 * the model is in a controller. Binding is inherited; this class adds listener calls and hash
 * checks around it. equals and hashCode include the inherited state, so Epoxy's diffing and those
 * checks see every change.
 */
package com.privovio.visitor.ui.add;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class VisitReasonItemModel extends VisitorSelectModel implements
    GeneratedModel<VisitorSelectModel.VisitorSelectHolder>, VisitReasonItemModelBuilder {
  /**
   * Optional lifecycle listeners that count only as set or unset in equals and hashCode.
   */
  private OnModelBoundListener<VisitReasonItemModel, VisitorSelectModel.VisitorSelectHolder> boundListener;
  private OnModelUnboundListener<VisitReasonItemModel, VisitorSelectModel.VisitorSelectHolder> unboundListener;
  private OnModelVisibilityChangedListener<VisitReasonItemModel, VisitorSelectModel.VisitorSelectHolder> visibilityChangedListener;
  private OnModelVisibilityStateChangedListener<VisitReasonItemModel, VisitorSelectModel.VisitorSelectHolder> visibilityStateChangedListener;

  @Override
  public void handlePostBind(VisitorSelectModel.VisitorSelectHolder object, int position) {
    OnModelBoundListener<VisitReasonItemModel, VisitorSelectModel.VisitorSelectHolder> listener = boundListener;
    if(listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, VisitorSelectModel.VisitorSelectHolder object, int position) {
    // Uses the same hash check to report edits made after addTo and before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public VisitReasonItemModel setIcon(int icon) {
    this.onMutation();
    super.setIconResId(icon);
    return this;
  }

  @Override
  public VisitReasonItemModel setChecked(boolean checked) {
    this.onMutation();
    this.showCheckbox = checked;
    return this;
  }

  @Override
  public VisitReasonItemModel setDeleteClick(Function0<Unit> deleteClick) {
    this.onMutation();
    super.setClickCallback(deleteClick);
    return this;
  }

  @Override
  public VisitReasonItemModel setName(CharSequence name) {
    this.onMutation();
    this.name = name;
    return this;
  }

  @Override
  public VisitReasonItemModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void unbind(VisitorSelectModel.VisitorSelectHolder object) {
    super.unbind(object);
    OnModelUnboundListener<VisitReasonItemModel, VisitorSelectModel.VisitorSelectHolder> listener = unboundListener;
    if(listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  protected VisitorSelectModel.VisitorSelectHolder createNewHolder() {
    return new VisitorSelectModel.VisitorSelectHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return com.privovio.visitor.LayoutRes.visitor_detail_reason_item;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof VisitReasonItemModel)) return false;
    if (!super.equals(o)) return false;

    VisitReasonItemModel that = (VisitReasonItemModel) o;

    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (getIconResId() != that.getIconResId()) {
      return false;
    }
    if (showCheckbox != that.showCheckbox) {
      return false;
    }
    if (getClickCallback() != null ? !getClickCallback().equals(that.getClickCallback()) : that.getClickCallback() != null) {
      return false;
    }
    if (getCheckedChangeListener() != null ? !getCheckedChangeListener().equals(that.getCheckedChangeListener()) : that.getCheckedChangeListener() != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + getIconResId();
    result = 31 * result + (showCheckbox ? 1 : 0);
    result = 31 * result + (getClickCallback() != null ? getClickCallback().hashCode() : 0);
    result = 31 * result + (getCheckedChangeListener() != null ? getCheckedChangeListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VisitReasonItemModel_{" +
        "name=" + name +
        ", iconRes=" + getIconResId() +
        ", isChecked=" + showCheckbox +
        "}" + super.toString();
  }

  @Override
  public VisitReasonItemModel id(long id) {
    super.id(id);
    return this;
  }
}
