/*
 * Epoxy row model inflated from user_detail_location_item, holding a name, an optional icon
 * resource, a check flag and a click action. Every setter calls onMutation before writing, so
 * Epoxy can reject edits made after the model was added to a controller, and the builder-interface
 * methods forward to those setters. addTo ties the model to its controller, and the pre-bind and
 * post-bind hooks check that its state has not changed since. equals and hashCode decide whether
 * Epoxy treats a row as changed; they compare the content fields and only the presence of each
 * listener.
 */
package com.privovio.user.ui.detail.dialog;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.user.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LocationItemModel extends ChooseItemModel
    implements GeneratedModel<ChooseItemModel.ChooseItemHolder>, LocationItemModelBuilder {
  /**
   * Called after each bind with the model, holder and position; equals and hashCode look only at
   * whether it is set, not at which listener it is.
   */
  private OnModelBoundListener<LocationItemModel, ChooseItemHolder> boundListener;

  private OnModelUnboundListener<LocationItemModel, ChooseItemHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<LocationItemModel, ChooseItemHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<LocationItemModel, ChooseItemHolder> visibilityChangedListener;

  /**
   * Goes through setOnClick so the mutation check still runs before the action is stored.
   */
  @Override
  public LocationItemModelBuilder onClick(Function0<Unit> onClickAction) {
    setOnClick(onClickAction);
    return this;
  }

  @Override
  protected ChooseItemHolder createNewHolder() {
    return new ChooseItemHolder();
  }

  @Override
  public void handlePostBind(ChooseItemHolder holder, int position) {
    // The listener runs before the state check, so a listener that changes this model during the
    // bind is caught by that check.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder diffInfo, ChooseItemHolder holder,
      int position) {
    // Only the position reaches the check, which compares the model with the state it had when
    // addTo ran.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The icon is stored through the parent's setIconRes rather than by a direct field write; a null
   * Integer is accepted and equals treats two nulls as matching.
   */
  public LocationItemModel setIcon(Integer iconRes) {
    this.onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  /**
   * Overridden to return this subtype, so id calls can be chained with the setters below; the same
   * holds for the CharSequence overload.
   */
  public LocationItemModel id(long id) {
    super.id(id);
    return this;
  }

  public LocationItemModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Stores into showCheck, which toString reports under the label isChecked.
   */
  public LocationItemModel setChecked(boolean checked) {
    onMutation();
    this.showCheck = checked;
    return this;
  }

  public LocationItemModel setOnClick(
      Function0<Unit> onClickAction) {
    onMutation();
    super.setClickAction(onClickAction);
    return this;
  }

  /**
   * The CharSequence is kept as given; equals compares it with name.equals, so a String and a
   * StringBuilder with the same text count as different.
   */
  public LocationItemModel setName(CharSequence name) {
    onMutation();
    this.name = name;
    return this;
  }

  @Override
  public void unbind(ChooseItemHolder object) {
    // The parent unbind runs first, and the listener is notified only after it has finished.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.user_detail_location_item;
  }

  @Override
  public LocationItemModelBuilder title(CharSequence title) {
    id(title);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo adds the model first, and addWithDebugValidation then ties it to the controller
    // so that the bind-time checks have a reference state.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LocationItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LocationItemModel that = (LocationItemModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (getIconRes() != null ? !getIconRes().equals(that.getIconRes()) : that.getIconRes() != null) {
      return false;
    }
    if ((showCheck != that.showCheck)) {
      return false;
    }
    if (getClickAction() != null ? !getClickAction().equals(that.getClickAction()) : that.getClickAction() != null) {
      return false;
    }
    if (getCheckedChangeListener() != null ? !getCheckedChangeListener().equals(that.getCheckedChangeListener()) : that.getCheckedChangeListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field, so equal models hash alike. Each term is folded in as 31 *
    // result + term; showCheck is the seventh of nine terms, so flipping it alone shifts the hash
    // by 31 * 31 = 961, even after int overflow wraps.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (getIconRes() != null ? getIconRes().hashCode() : 0);
    result = 31 * result + (showCheck ? 1 : 0);
    result = 31 * result + (getClickAction() != null ? getClickAction().hashCode() : 0);
    result = 31 * result + (getCheckedChangeListener() != null ? getCheckedChangeListener().hashCode() : 0);
    return result;
  }

  @Override
  public LocationItemModelBuilder iconRes(Integer iconRes) {
    // Routes through setIcon so the mutation check runs before the write.
    setIcon(iconRes);
    return this;
  }

  @Override
  public String toString() {
    // Shows the name, icon and check state, then appends the parent's string; listeners and the
    // click action are left out.
    return "LocationItemModel_{"
        + "name=" + name
        + ", iconRes=" + getIconRes()
        + ", isChecked=" + showCheck
        + "}"
        + super.toString();
  }

  @Override
  public LocationItemModelBuilder name(CharSequence name) {
    setName(name);
    return this;
  }

  @Override
  public LocationItemModelBuilder checked(boolean checked) {
    setChecked(checked);
    return this;
  }
}
