/*
 * A swipeable list row model for one holiday group that holds the group, a click listener, a
 * delete listener, a swipe item manager and a swipe-enabled flag. Values arrive through chained
 * setters that call onMutation first, or through the builder-interface methods that delegate to
 * them. equals and hashCode cover all five values plus whether each lifecycle listener is set. The
 * bind hooks compare that state with what addTo recorded, so every setter belongs before the model
 * is added.
 */
package com.privovio.policy.ui.holidaygroup.list;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.permission.HolidayGroup;
import com.privovio.library.epoxy.SwipeItemManager;
import com.privovio.policy.PolicyLayoutIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HolidayGroupModel extends HolidayGroupItemModel implements GeneratedModel<HolidayGroupItemModel.HolidayGroupItemHolder>, HolidayGroupListModelBuilder {
  /**
   * Lifecycle listeners; only whether each one is set counts in equals and hashCode.
   */
  private OnModelBoundListener<HolidayGroupModel, HolidayGroupItemHolder> boundListener;

  private OnModelUnboundListener<HolidayGroupModel, HolidayGroupItemHolder> unboundListener;

  private OnModelVisibilityChangedListener<HolidayGroupModel, HolidayGroupItemHolder> visibilityChangedListener;

  private OnModelVisibilityStateChangedListener<HolidayGroupModel, HolidayGroupItemHolder> visibilityStateChangedListener;

  /**
   * Builder name for checked(); the boolean ends up as the swipe-enabled flag.
   */
  @Override
  public HolidayGroupListModelBuilder setChecked(boolean canSwipe) {
    checked(canSwipe);
    return this;
  }

  /**
   * Stores the flag through setSwipeEnabled, so getSwipeEnabled() is what equals, hashCode and
   * toString read back.
   */
  public HolidayGroupModel checked(boolean canSwipe) {
    onMutation();
    super.setSwipeEnabled(canSwipe);
    return this;
  }

  public HolidayGroupModel clickListener(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  protected HolidayGroupItemHolder createNewHolder() {
    return new HolidayGroupItemHolder();
  }

  /**
   * The swipe listener is kept in deleteListener, which equals and hashCode compare under that
   * name.
   */
  public HolidayGroupModel swipeListener(Function0<Unit> swipeListener) {
    onMutation();
    this.deleteListener = swipeListener;
    return this;
  }

  @Override
  public void handlePostBind(HolidayGroupItemHolder holder, int position) {
    OnModelBoundListener<HolidayGroupModel, HolidayGroupItemHolder> boundListenerLocal = boundListener;
    if (boundListenerLocal != null) {
      boundListenerLocal.onModelBound(this, holder, position);
    }
    // Checked after the bound listener runs, so changes made inside the listener are also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, HolidayGroupItemHolder holder, int position) {
    // Fails if any setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public HolidayGroupModel holidayGroup(HolidayGroup holidayGroup) {
    onMutation();
    this.holidayGroup = holidayGroup;
    return this;
  }

  /**
   * Goes to super.id so that the id(long) override, which delegates here, does not call itself.
   */
  public HolidayGroupModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * The text becomes the model id through the base id(CharSequence); no display field is set.
   */
  public HolidayGroupModel nameText(CharSequence nameText) {
    super.id(nameText);
    return this;
  }

  /**
   * The manager takes part in equals, so two rows with different manager instances count as
   * changed unless the manager's own equals says otherwise.
   */
  public HolidayGroupModel itemManager(SwipeItemManager itemManager) {
    onMutation();
    this.itemManager = itemManager;
    return this;
  }

  @Override
  public void unbind(HolidayGroupItemHolder holder) {
    super.unbind(holder);
    // Copied to a local so the null check and the call use one reference.
    OnModelUnboundListener<HolidayGroupModel, HolidayGroupItemHolder> unboundListenerLocal = unboundListener;
    if (unboundListenerLocal != null) {
      unboundListenerLocal.onModelUnbound(this, holder);
    }
  }

  @Override
  public HolidayGroupListModelBuilder setNameText(CharSequence nameText) {
    nameText(nameText);
    return this;
  }

  @Override
  public HolidayGroupListModelBuilder setItemManager(SwipeItemManager itemManager) {
    itemManager(itemManager);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model to the controller, then records the state the bind hooks check against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public HolidayGroupListModelBuilder setClickListener(Function0 clickListener) {
    clickListener(clickListener);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HolidayGroupModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HolidayGroupModel that = (HolidayGroupModel) o;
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
    // Each object field compares null-safely: two nulls are equal and a single null is not. A
    // lambda without its own equals matches only itself.
    if (holidayGroup != null ? !holidayGroup.equals(that.holidayGroup) : that.holidayGroup != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (deleteListener != null ? !deleteListener.equals(that.deleteListener) : that.deleteListener != null) {
      return false;
    }
    if (itemManager != null ? !itemManager.equals(that.itemManager) : that.itemManager != null) {
      return false;
    }
    if (getSwipeEnabled() != that.getSwipeEnabled()) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return PolicyLayoutIds.policy_holiday_group_item;
  }

  @Override
  public int hashCode() {
    // Uses the same 31-multiplier fold over the fields that equals checks. For example, a base
    // hash of 2 with no listeners set gives 2*31 = 62, then 62*31 = 1922 after the next step.
    // Covering every compared field lets the bind-time checks notice any change.
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (holidayGroup != null ? holidayGroup.hashCode() : 0);
    _result = 31 * _result + (clickListener != null ? clickListener.hashCode() : 0);
    _result = 31 * _result + (deleteListener != null ? deleteListener.hashCode() : 0);
    _result = 31 * _result + (itemManager != null ? itemManager.hashCode() : 0);
    _result = 31 * _result + (getSwipeEnabled() ? 1 : 0);
    return _result;
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public HolidayGroupListModelBuilder setHolidayGroup(HolidayGroup holidayGroup) {
    holidayGroup(holidayGroup);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence nameText) {
    nameText(nameText);
    return this;
  }

  @Override
  public HolidayGroupListModelBuilder setSwipeListener(Function0 swipeListener) {
    swipeListener(swipeListener);
    return this;
  }

  @Override
  public String toString() {
    // Shows the group, the manager and the swipe flag under the labels itemManagerImpl and
    // canSwipe, and leaves out all listeners.
    return "HolidayGroupModel_{"
        + "holidayGroup=" + holidayGroup
        + ", itemManagerImpl=" + itemManager
        + ", canSwipe=" + getSwipeEnabled()
        + "}"
        + super.toString();
  }
}
