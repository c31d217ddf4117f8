/*
 * Epoxy model for a full-width row showing a label and an add button, backed by an
 * AddFilterItemView built in code rather than inflated from a layout. The label key is required:
 * key() records it in a bit set, and addTo throws if that bit is unset. The click listener is
 * optional and starts as null. bind pushes both values to the view, the two-argument bind pushes
 * only the values that differ from the previous model, and unbind clears the view's listener.
 * After binding, handlePostBind also asks the view to apply its add listener.
 */
package com.ui.systemlog.ui.filter.event;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class AddFilterButtonModel extends EpoxyModel<AddFilterItemView> implements GeneratedModel<AddFilterItemView>, AddFilterItemViewModelBuilder {
  private OnModelBoundListener<AddFilterButtonModel, AddFilterItemView> onModelBoundListener_Epoxy;
  private OnModelUnboundListener<AddFilterButtonModel, AddFilterItemView> onModelUnboundListener_Epoxy;
  private OnModelVisibilityStateChangedListener<AddFilterButtonModel, AddFilterItemView> onModelVisibilityStateChangedListener_Epoxy;
  private OnModelVisibilityChangedListener<AddFilterButtonModel, AddFilterItemView> onModelVisibilityChangedListener_Epoxy;
  // bit 0 marks that the required key has been set
  private final BitSet requiredFieldsSet = new BitSet(2);

  /**
   * Label text shown on the view; it must be set through key() before addTo.
   */
  private String key;
  private View.OnClickListener addListener = null;


  /**
   * Assigns after onMutation; only whether the listener is null affects equals and hashCode.
   */
  public AddFilterButtonModel addListener(View.OnClickListener addListener) {
    this.onMutation();
    this.addListener = addListener;
    return this;
  }


  @Override
  public void bind(AddFilterItemView view) {
    super.bind(view);
    view.setAddListener(addListener);
    view.setLabel(key);
  }

  @Override
  public void bind(AddFilterItemView view, EpoxyModel previousModel) {
    if (!(previousModel instanceof AddFilterButtonModel)) {
      bind(view);
      return;
    }
    AddFilterButtonModel that = (AddFilterButtonModel) previousModel;
    super.bind(view);
    if ((addListener == null) != (that.addListener == null)) {
      view.setAddListener(addListener);
    }
    if (key != null ? !key.equals(that.key) : that.key != null) {
      view.setLabel(key);
    }
  }

  @Override
  protected AddFilterItemView buildView(ViewGroup parent) {
    AddFilterItemView v = new AddFilterItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(AddFilterItemView view, int position) {
    if (onModelBoundListener_Epoxy != null) {
      onModelBoundListener_Epoxy.onModelBound(this, view, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    view.applyAddListener();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder parent, AddFilterItemView view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public AddFilterButtonModel setId(long id) {
    super.id(id);
    return this;
  }

  public AddFilterButtonModel setIdText(CharSequence idText) {
    super.id(idText);
    return this;
  }

  /**
   * Rejects null with IllegalArgumentException before touching any state; on success it sets bit
   * 0, so the requirement check in addTo passes.
   */
  public AddFilterButtonModel key(String key) {
    if (key == null) {
      throw new IllegalArgumentException("key cannot be null");
    }
    this.requiredFieldsSet.set(0);
    this.onMutation();
    this.key = key;
    return this;
  }

  @Override
  public void unbind(AddFilterItemView view) {
    super.unbind(view);
    if (onModelUnboundListener_Epoxy != null) {
      onModelUnboundListener_Epoxy.onModelUnbound(this, view);
    }
    view.setAddListener(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }


  @Override
  public AddFilterItemViewModelBuilder setId(CharSequence key) {
    setIdText(key);
    return this;
  }


  @Override
  public void addTo(EpoxyController controller) {
    // The model is added and registered for debug validation before the key check runs; a model
    // with no key then fails with IllegalStateException.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!requiredFieldsSet.get(0)) {
      throw new IllegalStateException("A value is required for key");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || !(o instanceof AddFilterButtonModel)) return false;
    if (!super.equals(o)) return false;
    AddFilterButtonModel that = (AddFilterButtonModel) o;
    if ((onModelBoundListener_Epoxy == null) != (that.onModelBoundListener_Epoxy == null)) {
      return false;
    }
    if ((onModelUnboundListener_Epoxy == null) != (that.onModelUnboundListener_Epoxy == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_Epoxy == null) != (that.onModelVisibilityStateChangedListener_Epoxy == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_Epoxy == null) != (that.onModelVisibilityChangedListener_Epoxy == null)) {
      return false;
    }
    if (key != null ? !key.equals(that.key) : that.key != null) {
      return false;
    }
    if ((addListener == null) != (that.addListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (key != null ? key.hashCode() : 0);
    result = 31 * result + (addListener != null ? 1 : 0);
    return result;
  }

  @Override
  public AddFilterItemViewModelBuilder setAddListener(View.OnClickListener listener) {
    addListener(listener);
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
  public AddFilterItemViewModelBuilder setKey(String key) {
    key(key);
    return this;
  }

  @Override
  public String toString() {
    // Reports the key and the add listener before the superclass string.
    return "AddFilterItemViewModel_{" +
        "key_String=" + key +
        ", addListener_OnClickListener=" + addListener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
