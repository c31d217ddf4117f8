/*
 * Epoxy model for one selectable navigation row drawn with the cu_select_nav_item layout, built on
 * ExpandableItemModel. Every state setter calls onMutation before writing, and addTo records the
 * model's hashCode so that handlePreBind and handlePostBind can throw if state changed after
 * adding. The ClickableTextModelBuilder methods route onto these setters: setText sets the id,
 * setTextString the name, setClickAction the click handler and setEnabled the expanded flag.
 * equals and hashCode cover the name, the expanded flag and the click handler, so these decide
 * when Epoxy's diffing rebinds the row.
 */
package com.ui.chooseuser.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ui.chooseuser.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SelectNavItemModel extends ExpandableItemModel
    implements GeneratedModel<ExpandableItemModel.ExpandableItemHolder>,
    ClickableTextModelBuilder {
  /**
   * When non-null it is called after each bind with the model, holder and position; equals and
   * hashCode count only whether it is set.
   */
  private OnModelBoundListener<SelectNavItemModel, ExpandableItemModel.ExpandableItemHolder> boundListener;

  private OnModelUnboundListener<SelectNavItemModel, ExpandableItemModel.ExpandableItemHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<SelectNavItemModel, ExpandableItemModel.ExpandableItemHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<SelectNavItemModel, ExpandableItemModel.ExpandableItemHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the current hashCode once the model is in the controller; the later validate calls
    // compare against this value and throw if a setter changed state afterwards.
    addWithDebugValidation(controller);
  }

  public SelectNavItemModel setCheckedFlag(boolean checked) {
    // Epoxy's onMutation throws once the model has been added to a controller, so state must be
    // set before addTo; the checked flag is kept as the base class's expanded state.
    onMutation();
    super.setExpanded(checked);
    return this;
  }

  public SelectNavItemModel setOnClickListener2(Function0<Unit> onClick) {
    onMutation();
    this.clickListener = onClick;
    return this;
  }

  @Override
  protected ExpandableItemModel.ExpandableItemHolder createNewHolder() {
    return new ExpandableItemModel.ExpandableItemHolder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      ExpandableItemModel.ExpandableItemHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public void handlePostBind(ExpandableItemModel.ExpandableItemHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public SelectNavItemModel setId(long v) {
    // Calls the base id directly: id(long) below routes here, so going through the override would
    // loop back forever.
    super.id(v);
    return this;
  }

  public SelectNavItemModel setIdText(CharSequence idText) {
    super.id(idText);
    return this;
  }

  public SelectNavItemModel setName(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  @Override
  public void unbind(ExpandableItemModel.ExpandableItemHolder object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public ClickableTextModelBuilder setText(CharSequence text) {
    // The text argument becomes the model id rather than shown text; the displayed name comes from
    // setTextString.
    setIdText(text);
    return this;
  }

  @Override
  public ClickableTextModelBuilder setTextString(String textString) {
    setName(textString);
    return this;
  }

  @Override
  public ClickableTextModelBuilder setClickAction(Function0<Unit> onClick) {
    setOnClickListener2(onClick);
    return this;
  }

  @Override
  public ClickableTextModelBuilder setEnabled(boolean checked) {
    setCheckedFlag(checked);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;

    if (!(o instanceof SelectNavItemModel)) return false;
    if (!super.equals(o)) return false;
    SelectNavItemModel that = (SelectNavItemModel) o;
    // Listeners are compared by presence only, so two models holding different non-null bound
    // listeners still count as equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    // name and clickListener use equals, so passing a new lambda instance as the click handler
    // makes the models unequal and causes a rebind.
    if (name != null ? !name.equals(that.name) : that.name != null)  {
      return false; }
    if (  isExpanded() != that.isExpanded())  {
      return false; }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null)  {
      return false; }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.cu_select_nav_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term multiplies the running result by 31 and adds; e.g. with super hash 7 and a bound
    // listener set, this step gives 31*7+1 = 218. Overflow wraps silently, and only equal hashes
    // matter here.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31*result +(isExpanded()?1:0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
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
    return "SelectNavModel_{"
        + "name=" + name
        + ", checked=" + isExpanded()
        +"}"
        + super.toString();
  }
}
