/*
 * Epoxy model for the bottom section of a visitor detail list. It holds one Visitor and pushes it
 * into a VisitorDetailBottomView when bound. The visitor is required: setVisitor rejects null and
 * sets bit 0 of assignedFields, and addTo throws if that bit was never set. When a view that last
 * showed another model of this type is rebound, the visitor is pushed again only if it changed,
 * and the row spans the full width of a grid.
 */
package com.privovio.visitor.ui.detail;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.data.models.visitor.Visitor;
import com.privovio.visitor.R;

import java.util.BitSet;

public class VisitorDetailBottomModel extends EpoxyModel<VisitorDetailBottomView> implements GeneratedModel<VisitorDetailBottomView>, VisitorDetailModelBuilder {
  /**
   * Records which required values have been set. Bit 0 stands for the visitor and is read in
   * addTo.
   */
  private final BitSet assignedFields = new BitSet(1);

  private OnModelBoundListener<VisitorDetailBottomModel, VisitorDetailBottomView> boundListener;

  private OnModelUnboundListener<VisitorDetailBottomModel, VisitorDetailBottomView> unboundListener;

  private OnModelVisibilityChangedListener<VisitorDetailBottomModel, VisitorDetailBottomView> visibilityChangedListener;

  private OnModelVisibilityStateChangedListener<VisitorDetailBottomModel, VisitorDetailBottomView> visibilityStateChangedListener;

  /**
   * Stays null until setVisitor is called, and setVisitor never stores null.
   */
  private Visitor visitor;

  public VisitorDetailBottomModel() {
  }

  @Override
  public void bind(VisitorDetailBottomView object) {
    super.bind(object);
    object.setVisitor(visitor);
  }

  @Override
  public void bind(VisitorDetailBottomView object, EpoxyModel model) {
    if (!(model instanceof VisitorDetailBottomModel)) {
      bind(object);
      return;
    }
    VisitorDetailBottomModel that = (VisitorDetailBottomModel) model;
    super.bind(object);
    if (visitor != null ? !visitor.equals(that.visitor) : that.visitor != null) {
      object.setVisitor(visitor);
    }
  }

  @Override
  public void handlePostBind(VisitorDetailBottomView holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, VisitorDetailBottomView holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public VisitorDetailBottomModel idLong(long id) {
    super.id(id);
    return this;
  }

  public VisitorDetailBottomModel idString(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(VisitorDetailBottomView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  public VisitorDetailBottomModel setVisitor(Visitor visitor) {
    // The null check comes before any state change, so a rejected call leaves assignedFields and
    // the stored visitor as they were.
    if (visitor == null) {
      throw new IllegalArgumentException("visitor cannot be null");
    }
    this.assignedFields.set(0);
    onMutation();
    this.visitor = visitor;
    return this;
  }

  @Override
  public VisitorDetailBottomModel id(CharSequence id) {
    idString(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Throws IllegalStateException when setVisitor was never called. The check runs after
    // super.addTo and the debug validation.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFields.get(0)) {
      throw new IllegalStateException("A value is required for setVisitor");
    }
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof VisitorDetailBottomModel)) {
      return false;
    }
    if (!super.equals(object)) {
      return false;
    }
    VisitorDetailBottomModel that = (VisitorDetailBottomModel) object;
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
    if (visitor != null ? !visitor.equals(that.visitor) : that.visitor != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.visitor_detail_bottom_item;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal models hash equally; a null visitor adds 0 at its
    // step.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visitor != null ? visitor.hashCode() : 0);
    return result;
  }

  @Override
  public VisitorDetailModelBuilder visitor(Visitor visitor) {
    setVisitor(visitor);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    idLong(id);
    return this;
  }

  @Override
  public String toString() {
    // Shows the visitor and then the base model's string; listeners are left out.
    return "VisitorDetailBottomViewModel_{"
        + "visitor_Visitor=" + visitor
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
