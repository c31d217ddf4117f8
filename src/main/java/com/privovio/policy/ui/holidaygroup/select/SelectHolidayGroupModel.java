package com.privovio.policy.ui.holidaygroup.select;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.p0;
import com.airbnb.epoxy.q0;
import com.airbnb.epoxy.r0;
import com.airbnb.epoxy.w;
import com.privovio.policy.PolicyLayoutIds;

/**
 * Row model for choosing a holiday group. Title, checked state and checked listener are kept in
 * the parent and read back through its getters.
 */
public class SelectHolidayGroupModel extends HolidayGroupSelectItemModel implements w<HolidayGroupSelectItemModel.HolidayGroupSelectItemHolder>, HolidayGroupSelectModelBuilder {
  private l0<SelectHolidayGroupModel, HolidayGroupSelectItemHolder> boundListener;

  private p0<SelectHolidayGroupModel, HolidayGroupSelectItemHolder> unboundListener;

  private r0<SelectHolidayGroupModel, HolidayGroupSelectItemHolder> visibilityChangedListener;

  private q0<SelectHolidayGroupModel, HolidayGroupSelectItemHolder> visibilityStateChangedListener;

  public SelectHolidayGroupModel checked(boolean checked) {
    u6();
    super.setChecked(checked);
    return this;
  }

  public SelectHolidayGroupModel checkedChangeListener(
      HolidayGroupSelectItemModel.CheckedChangeListener checkedChangeListener) {
    u6();
    super.setCheckedListener(checkedChangeListener);
    return this;
  }

  @Override
  protected HolidayGroupSelectItemHolder F6() {
    return new HolidayGroupSelectItemHolder();
  }

  @Override
  public void D1(HolidayGroupSelectItemHolder holder, int position) {
    // The bound listener is optional and runs before the B6 call, so anything it changes is
    // already applied by then.
    l0<SelectHolidayGroupModel, HolidayGroupSelectItemHolder> l0 = boundListener;
    if (l0 != null) {
      l0.a(this, holder, position);
    }
    B6("The model was changed during the bind call.", position);
  }

  @Override
  public void N5(EpoxyViewHolder viewHolder, HolidayGroupSelectItemHolder holder, int position) {
    B6("The model was changed between being added to the controller and being bound.", position);
  }

  public SelectHolidayGroupModel setId(long id) {
    super.o6(id);
    return this;
  }

  public SelectHolidayGroupModel nameText(CharSequence nameText) {
    super.p6(nameText);
    return this;
  }

  /**
   * The name is stored as the parent's title, so equals, hashCode and toString read it with
   * getTitle.
   */
  public SelectHolidayGroupModel name(String name) {
    u6();
    super.setTitle(name);
    return this;
  }

  @Override
  public void A6(HolidayGroupSelectItemHolder holder) {
    // The parent's A6 runs first, so the unbound listener sees the holder after that step.
    super.A6(holder);
    p0<SelectHolidayGroupModel, HolidayGroupSelectItemHolder> p0 = unboundListener;
    if (p0 != null) {
      p0.a(this, holder);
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
  public void b6(EpoxyController controller) {
    super.b6(controller);
    c6(controller);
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
    // Bound, unbound and visibility listeners count only by presence, so swapping one set listener
    // for another leaves the models equal.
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
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getChecked() != that.getChecked()) {
      return false;
    }
    // The checked listener uses its own equals, so passing a new listener object on rebuild counts
    // as a change unless its equals says otherwise.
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
  protected int h6() {
    return PolicyLayoutIds.policy_select_holiday_group_item;
  }

  @Override
  public int hashCode() {
    // Must cover the same fields as equals. Presence-only listeners add just 1 or 0 each.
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
  public EpoxyModel o6(long id) {
    // Goes through setId, which calls the parent's o6, so this override does not call itself.
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel p6(CharSequence nameText) {
    nameText(nameText);
    return this;
  }

  @Override
  public String toString() {
    return "HolidayGroupModel_{"
        + "name=" + getTitle()
        + ", checked=" + getChecked()
        + ", checkedChangeListener=" + getCheckedListener()
        + "}"
        + super.toString();
  }
}
