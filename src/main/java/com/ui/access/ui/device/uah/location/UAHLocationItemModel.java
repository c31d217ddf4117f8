package com.ui.access.ui.device.uah.location;

import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.n0;
import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.p0;
import com.airbnb.epoxy.q0;
import com.airbnb.epoxy.r0;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.w;
import com.airbnb.epoxy.z0;
import com.ui.access.AccessLayoutIds;

/**
 * Concrete row model; every setter checks the model is still mutable before changing it.
 */
public class UAHLocationItemModel extends UAHLocationModel implements w<UAHLocationModel.Holder> {
  private l0<UAHLocationItemModel, UAHLocationModel.Holder> boundListener;
  private p0<UAHLocationItemModel, Holder> unboundListener;
  private r0<UAHLocationItemModel, Holder> visibilityStateListener;
  private q0<UAHLocationItemModel, Holder> visibilityListener;

  public UAHLocationItemModel() {
    super();
  }

  public UAHLocationItemModel setChecked(boolean checked) {
    // Changing a field after the model has been added to the controller trips this check.
    u6();
    super.checked = checked;
    return this;
  }

  public UAHLocationItemModel setClickListener(
      n0<UAHLocationItemModel, UAHLocationModel.Holder> clickListener) {
    u6();
    if (clickListener == null) {
      super.clickListener = null;
    } else {
      // The listener is wrapped, so equals compares wrappers and not the raw listener.
      super.clickListener = new z0<>(clickListener);
    }
    return this;
  }

  @Override
  protected UAHLocationModel.Holder F6() {
    return new UAHLocationModel.Holder();
  }

  @Override
  public void D1(UAHLocationModel.Holder object, int position) {
    if (boundListener != null) {
      boundListener.a(this, object, position);
    }
    // Fails if a field changed while the bind callback ran.
    B6("The model was changed during the bind call.", position);
  }

  @Override
  public void N5(v_2 overnear, UAHLocationModel.Holder object, int position) {
    // Fails if a field changed between being added to the controller and being bound.
    B6("The model was changed between being added to the controller and being bound.", position);
  }

  public UAHLocationItemModel setId(long id) {
    super.o6(id);
    return this;
  }

  @Override
  protected int h6() {
    return AccessLayoutIds.uum_uah_location_item;
  }

  public UAHLocationItemModel setKey(CharSequence key) {
    super.p6(key);
    return this;
  }

  public UAHLocationItemModel setName(String name) {
    u6();
    super.name = name;
    return this;
  }

  @Override
  public void A6(UAHLocationModel.Holder holder) {
    super.A6(holder);
    if (unboundListener != null) {
      unboundListener.a(this, holder);
    }
  }

  @Override
  public void b6(o_2 controller) {
    super.b6(controller);
    c6(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UAHLocationItemModel)) return false;
    if (!super.equals(o)) return false;
    UAHLocationItemModel that = (UAHLocationItemModel) o;
    // Listeners count only by whether they are set, so two models with different bound listeners
    // still compare equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (checked != that.checked) return false;
    if (clickListener != null
        ? !clickListener.equals(that.clickListener)
        : that.clickListener != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener adds just 1 or 0, in step with equals, so equal models always hash alike.
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener != null ? 1 : 0);
    _result = 31 * _result + (name != null ? name.hashCode() : 0);
    _result = 31 * _result + (checked ? 1 : 0);
    _result = 31 * _result + (clickListener != null ? clickListener.hashCode() : 0);
    return _result;
  }

  @Override
  public t_2 o6(long id) {
    setId(id);
    return this;
  }

  @Override
  public t_2 p6(CharSequence key) {
    setKey(key);
    return this;
  }

  @Override
  public String toString() {
    return "UAHLocationModel_{"
        + "name="
        + name
        + ", "
        + "check="
        + checked
        + ", "
        + "clickListener="
        + clickListener
        + "}"
        + super.toString();
  }
}
