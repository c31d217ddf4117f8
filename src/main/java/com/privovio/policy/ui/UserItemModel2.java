/*
 * Epoxy list-item model for the user row in the policy_user_item layout. It offers both chainable
 * setters and the PolicyDoorBuilder methods, and each builder method forwards to one of those
 * setters and returns the same object. Every setter calls onMutation before it writes a field
 * inherited from PolicyUserModel. A bind runs handlePreBind, then the bind itself, then
 * handlePostBind, and both of those handlers check that the model's state has not changed since it
 * was added. Equality and hashing cover every data field, so the controller's diff can tell which
 * rows changed.
 */
package com.privovio.policy.ui;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.library.epoxy.SwipeItemManager;
import com.privovio.policy.PolicyLayoutIds;

/**
 * Generated Epoxy model for {@link PolicyUserModel}.
 */
public class UserItemModel2 extends PolicyUserModel implements GeneratedModel<PolicyUserModel.Holder>, PolicyDoorBuilder {
  /**
   * Four optional callbacks. equals and hashCode count only whether each one is set, not which
   * instance it is, so replacing one non-null listener with another leaves the model equal.
   */
  private OnModelBoundListener<UserItemModel2, Holder> boundListener;
  private OnModelUnboundListener<UserItemModel2, Holder> unboundListener;
  private OnModelVisibilityChangedListener<UserItemModel2, Holder> visibilityChangedListener;
  private OnModelVisibilityStateChangedListener<UserItemModel2, Holder> visibilityStateChangedListener;

  /**
   * Builder entry point that routes the icon resource through avatarRes2, so the same mutation
   * check applies.
   */
  @Override
  public PolicyDoorBuilder withIconRes(int resId) {
    avatarRes2(resId);
    return this;
  }

  public UserItemModel2 avatarRes2(int avatarRes) {
    // Calling onMutation before the assignment lets Epoxy catch a change made after the model was
    // added to a controller.
    onMutation();
    this.avatarRes = avatarRes;
    return this;
  }

  public UserItemModel2 avatarUrl(String avatarUrl) {
    onMutation();
    this.avatarUrl = avatarUrl;
    return this;
  }

  public UserItemModel2 clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  public UserItemModel2 setDeleteListener(View.OnClickListener deleteListener) {
    onMutation();
    this.deleteListener = deleteListener;
    return this;
  }

  public UserItemModel2 enable(boolean enable) {
    onMutation();
    this.enable = enable;
    return this;
  }

  public UserItemModel2 setFirstName(String firstName) {
    onMutation();
    this.firstName = firstName;
    return this;
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    // The listener is read into a local before the null check, so the call uses the same reference
    // that was tested.
    OnModelBoundListener<UserItemModel2, Holder> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }

