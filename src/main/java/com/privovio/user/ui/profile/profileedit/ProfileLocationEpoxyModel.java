/*
 * Describes a labelled location row in the edit list for Epoxy. Chained setters store the label,
 * value, click listener and text colour in fields declared by ProfileLocationModel, each after
 * calling onMutation so Epoxy can reject changes made after adding. The remaining compared fields
 * are set only by the parent. Epoxy compares models with equals and hashCode to decide whether the
 * row must be rebound. Binding itself is left to the parent; this class adds validation and
 * listener callbacks around it.
 */
package com.privovio.user.ui.profile.profileedit;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.user.LayoutIds;

public class ProfileLocationEpoxyModel extends ProfileLocationModel
    implements GeneratedModel<ProfileLocationModel.Holder> {
  /**
   * The four lifecycle listeners are read only in the bind and unbind hooks and in equals and
   * hashCode, where only whether each is set counts.
   */
  private OnModelBoundListener<ProfileLocationEpoxyModel, Holder> onBindListener_EpoxyGeneratedModel;

  private OnModelUnboundListener<ProfileLocationEpoxyModel, Holder> onUnbindListener_EpoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ProfileLocationEpoxyModel, Holder> onVisibilityStateChangedListener_EpoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ProfileLocationEpoxyModel, Holder> onVisibilityChangedListener_EpoxyGeneratedModel;

  /**
   * The key is stored in the parent's hint field and the value, below, in its text field. For
   * example, setKey("City").setValue("Paris") leaves hint "City" and text "Paris".
   */
  public ProfileLocationEpoxyModel setKey(String key) {
    this.onMutation();
    this.hint = key;
    return this;
  }

  public ProfileLocationEpoxyModel setValue(String value) {
    this.onMutation();
    this.text = value;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The parent's unbind runs first, then the optional unbind listener receives this model and
    // the same holder.
    super.unbind(object);
    if (onUnbindListener_EpoxyGeneratedModel != null) {
      onUnbindListener_EpoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Debug validation is registered right after the parent adds the model, enabling the pre-bind
    // and post-bind checks below.
    addWithDebugValidation(controller);
  }

  @Override
  public ProfileLocationEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProfileLocationEpoxyModel id(CharSequence idText) {
    super.id(idText);
    return this;
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    if (onBindListener_EpoxyGeneratedModel != null) {
      onBindListener_EpoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Runs after the bind listener, so a listener that changes the model during binding is
    // reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Unlike the lifecycle listeners, clickListener is compared with equals. A fresh listener object
   * that does not override equals therefore makes two otherwise identical models unequal, so Epoxy
   * rebinds the row.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProfileLocationEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProfileLocationEpoxyModel that = (ProfileLocationEpoxyModel) o;
    if ((onBindListener_EpoxyGeneratedModel == null) != (that.onBindListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_EpoxyGeneratedModel == null) != (that.onUnbindListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if (maxLength != that.maxLength) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (hint != null ? !hint.equals(that.hint) : that.hint != null) {
      return false;
    }
    if (inputType != that.inputType) {
      return false;
    }
    if (textColor != that.textColor) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (clearable != that.clearable) {
      return false;
    }
    if (enabled != that.enabled) {
      return false;
    }
    if (focusOnBind != that.focusOnBind) {
      return false;
    }
    if (checked != that.checked) {
      return false;
    }
    if (drawableRes != that.drawableRes) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the same fields as equals with factor 31, adding ints directly and booleans as 1 or 0,
    // so models that equals treats alike hash alike.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + maxLength;
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + (hint != null ? hint.hashCode() : 0);
    result = 31 * result + inputType;
    result = 31 * result + textColor;
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (clearable ? 1 : 0);
    result = 31 * result + (enabled ? 1 : 0);
    result = 31 * result + (focusOnBind ? 1 : 0);
    result = 31 * result + (checked ? 1 : 0);
    result = 31 * result + drawableRes;
    return result;
  }

  @Override
  public String toString() {
    // Labels differ from the field names: maxCount shows maxLength, value shows text, key shows
    // hint, isTextFilter shows clearable, isEditAble shows enabled, needRequestFocus shows
    // focusOnBind, showArrow shows checked and leftDrawable shows drawableRes.
    return "ProfileLocationModel_{" +
        "maxCount=" + maxLength +
        ", value=" + text +
        ", key=" + hint +
        ", inputType=" + inputType +
        ", textColor=" + textColor +
        ", clickListener=" + clickListener +
        ", isTextFilter=" + clearable +
        ", isEditAble=" + enabled +
        ", needRequestFocus=" + focusOnBind +
        ", showArrow=" + checked +
        ", leftDrawable=" + drawableRes +
        "}" + super.toString();
  }

  /**
   * Setting a new listener object each build changes equality, as equals explains.
   */
  public ProfileLocationEpoxyModel clickListener(View.OnClickListener clickListener) {
    this.onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * textColor is an int compared directly, so any colour change forces a rebind.
   */
  public ProfileLocationEpoxyModel textColor(int textColor) {
    this.onMutation();
    this.textColor = textColor;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Selects the location row layout; createNewHolder below supplies a fresh Holder for each
    // created view.
    return LayoutIds.user_profile_location_item;
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }
}
