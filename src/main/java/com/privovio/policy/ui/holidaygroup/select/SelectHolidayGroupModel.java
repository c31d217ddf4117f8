/*
 * A checkable row model for the holiday-group select list that holds a title, a checked flag and a
 * checked-change listener, all kept in the superclass through its setters. Chained setters call
 * onMutation first, and the builder-interface methods and id overrides delegate to them. equals
 * and hashCode read the values back through getters, plus whether each lifecycle listener is set.
 * The bind hooks compare that state with what addTo recorded, so the setters belong before the
 * model is added.
 */
package com.privovio.policy.ui.holidaygroup.select;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.policy.PolicyLayoutIds;

public class SelectHolidayGroupModel extends HolidayGroupSelectItemModel implements GeneratedModel<HolidayGroupSelectItemModel.HolidayGroupSelectItemHolder>, HolidayGroupSelectModelBuilder {
  /**
   * Lifecycle listeners; equals and hashCode consider only whether each one is set.
   */
  private OnModelBoundListener<SelectHolidayGroupModel, HolidayGroupSelectItemHolder> boundListener;

  private OnModelUnboundListener<SelectHolidayGroupModel, HolidayGroupSelectItemHolder> unboundListener;

  private OnModelVisibilityChangedListener<SelectHolidayGroupModel, HolidayGroupSelectItemHolder> visibilityChangedListener;

  private OnModelVisibilityStateChangedListener<SelectHolidayGroupModel, HolidayGroupSelectItemHolder> visibilityStateChangedListener;

  public SelectHolidayGroupModel checked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  /**
   * Stored through setCheckedListener; getCheckedListener() then feeds equals, hashCode and
   * toString, so a listener without its own equals makes each rebuilt model differ.
   */
  public SelectHolidayGroupModel checkedChangeListener(
      HolidayGroupSelectItemModel.CheckedChangeListener checkedChangeListener) {
    onMutation();
    super.setCheckedListener(checkedChangeListener);
    return this;
  }

  @Override
  protected HolidayGroupSelectItemHolder createNewHolder() {
    return new HolidayGroupSelectItemHolder();
  }

  @Override
  public void handlePostBind(HolidayGroupSelectItemHolder holder, int position) {
    OnModelBoundListener<SelectHolidayGroupModel, HolidayGroupSelectItemHolder> boundListenerLocal = boundListener;
    if (boundListenerLocal != null) {
      boundListenerLocal.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so changes made by the listener are also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, HolidayGroupSelectItemHolder holder, int position) {
    // Fails if a setter ran after addTo recorded the state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Uses super.id so the id(long) override, which delegates here, cannot recurse.
   */
  public SelectHolidayGroupModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * Turns the text into the model id through the base id(CharSequence), not into the title.
   */
  public SelectHolidayGroupModel nameText(CharSequence nameText) {
    super.id(nameText);
    return this;
  }

  /**
   * The name is stored as the superclass title, which equals compares through getTitle().
   */
  public SelectHolidayGroupModel name(String name) {
    onMutation();
    super.setTitle(name);
    return this;
  }

  @Override
  public void unbind(HolidayGroupSelectItemHolder holder) {
    super.unbind(holder);
    // Read once into a local, so the null check and the call share one reference.
    OnModelUnboundListener<SelectHolidayGroupModel, HolidayGroupSelectItemHolder> unboundListenerLocal = unboundListener;
    if (unboundListenerLocal != null) {
      unboundListenerLocal.onModelUnbound(this, holder);
    }
  }

  @Override
  public HolidayGroupSelectModelBuilder setNameText(CharSequence nameText) {
    nameText(nameText);
    return this;
  }

  @Override
  public HolidayGroupSelectModelBuilder setName(String name) {
    name(name);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model to the controller, then records the state the bind hooks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public HolidayGroupSelectModelBuilder withChecked(boolean checked) {
    checked(checked);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SelectHolidayGroupModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SelectHolidayGroupModel that = (SelectHolidayGroupModel) o;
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
    // Null-safe comparison: two null titles are equal, and one null title is not.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getChecked() != that.getChecked()) {
      return false;
    }
    if (getCheckedListener() != null ? !getCheckedListener().equals(that.getCheckedListener()) : that.getCheckedListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public HolidayGroupSelectModelBuilder setCheckedChangeListener(
      HolidayGroupSelectItemModel.CheckedChangeListener checkedChangeListener) {
    checkedChangeListener(checkedChangeListener);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return PolicyLayoutIds.policy_select_holiday_group_item;
  }

  @Override
  public int hashCode() {
    // Folds the fields with the 31 multiplier in the same order as equals. For example, a base
    // hash of 1 with only the unbound listener set gives 31 after the first step and 31*31+1 = 962
    // after the second. A field left out here would let a change slip past the bind checks.
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (getTitle() != null ? getTitle().hashCode() : 0);
    _result = 31 * _result + (getChecked() ? 1 : 0);
    _result = 31 * _result + (getCheckedListener() != null ? getCheckedListener().hashCode() : 0);
    return _result;
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence nameText) {
    nameText(nameText);
    return this;
  }

  @Override
  public String toString() {
    // Includes the checked-change listener's own text, then appends the base model's text after
    // the closing brace.
    return "HolidayGroupModel_{"
        + "name=" + getTitle()
        + ", checked=" + getChecked()
        + ", checkedChangeListener=" + getCheckedListener()
        + "}"
        + super.toString();
  }
}
