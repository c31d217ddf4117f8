/*
 * Extends the user row model with fluent setters and Epoxy binding hooks, and renders it with the
 * layout from getDefaultLayout. Each setter calls onMutation, then writes one parent field and
 * returns this class so calls chain. Several setters write fields with other names; for example,
 * setFirstName writes name and setName writes detail. addTo records the state that handlePreBind
 * and handlePostBind later check. equals and hashCode cover four callbacks plus seventeen row
 * fields and decide when Epoxy rebinds.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.privovio.basebusiness.LayoutIds;
import com.privovio.library.ui.base.ModelClickListener;

public class UserItemEpoxyModel extends UserItemModel implements GeneratedModel<UserItemModel.Holder> {
  /**
   * This field is separate from the inherited bindListener compared further down. It is the
   * callback run in handlePostBind and counts in equals only by whether it is set.
   */
  private OnModelBoundListener<UserItemEpoxyModel, Holder> bindListener2;
  private OnModelUnboundListener<UserItemEpoxyModel, Holder> unbindListener;
  private OnModelVisibilityStateChangedListener<UserItemEpoxyModel, Holder> visibilityStateListener;
  private OnModelVisibilityChangedListener<UserItemEpoxyModel, Holder> visibilityChangedListener;

  public UserItemEpoxyModel setAvatar(String avatar) {
    // onMutation runs before the write so that a change made after the model was added to a
    // controller is rejected while validation is on.
    onMutation();
    this.avatarPath = avatar;
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  public UserItemEpoxyModel setDelListener(ModelClickListener<UserItemModel> deleteListener) {
    // deleteListener is compared by value in equals, so a new instance without an equals override
    // counts as a change.
    onMutation();
    this.deleteListener = deleteListener;
    return this;
  }

  public UserItemEpoxyModel setEditMode(boolean editMode) {
    onMutation();
    // editMode is stored in deleteMode and printed under the label editMode.
    this.deleteMode = editMode;
    return this;
  }

  public UserItemEpoxyModel setFirstName(String firstName) {
    onMutation();
    // firstName is stored in name. setName below writes detail, so the two setters do not
    // overwrite each other.
    this.name = firstName;
    return this;
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    // The bound callback runs before the check so that any change it makes is caught.
    if (bindListener2 != null) {
      bindListener2.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Holder holder,
      int position) {
    // Catches a setter called after addTo but before this model is first bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public UserItemEpoxyModel setId(long id) {
    // Calls the parent's id directly because this class's id(long) delegates back here.
    super.id(id);
    return this;
  }

  public UserItemEpoxyModel setIdText(CharSequence sequence) {
    super.id(sequence);
    return this;
  }

  public UserItemEpoxyModel setKeyValue(String keyText) {
    onMutation();
    this.keyText = keyText;
    return this;
  }

  public UserItemEpoxyModel setLastName(String lastName) {
    onMutation();
    // lastName is stored in subtitle and printed as lastName.
    this.subtitle = lastName;
    return this;
  }

  public UserItemEpoxyModel setListener(ModelClickListener<UserItemModel> rootClickListener) {
    onMutation();
    // rootClickListener is compared by value in equals, unlike the four callback fields.
    this.rootClickListener = rootClickListener;
    return this;
  }

  public UserItemEpoxyModel setName(String name) {
    onMutation();
    // The value is written to detail, which toString prints under the label name.
    detail = name;
    return this;
  }

  public UserItemEpoxyModel setSwipeEnable(boolean swipeEnable) {
    onMutation();
    // The argument is stored in swipeEnabled; equals compares it as a plain boolean.
    this.swipeEnabled = swipeEnable;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  public UserItemEpoxyModel setValue(String value) {
    onMutation();
    // valueText is compared apart from valueResId, so both must match for two models to be equal.
    this.valueText = value;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The state is recorded after super.addTo so that the bind checks compare against what the
    // controller holds.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UserItemEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    UserItemEpoxyModel that = (UserItemEpoxyModel) o;
    // The four callbacks count only by presence, so replacing a non-null callback alone does not
    // change equality.
    if ((bindListener2 == null) != (that.bindListener2 == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // keyResId and keyText are compared as separate fields, so both must match for equality.
    if (keyResId != that.keyResId) {
      return false;
    }
    if (keyText != null ? !keyText.equals(that.keyText) : that.keyText != null) {
      return false;
    }
    if (valueResId != that.valueResId) {
      return false;
    }
    if (valueText != null ? !valueText.equals(that.valueText) : that.valueText != null) {
      return false;
    }
    if (valueColorRes != that.valueColorRes) {
      return false;
    }
    // Unlike the callbacks above, the click and delete listeners use their own equals. A new
    // instance without an equals override counts as a change and causes a rebind.
    if (rootClickListener != null ? !rootClickListener.equals(that.rootClickListener) : that.rootClickListener != null) {
      return false;
    }
    if (deleteListener != null ? !deleteListener.equals(that.deleteListener) : that.deleteListener != null) {
      return false;
    }
    if (swipeEnabled != that.swipeEnabled) {
      return false;
    }
    if (deleteMode != that.deleteMode) {
      return false;
    }
    if (showRightMargin != that.showRightMargin) {
      return false;
    }
    // This is the inherited bindListener, not bindListener2, and it is compared by value.
    if (bindListener != null ? !bindListener.equals(that.bindListener) : that.bindListener != null) {
      return false;
    }
    if (middleEllipsize != that.middleEllipsize) {
      return false;
    }
    if (avatarPath != null ? !avatarPath.equals(that.avatarPath) : that.avatarPath != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
      return false;
    }
    if (detail != null ? !detail.equals(that.detail) : that.detail != null) {
      return false;
    }
    return showArrow == that.showArrow;
  }

  @Override
  protected int getDefaultLayout() {
    return LayoutIds.uum_user_item;
  }

  @Override
  public int hashCode() {
    // The same 31-multiplier scheme runs over 21 parts in the same order as equals, with int
    // wraparound. Every part comes from a compared field, so equal models always hash alike.
    int result = super.hashCode();
    result = 31 * result + (bindListener2 != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + keyResId;
    result = 31 * result + (keyText != null ? keyText.hashCode() : 0);
    result = 31 * result + valueResId;
    result = 31 * result + (valueText != null ? valueText.hashCode() : 0);
    result = 31 * result + valueColorRes;
    result = 31 * result + (rootClickListener != null ? rootClickListener.hashCode() : 0);
    result = 31 * result + (deleteListener != null ? deleteListener.hashCode() : 0);
    result = 31 * result + (swipeEnabled ? 1 : 0);
    result = 31 * result + (deleteMode ? 1 : 0);
    result = 31 * result + (showRightMargin ? 1 : 0);
    result = 31 * result + (bindListener != null ? bindListener.hashCode() : 0);
    result = 31 * result + (middleEllipsize ? 1 : 0);
    result = 31 * result + (avatarPath != null ? avatarPath.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    result = 31 * result + (detail != null ? detail.hashCode() : 0);
    result = 31 * result + (showArrow ? 1 : 0);
    return result;
  }

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence sequence) {
    setIdText(sequence);
    return this;
  }

  @Override
  public String toString() {
    // The labels follow the setter names rather than the field names, for example itemManager for
    // bindListener and hideArrow for showArrow.
    return "UserItemModel_{"
        + "keyRes=" + keyResId
        + ", keyValue=" + keyText
        + ", valueRes=" + valueResId
        + ", value=" + valueText
        + ", valueColor=" + valueColorRes
        + ", listener=" + rootClickListener
        + ", delListener=" + deleteListener
        + ", swipeEnable=" + swipeEnabled
        + ", editMode=" + deleteMode
        + ", marginRight=" + showRightMargin
        + ", itemManager=" + bindListener
        + ", isValueEllipsizeMiddle=" + middleEllipsize
        + ", avatar=" + avatarPath
        + ", firstName=" + name
        + ", lastName=" + subtitle
        + ", name=" + detail
        + ", hideArrow=" + showArrow
        + "}"
        + super.toString();
  }
}
