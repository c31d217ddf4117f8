/*
 * An Epoxy list model for a schedule row that adds setters, listener hooks, equality and bind-time
 * checks to ScheduleItemBaseModel. Each setter that changes row data calls onMutation first, so
 * Epoxy can reject changes to a model it has already added to a controller. The builder-interface
 * methods and the set methods do the same work but return different types. equals and hashCode,
 * which Epoxy uses when diffing, compare row data, including the bind and unbind actions, and only
 * whether each listener is set. handlePreBind and handlePostBind check that the model did not
 * change between being added and being bound.
 */
package com.privovio.policy.ui.schedule.list;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.library.epoxy.SwipeItemManager;
import com.privovio.policy.PolicyLayoutIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ScheduleItemModel extends ScheduleItemBaseModel implements GeneratedModel<ScheduleItemBaseModel.Holder>, ScheduleItemModelBuilder {
  /**
   * Notified from handlePostBind after each bind, but only when it is non-null.
   */
  private OnModelBoundListener<ScheduleItemModel, ScheduleItemBaseModel.Holder> bindListener;

  /**
   * Despite its name, this is the listener that unbind notifies.
   */
  private OnModelUnboundListener<ScheduleItemModel, ScheduleItemBaseModel.Holder> attachListener;

  private OnModelVisibilityStateChangedListener<ScheduleItemModel, ScheduleItemBaseModel.Holder> visibilityListener;

  private OnModelVisibilityChangedListener<ScheduleItemModel, ScheduleItemBaseModel.Holder> detachListener;

  @Override
  public ScheduleItemModelBuilder canSwipe(boolean canSwipe) {
    // Delegates to setCanSwipe so the mutation check and the swipe-flag update are in one place.
    setCanSwipe(canSwipe);
    return this;
  }

  public ScheduleItemModel setOnBind(
       Function0<Unit> onBind) {
    this.onMutation();
    // onMutation runs before the field is written, so a model already in a controller fails before
    // its state changes.
    this.bindAction = onBind;
    return this;
  }

  @Override
  public void handlePostBind(
      com.privovio.policy.ui.schedule.list.ScheduleItemBaseModel.Holder dataBindingHolder,
      int position) {
    // The field is read once into a local so the null check and the call use the same listener.
    OnModelBoundListener<ScheduleItemModel, ScheduleItemBaseModel.Holder> listener = bindListener;
    if (listener != null)  {
      listener.onModelBound(this, dataBindingHolder, position);
    }
    // This check runs after the listener, so a listener that mutates the model is caught here,
    // with the bind position in the message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ScheduleItemModel setOnUnbind(
       Function0<Unit> onUnbind) {
    this.onMutation();
    super.setUnbindAction(onUnbind);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, com.privovio.policy.ui.schedule.list.ScheduleItemBaseModel.Holder holder,
      int i) {
    // Catches changes made after addTo but before binding; handlePostBind catches changes made
    // during the bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  public ScheduleItemModel setName(CharSequence name) {
    // setName only sets the Epoxy id from the name; it does not call onMutation and does not set
    // the schedule name, which key does.
    super.id(name);
    return this;
  }

  @Override
  public ScheduleItemModelBuilder name(CharSequence name) {
    super.id(name);
    return this;
  }

  public ScheduleItemModel setItemManager(SwipeItemManager itemManagerImpl) {
    this.onMutation();
    super.setItemManagerImpl(itemManagerImpl);
    return this;
  }

  /**
   * Does the same work as setItemManager but returns the builder interface type for chained calls.
   */
  @Override
  public ScheduleItemModelBuilder itemManager(SwipeItemManager itemManagerImpl) {
    this.onMutation();
    super.setItemManagerImpl(itemManagerImpl);
    return this;
  }

  public ScheduleItemModel setKey(String key) {
    this.onMutation();
    // The key is stored as the schedule name, and toString prints it under the label name.
    super.setScheduleName(key);
    return this;
  }

  @Override
  public ScheduleItemModelBuilder key(String key) {
    this.onMutation();
    super.setScheduleName(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    // super.addTo registers the model with the controller, and addWithDebugValidation then records
    // its state so that later mutations and the bind checks can detect changes.
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  public ScheduleItemModel setCanSwipe(boolean canSwipe) {
    this.onMutation();
    super.setSwipeEnabled(canSwipe);
    return this;
  }

  @Override
  public void unbind(ScheduleItemBaseModel.Holder holder) {
    // The base unbind runs before the listener is notified.
    super.unbind(holder);
    OnModelUnboundListener<ScheduleItemModel, ScheduleItemBaseModel.Holder> listener = attachListener;
    if (listener != null)  {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public ScheduleItemModelBuilder onBind(
       Function0<Unit> onBind) {
    this.onMutation();
    this.bindAction = onBind;
    return this;
  }

  @Override
  public ScheduleItemModelBuilder onUnbind(
       Function0<Unit> onUnbind) {
    this.onMutation();
    super.setUnbindAction(onUnbind);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Listeners are compared by presence only, so two models with different non-null bindListener
    // objects and otherwise equal data compare equal.
    if (o == this) {
      return true;
    }
    if (!(o instanceof ScheduleItemModel)) {
      return false;
    }
    // super.equals compares the base model state, such as the id and layout, before the fields of
    // this class.
    if (!super.equals(o)) {
      return false;
    }
    ScheduleItemModel that = (ScheduleItemModel) o;
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((attachListener == null) != (that.attachListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((detachListener == null) != (that.detachListener == null)) {
      return false;
    }
    // Comparisons here treat two nulls as equal and exactly one null as unequal; for example, both
    // schedule names null counts as a match.
    if (getScheduleName() != null ? !getScheduleName().equals(that.getScheduleName()) : that.getScheduleName() != null) {
      return false;
    }
    if (this.bindAction != null ? !this.bindAction.equals(that.bindAction) : that.bindAction != null) {
      return false;
    }
    if (getUnbindAction() != null ? !getUnbindAction().equals(that.getUnbindAction()) : that.getUnbindAction() != null) {
      return false;
    }
    if (getItemManagerImpl() != null ? !getItemManagerImpl().equals(that.getItemManagerImpl()) : that.getItemManagerImpl() != null) {
      return false;
    }
    // The swipe flag is compared last as a plain boolean.
    return isSwipeEnabled() == that.isSwipeEnabled();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, so equal models hash the same: each listener adds 1 or 0. With every field
    // null and swipe off, each of the nine steps multiplies by 31 and adds 0, giving
    // super.hashCode() times 31 to the ninth power, with int overflow wrapping.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (attachListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (detachListener != null ? 1 : 0);
    result = 31 * result + (getScheduleName() != null ? getScheduleName().hashCode() : 0);
    result = 31 * result + (this.bindAction != null ? this.bindAction.hashCode() : 0);
    result = 31 * result + (getUnbindAction() != null ? getUnbindAction().hashCode() : 0);
    result = 31 * result + (getItemManagerImpl() != null ? getItemManagerImpl().hashCode() : 0);
    result = 31 * result + (isSwipeEnabled() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The label name shows the schedule name set through key, not the value passed to name or
    // setName, which becomes the id.
    return "ScheduleModel_{"  + "name=" + getScheduleName() + ", itemManagerImpl=" + getItemManagerImpl() + ", canSwipe=" + isSwipeEnabled() + "}" + super.toString();
  }

  @Override
  public EpoxyModel id(long id) {
    // Returns this typed as EpoxyModel.
    super.id(id);
    return this;
  }

  @Override
  public ScheduleItemModel id(CharSequence name) {
    // The covariant return type keeps the ScheduleItemModel type for chained calls.
    super.id(name);
    return this;
  }

  @Override
  public ScheduleItemModelBuilder onEditClick(Function0<Unit> onEditClick) {
    this.onMutation();
    // The edit and delete actions are not compared in equals or included in hashCode, so changing
    // only these does not make two models unequal.
    this.editAction = onEditClick;
    return this;
  }

  @Override
  public ScheduleItemModelBuilder onDeleteClick(Function0<Unit> onDeleteClick) {
    this.onMutation();
    this.deleteAction = onDeleteClick;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The row layout Epoxy inflates when no other layout is set on the model.
    return PolicyLayoutIds.policy_schedule_item;
  }

  public ScheduleItemModel setId(long id) {
    super.id(id);
    return this;
  }
}
