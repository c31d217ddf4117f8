/*
 * An Epoxy list-item model for one VPN user row, drawn with the network_vpn_user_item layout. The
 * builder-interface setters forward to value setters, and most of those call onMutation before
 * writing a field, so Epoxy can flag edits made after the model joined a controller. addTo records
 * the model's state, and the bind hooks check it again. That check relies on equals and hashCode,
 * which compare the image resource, title, swipe flag, avatar URL and subtitle, and whether a
 * delete callback is set.
 */
package com.privovio.network.ui.vpn.main;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.network.NetworkLayouts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class VpnUserModel extends VpnUserItemModel
    implements GeneratedModel<VpnUserItemModel.VpnUserItemHolder>,
    VpnUserModelBuilder {
  /**
   * Epoxy callback slots; unbind and handlePostBind invoke the unbound and bound listeners only
   * when they are set.
   */
  private OnModelBoundListener<VpnUserModel, VpnUserItemModel.VpnUserItemHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VpnUserModel, VpnUserItemModel.VpnUserItemHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<VpnUserModel, VpnUserItemModel.VpnUserItemHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<VpnUserModel, VpnUserItemModel.VpnUserItemHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  

  @Override
  public VpnUserModelBuilder setEditable(boolean editable) {
    // The editable flag is stored as swipeEnabled.
    setEditableValue(editable);
    return this;
  }

  @Override
  public VpnUserModelBuilder setAvatar(String avatar) {
    // The avatar string is kept in iconUrl.
    setAvatarValue(avatar);
    return this;
  }

  public VpnUserModel setAvatarValue(String iconUrl) {
    onMutation();
    this.iconUrl = iconUrl;
    return this;
  }

  @Override
  protected VpnUserItemHolder createNewHolder() {
    return new VpnUserItemHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base add runs first; addWithDebugValidation then records the state that handlePreBind
    // and handlePostBind later compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public VpnUserModel setCallbackValue(Function0<Unit> listener) {
    onMutation();
    // The callback is stored as deleteListener and equals only checks whether it is set, so a new
    // lambda each build does not force a rebind.
    this.deleteListener = listener;
    return this;
  }

  @Override
  public VpnUserModelBuilder setCallback(Function0 listener) {
    setCallbackValue(listener);
    return this;
  }

  public VpnUserModel setIconResValue(int iconRes) {
    onMutation();
    // Goes through the base setImageRes, so equals and hashCode read the value back with
    // getImageRes.
    super.setImageRes(iconRes);
    return this;
  }

  public VpnUserModel setEditableValue(boolean swipeEnabled) {
    onMutation();
    this.swipeEnabled = swipeEnabled;
    return this;
  }

  public VpnUserModel setEmailValue(String subtitle) {
    onMutation();
    this.subtitle = subtitle;
    return this;
  }

  public VpnUserModel setNameValue(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public VpnUserModel setModelId(long id) {
    // Calls super.id directly, because this.id(long) is overridden to land here and calling it
    // would recurse without end.
    super.id(id);
    return this;
  }

  public VpnUserModel setNameTextValue(CharSequence nameText) {
    // The text becomes the model id through Epoxy's CharSequence id overload; no field here is
    // written.
    super.id(nameText);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return NetworkLayouts.network_vpn_user_item;
  }

  @Override
  public void unbind(VpnUserItemHolder holder) {
    super.unbind(holder);
    OnModelUnboundListener<VpnUserModel, VpnUserItemModel.VpnUserItemHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, VpnUserItemHolder holder,
      int position) {
    // Before binding, this fails with the given message if the model's state no longer matches
    // what addTo recorded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(VpnUserItemHolder holder, int position) {
    OnModelBoundListener<VpnUserModel, VpnUserItemModel.VpnUserItemHolder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, holder, position);
    }
    // Runs after the bound listener, so changes the listener makes to the model during bind are
    // caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VpnUserModelBuilder setNameText(CharSequence nameText) {
    setNameTextValue(nameText);
    return this;
  }

  @Override
  public VpnUserModelBuilder setIconRes(int iconRes) {
    setIconResValue(iconRes);
    return this;
  }

  @Override
  public VpnUserModelBuilder setName(String name) {
    setNameValue(name);
    return this;
  }

  @Override
  public VpnUserModelBuilder setEmail(String email) {
    setEmailValue(email);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false.
    if (!(o instanceof VpnUserModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VpnUserModel that = (VpnUserModel) o;
    // Listener fields count only by whether each one is set, so replacing one set listener with
    // another leaves the models equal.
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
    // Primitive fields compare with !=, and object fields compare with equals, where two nulls
    // match and null against non-null does not.
    if (getImageRes() != that.getImageRes()) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (swipeEnabled != that.swipeEnabled) {
      return false;
    }
    if (iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null) {
      return false;
    }
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      return false;
    }
    if ((deleteListener == null) != (that.deleteListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows the fields and the order of equals: each step is 31 times the running value plus the
    // field's part. With base hash h and no listener set, the four listener steps give 31^4 * h.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The image resource id is added as its int value; overflow wraps around, as Java int
    // arithmetic does.
    _result = 31 * _result + getImageRes();
    _result = 31 * _result + (title != null ? title.hashCode() : 0);
    _result = 31 * _result + (swipeEnabled ? 1 : 0);
    _result = 31 * _result + (iconUrl != null ? iconUrl.hashCode() : 0);
    _result = 31 * _result + (subtitle != null ? subtitle.hashCode() : 0);
    // Uses only whether the callback is set, not the callback's own hash, to stay consistent with
    // equals.
    _result = 31 * _result + (deleteListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // The labels are builder names: name shows title, editAble shows swipeEnabled, avatar shows
    // iconUrl and email shows subtitle; deleteListener is not printed.
    return "VpnUserModel_{"
        + "iconRes=" + getImageRes()
        + ", name=" + title
        + ", editAble=" + swipeEnabled
        + ", avatar=" + iconUrl
        + ", email=" + subtitle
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
    setNameTextValue(title);
    return this;
  }

}
