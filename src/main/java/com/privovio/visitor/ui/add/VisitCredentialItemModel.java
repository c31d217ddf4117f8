/*
 * Epoxy model that holds a credential row's icon, name, selection flags and two callbacks, and
 * pushes them onto a VisitCredentialItemView. Each setter calls onMutation before storing its
 * value, so Epoxy can refuse edits once the model belongs to a controller. addTo then requires
 * that a name was given. On rebinding, the two-argument bind pushes only what changed, and unbind
 * drops the callbacks from the view. equals and hashCode cover every bound field because Epoxy
 * uses them both to diff rows and to detect a model changed after it was added.
 */
package com.privovio.visitor.ui.add;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class VisitCredentialItemModel extends EpoxyModel<VisitCredentialItemView>
    implements GeneratedModel<VisitCredentialItemView>, VisitCredentialItemModelBuilder {
  /**
   * Index 4 records that setName was called, and addTo throws if it is still clear.
   */
  private final BitSet assignedFlags = new BitSet(7);
  /**
   * The lifecycle listeners count only as set or unset in equals and hashCode. The bound listener
   * is called in handlePostBind and the unbound one in unbind.
   */
  private OnModelBoundListener<VisitCredentialItemModel, VisitCredentialItemView> boundListener;
  private OnModelUnboundListener<VisitCredentialItemModel, VisitCredentialItemView> unboundListener;
  private OnModelVisibilityChangedListener<VisitCredentialItemModel, VisitCredentialItemView> visibilityChangedListener;
  private OnModelVisibilityStateChangedListener<VisitCredentialItemModel, VisitCredentialItemView> visibilityStateChangedListener;

  private int icon_Int = 0;

  private boolean showCheck_Boolean = false;

  private boolean isChecked_Boolean = false;

  private boolean isEnabled_Boolean = false;

  /**
   * Turned into a string only at bind time, using the view's Context.
   */
  private StringAttributeData name_StringAttributeData = new StringAttributeData();

  /**
   * Callbacks default to null and bind passes them through as they are, so the view receives null
   * when none was set.
   */
  private Function0<Unit> onDeleteClick_Function0 = null;

  private Function1<? super Boolean, Unit> onCheckedChange_Function1 = null;

  @Override
  public void bind(VisitCredentialItemView object) {
    super.bind(object);
    object.setIcon(icon_Int);
    object.setName(name_StringAttributeData.toString(object.getContext()));
    object.setOnItemClick(onDeleteClick_Function0);
    object.setSelectable(showCheck_Boolean);
    object.setItemEnabled(isEnabled_Boolean);
    object.setChecked(isChecked_Boolean);
    object.setOnCheckedListener(onCheckedChange_Function1);
  }

  // Pushes only the props that differ from the previously bound model.
  @Override
  public void bind(VisitCredentialItemView object, EpoxyModel<?> previousModel) {
    // A previous model of another type gives no baseline to diff against, so every prop is pushed.
    if (!(previousModel instanceof VisitCredentialItemModel)) {
      bind(object);
      return;
    }
    VisitCredentialItemModel that = (VisitCredentialItemModel) previousModel;
    // super.bind still runs on the diff path, just as it does in the full bind.
    super.bind(object);

    if (icon_Int != that.icon_Int) {
      object.setIcon(icon_Int);
    }
    if (name_StringAttributeData != null ? !name_StringAttributeData.equals(that.name_StringAttributeData) : that.name_StringAttributeData != null) {
      object.setName(name_StringAttributeData.toString(object.getContext()));
    }
    // Callbacks are compared only by whether they are set, matching equals and hashCode. So they
    // are re-pushed only when one side is null and the other is not.
    if ((onDeleteClick_Function0 == null) != (that.onDeleteClick_Function0 == null)) {
      object.setOnItemClick(onDeleteClick_Function0);
    }
    if (showCheck_Boolean != that.showCheck_Boolean) {
      object.setSelectable(showCheck_Boolean);
    }
    if (isEnabled_Boolean != that.isEnabled_Boolean) {
      object.setItemEnabled(isEnabled_Boolean);
    }
    if (isChecked_Boolean != that.isChecked_Boolean) {
      object.setChecked(isChecked_Boolean);
    }
    if ((onCheckedChange_Function1 == null) != (that.onCheckedChange_Function1 == null)) {
      object.setOnCheckedListener(onCheckedChange_Function1);
    }
  }

  @Override
  public void handlePostBind(VisitCredentialItemView object, int position) {
    OnModelBoundListener<VisitCredentialItemModel, VisitCredentialItemView> listener = boundListener;
    if(listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, VisitCredentialItemView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public VisitCredentialItemModel setIcon(int icon) {
    this.onMutation();
    icon_Int = icon;
    return this;
  }

  @Override
  public VisitCredentialItemModel setShowCheckState(boolean showCheck) {
    this.onMutation();
    showCheck_Boolean = showCheck;
    return this;
  }

  @Override
  public VisitCredentialItemModel setChecked(boolean checked) {
    this.onMutation();
    isChecked_Boolean = checked;
    return this;
  }

  @Override
  public VisitCredentialItemModel setEnabled(boolean enabled) {
    this.onMutation();
    isEnabled_Boolean = enabled;
    return this;
  }

  @Override
  public VisitCredentialItemModel setName(CharSequence name) {
    this.onMutation();
    assignedFlags.set(4);
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    name_StringAttributeData.setValue(name);
    return this;
  }

  @Override
  public VisitCredentialItemModel setOnDeleteClick(Function0<Unit> onDeleteClick) {
    this.onMutation();
    onDeleteClick_Function0 = onDeleteClick;
    return this;
  }

  @Override
  public VisitCredentialItemModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void unbind(VisitCredentialItemView object) {
    super.unbind(object);
    OnModelUnboundListener<VisitCredentialItemModel, VisitCredentialItemView> listener = unboundListener;
    if(listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setOnItemClick(null);
    object.setOnCheckedListener(null);
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
    if (!assignedFlags.get(4)) {
      throw new IllegalStateException("A value is required for setName");
    }
  }

  @Override
  protected int getDefaultLayout() {
    return com.privovio.visitor.LayoutRes.visitor_detail_credential_item;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof VisitCredentialItemModel)) return false;
    if (!super.equals(o)) return false;

    VisitCredentialItemModel that = (VisitCredentialItemModel) o;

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
    if (icon_Int != that.icon_Int) {
      return false;
    }
    if (showCheck_Boolean != that.showCheck_Boolean) {
      return false;
    }
    if (isChecked_Boolean != that.isChecked_Boolean) {
      return false;
    }
    if (isEnabled_Boolean != that.isEnabled_Boolean) {
      return false;
    }
    if (name_StringAttributeData != null ? !name_StringAttributeData.equals(that.name_StringAttributeData) : that.name_StringAttributeData != null) {
      return false;
    }
    if ((onDeleteClick_Function0 == null) != (that.onDeleteClick_Function0 == null)) {
      return false;
    }
    if ((onCheckedChange_Function1 == null) != (that.onCheckedChange_Function1 == null)) {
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
    result = 31 * result + icon_Int;
    result = 31 * result + (showCheck_Boolean ? 1 : 0);
    result = 31 * result + (isChecked_Boolean ? 1 : 0);
    result = 31 * result + (isEnabled_Boolean ? 1 : 0);
    result = 31 * result + (name_StringAttributeData != null ? name_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onDeleteClick_Function0 != null ? 1 : 0);
    result = 31 * result + (onCheckedChange_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VisitCredentialItemViewModel_{" +
        "icon_Int=" + icon_Int +
        ", showCheck_Boolean=" + showCheck_Boolean +
        ", isChecked_Boolean=" + isChecked_Boolean +
        ", isEnabled_Boolean=" + isEnabled_Boolean +
        ", name_StringAttributeData=" + name_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Returns this concrete type so a chain of calls keeps access to this model's setters.
   */
  @Override
  public VisitCredentialItemModel id(long id) {
    super.id(id);
    return this;
  }
}