    // This check runs after the listener, so a change made by the listener or by the bind is also
    // caught, with this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Holder holder, int position) {
    // Catches changes made between addTo and the bind, before the holder is filled.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public UserItemModel2 setId(long id) {
    // Calls EpoxyModel.id(long) on super, which skips the overridden id(long) below. That override
    // itself calls setId, so calling this.id here would recurse without end.
    super.id(id);
    return this;
  }

  public UserItemModel2 setSummary(CharSequence summary) {
    // The text is used only as the model's id, through super.id(CharSequence). No field keeps it.
    super.id(summary);
    return this;
  }

  public UserItemModel2 setItemManager(SwipeItemManager itemManager) {
    onMutation();
    this.itemManager = itemManager;
    return this;
  }

  public UserItemModel2 setLastName(String lastName) {
    onMutation();
    this.lastName = lastName;
    return this;
  }

  public UserItemModel2 setName(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // The parent's unbind runs first, so the listener sees the holder after the base cleanup.
    super.unbind(holder);
    OnModelUnboundListener<UserItemModel2, Holder> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public PolicyDoorBuilder withIdText(CharSequence text) {
    // The text becomes the model id, so rows built with equal text share an id.
    setSummary(text);
    return this;
  }

  @Override
  public PolicyDoorBuilder withName(String name) {
    setName(name);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The parent registers the model with the controller first, and the debug validation then runs
    // against that same controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public PolicyDoorBuilder withSubtitle(String subtitle) {
    // The subtitle is written to avatarUrl; this model has no separate subtitle field.
    avatarUrl(subtitle);
    return this;
  }

  @Override
  public PolicyDoorBuilder withDeleteClickListener(View.OnClickListener listener) {
    setDeleteListener(listener);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Quick exits: the same reference is equal, and any object that is not a UserItemModel2,
    // including a plain PolicyUserModel, is not.
    if (o == this) return true;
    if (!(o instanceof UserItemModel2)) {
      return false;
    }
    // The parent's fields are compared before any field of this class.
    if (!super.equals(o)) {
      return false;
    }
    UserItemModel2 that = (UserItemModel2) o;
    // The listeners are compared by presence only: two models holding different non-null bound
    // listeners still pass this step.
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
    // Null-safe string comparison: two nulls match, but null against non-null does not.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (enable != that.enable) {
      return false;
    }
    if (avatarRes != that.avatarRes) {
      return false;
    }
    if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
      return false;
    }
    if (firstName != null ? !firstName.equals(that.firstName) : that.firstName != null) {
      return false;
    }
    if (lastName != null ? !lastName.equals(that.lastName) : that.lastName != null) {
      return false;
    }
    // Click listeners and the item manager are compared with their own equals. For a lambda that
    // is identity, so creating a new lambda on every build makes otherwise equal models differ.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (deleteListener != null ? !deleteListener.equals(that.deleteListener) : that.deleteListener != null) {
      return false;
    }
    if (itemManager != null ? !itemManager.equals(that.itemManager) : that.itemManager != null) {
      return false;
    }
    return true;
  }

  @Override
  public PolicyDoorBuilder withClickListener(View.OnClickListener listener) {
    clickListener(listener);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Default layout for this row, used when no other layout is set on the model.
    return PolicyLayoutIds.policy_user_item;
  }

  @Override
  public int hashCode() {
    // Follows equals field by field, so equal models hash alike. Each listener adds 1 or 0 by
    // presence; for example, with only a bound listener set, the second step gives 31 * base + 1.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (enable ? 1 : 0);
    // The int resource id is folded in directly.
    result = 31 * result + avatarRes;
    result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
    result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
    result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (deleteListener != null ? deleteListener.hashCode() : 0);
    result = 31 * result + (itemManager != null ? itemManager.hashCode() : 0);
    return result;
  }

  @Override
  public PolicyDoorBuilder withEnable(boolean enable) {
    enable(enable);
    return this;
  }

  @Override
  public PolicyDoorBuilder withHint(String hint) {
    // The hint is stored as lastName, and withDetail below stores its detail as firstName.
    setLastName(hint);
    return this;
  }

  @Override
  public PolicyDoorBuilder withDetail(String detail) {
    setFirstName(detail);
    return this;
  }

  @Override
  public EpoxyModel id(long id) {
    // Both id overrides go through setId or setSummary, which call super.id, so chaining returns
    // this model without recursing.
    setId(id);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence summary) {
    setSummary(summary);
    return this;
  }

  @Override
  public PolicyDoorBuilder withItemManager(SwipeItemManager manager) {
    setItemManager(manager);
    return this;
  }

  @Override
  public String toString() {
    // The label reads PolicyUserModel_ rather than this class's name. The four listeners are left
    // out, and the parent's string follows the closing brace.
    return "PolicyUserModel_{"
        + "name=" + name
        + ", enable=" + enable
        + ", avatarRes=" + avatarRes
        + ", avatarUrl=" + avatarUrl
        + ", firstName=" + firstName
        + ", lastName=" + lastName
        + ", clickListener=" + clickListener
        + ", deleteListener=" + deleteListener
        + ", itemManager=" + itemManager + "}"
        + super.toString();
  }
}
