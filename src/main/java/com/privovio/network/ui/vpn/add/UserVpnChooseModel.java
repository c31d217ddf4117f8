/*
 * An Epoxy list-item model for choosing a VPN, drawn with the network_vpn_choose_item layout. The
 * builder-interface setters forward to value setters, and most of those call onMutation before
 * they change a field, so Epoxy can flag edits made after the model was added to a controller.
 * addTo records the model's state. The pre-bind and post-bind hooks check that this state has not
 * changed, and that check rests on equals and hashCode covering the same fields. The four Epoxy
 * listener fields count only by whether they are set.
 */
package com.privovio.network.ui.vpn.add;

import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.network.NetworkLayouts;

public class UserVpnChooseModel extends CheckableVpnModel
    implements GeneratedModel<CheckableVpnModel.Holder>,
    UserVpnChooseModelBuilder {
  /**
   * Epoxy callback slots; unbind and handlePostBind invoke the unbound and bound listeners only
   * when they are non-null.
   */
  private OnModelBoundListener<UserVpnChooseModel, CheckableVpnModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<UserVpnChooseModel, CheckableVpnModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<UserVpnChooseModel, CheckableVpnModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<UserVpnChooseModel, CheckableVpnModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  

  @Override
  public UserVpnChooseModelBuilder setChecked(boolean checked) {
    setCheckedState(checked);
    return this;
  }

  @Override
  public UserVpnChooseModelBuilder setCheckable(boolean checkable) {
    setCheckableState(checkable);
    return this;
  }

  public UserVpnChooseModel setCheckableState(boolean checkable) {
    // Epoxy's mutation check runs before the field is written.
    onMutation();
    super.setEnabled(checkable);
    return this;
  }

  public UserVpnChooseModel setCheckedChangeListenerValue(
      CompoundButton.OnCheckedChangeListener checkedListener) {
    onMutation();
    // equals compares this listener with its own equals, so passing a new listener object on each
    // build makes the model compare unequal to the previous one.
    this.checkedListener = checkedListener;
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base add runs first; addWithDebugValidation then records the model's state so that the
    // later bind checks have something to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public UserVpnChooseModel setCheckedState(boolean checked) {
    onMutation();
    this.checkable = checked;
    return this;
  }

  @Override
  public UserVpnChooseModelBuilder setNameText(CharSequence nameText) {
    setNameValue(nameText);
    return this;
  }

  public UserVpnChooseModel setIconResValue(int iconRes) {
    onMutation();
    this.iconRes = iconRes;
    return this;
  }

  public UserVpnChooseModel setEditableState(boolean editable) {
    onMutation();
    this.checked = editable;
    return this;
  }

  public UserVpnChooseModel setValueText(String value) {
    onMutation();
    super.setTitle(value);
    return this;
  }

  public UserVpnChooseModel setModelId(long id) {
    // Calls super.id directly, because this.id(long) is overridden to come back here and would
    // recurse without end.
    super.id(id);
    return this;
  }

  public UserVpnChooseModel setNameValue(CharSequence nameValue) {
    // The text becomes the model id through Epoxy's CharSequence id overload; no field of this
    // class is written.
    super.id(nameValue);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This is the layout Epoxy uses when no other layout is set on the model.
    return NetworkLayouts.network_vpn_choose_item;
  }

  @Override
  public void unbind(Holder holder) {
    super.unbind(holder);
    OnModelUnboundListener<UserVpnChooseModel, CheckableVpnModel.Holder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, CheckableVpnModel.Holder holder, int position) {
    // Before the view is bound, this fails with the given message if the model's state differs
    // from what addTo recorded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CheckableVpnModel.Holder holder, int position) {
    OnModelBoundListener<UserVpnChooseModel, CheckableVpnModel.Holder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, holder, position);
    }
    // Checked after the bound listener runs, so a listener that edits the model during bind is
    // reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public UserVpnChooseModelBuilder setValue(String value) {
    setValueText(value);
    return this;
  }

  @Override
  public UserVpnChooseModelBuilder setCheckedChangeListener(
      CompoundButton.OnCheckedChangeListener checkedListener) {
    setCheckedChangeListenerValue(checkedListener);
    return this;
  }

  @Override
  public UserVpnChooseModelBuilder setIconRes(int iconRes) {
    setIconResValue(iconRes);
    return this;
  }

  @Override
  public UserVpnChooseModelBuilder setEditable(boolean editable) {
    setEditableState(editable);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false.
    if (!(o instanceof UserVpnChooseModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    UserVpnChooseModel that = (UserVpnChooseModel) o;
    // Listeners are compared only by presence, so two models whose bound listeners are different
    // objects still count as equal when both are set.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Two null titles match; a null title and a non-null title do not.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (value != null ? !value.equals(that.value) : that.value != null) {
      return false;
    }
    if (checked != that.checked) {
      return false;
    }
    if (getEnabled() != that.getEnabled()) {
      return false;
    }
    if (checkable != that.checkable) {
      return false;
    }
    if (iconRes != that.iconRes) {
      return false;
    }
    if (checkedListener != null ? !checkedListener.equals(that.checkedListener) : that.checkedListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes in the same fields that equals compares, so models equal under equals get the same
    // hash. Each step is 31 times the running value plus the field's part: with base hash h and
    // only the bound listener set, the first step gives 31*h + 1.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (getTitle() != null ? getTitle().hashCode() : 0);
    _result = 31 * _result + (value != null ? value.hashCode() : 0);
    _result = 31 * _result + (checked ? 1 : 0);
    _result = 31 * _result + (getEnabled() ? 1 : 0);
    _result = 31 * _result + (checkable ? 1 : 0);
    // The icon resource id is added as its int value; overflow in these steps wraps around, as
    // Java int arithmetic does.
    _result = 31 * _result + iconRes;
    _result = 31 * _result + (checkedListener != null ? checkedListener.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "UserVPNChooseModel_{"
        + "name=" + getTitle()
        + ", value=" + value
        + ", setCheck=" + checked
        + ", checkAble=" + getEnabled()
        + ", editAble=" + checkable
        + ", iconRes=" + iconRes
        + ", checkedListener=" + checkedListener
        + "}"
        + super.toString();
  }

  @Override
  public EpoxyModel id(long id) {
    setModelId(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence title) {
    setNameValue(title);
    return this;
  }

}
