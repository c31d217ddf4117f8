/*
 * Defines the Epoxy row model for one assigned user. It carries an avatar URL, name, first and
 * last name, email, status text and color, three click callbacks, a swipe item manager and a group
 * flag, several of them stored through base-class setters. Builder methods from
 * AssignedUserModelBuilder forward to the model setters, which call onMutation() before writing.
 * Epoxy adds the model with addTo(), which records its hash code, and checks that hash again
 * before and after binding. equals() and hashCode() include each of these fields, and unbind()
 * notifies an optional listener after the base class has unbound the holder.
 */
package com.privovio.application.ui.assigned.users;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.privovio.application.AppLayouts;
import com.privovio.library.epoxy.SwipeItemManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AssignedUserModel2 extends AssignedUserModel
    implements GeneratedModel<AssignedUserModel.Holder>, AssignedUserModelBuilder {
  /**
   * These are the Epoxy callback slots. equals() and hashCode() compare only whether each one is
   * set, and toString() leaves them out.
   */
  private OnModelBoundListener<AssignedUserModel2, AssignedUserModel.Holder> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AssignedUserModel2, AssignedUserModel.Holder> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AssignedUserModel2, AssignedUserModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AssignedUserModel2, AssignedUserModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * The builder setters delegate to the model setters so the change check in onMutation() always runs.
   */
  @Override
  public AssignedUserModelBuilder setIdText(CharSequence idText) {
    // The builder exposes only the text form of the id. The id(long) form is reachable only on the
    // model itself.
    id(idText);
    return this;
  }

  @Override
  public AssignedUserModelBuilder setAvatar(String avatar) {
    avatar(avatar);
    return this;
  }

  @Override
  public AssignedUserModelBuilder withName(String name) {
    name(name);
    return this;
  }

  @Override
  public AssignedUserModelBuilder setFirstName(String firstName) {
    firstName(firstName);
    return this;
  }

  @Override
  public AssignedUserModelBuilder setLastName(String lastName) {
    lastName(lastName);
    return this;
  }

  @Override
  public AssignedUserModelBuilder withEmail(String email) {
    email(email);
    return this;
  }

  @Override
  public AssignedUserModelBuilder setStatus(String status) {
    status(status);
    return this;
  }

  @Override
  public AssignedUserModelBuilder setStatusColor(int color) {
    // The int is forwarded unchanged to statusColor().
    statusColor(color);
    return this;
  }

  @Override
  public AssignedUserModelBuilder setOnAvatarClick(Function0<Unit> onAvatarClick) {
    onAvatarClick(onAvatarClick);
    return this;
  }

  @Override
  public AssignedUserModelBuilder setOnItemClick(Function0<Unit> onItemClick) {
    onItemClick(onItemClick);
    return this;
  }

  @Override
  public AssignedUserModelBuilder setOnStatusClick(Function0<Unit> onStatusClick) {
    onStatusClick(onStatusClick);
    return this;
  }

  @Override
  public AssignedUserModelBuilder withItemManager(SwipeItemManager itemManager) {
    itemManager(itemManager);
    return this;
  }

  @Override
  public AssignedUserModelBuilder withGroup(boolean group) {
    group(group);
    return this;
  }

  /**
   * The URL is stored through the base setter, so equals() and hashCode() read it back with
   * getAvatarUrl() rather than a field.
   */
  public AssignedUserModel2 avatar(String avatar) {
    onMutation();
    super.setAvatarUrl(avatar);
    return this;
  }

  /**
   * The avatar callback is kept in the inherited clickListener field.
   */
  public AssignedUserModel2 onAvatarClick(Function0<Unit> onAvatarClick) {
    onMutation();
    this.clickListener = onAvatarClick;
    return this;
  }

  /**
   * onItemClick is stored in the inherited deleteListener field, and equals() and hashCode() see
   * it under that field.
   */
  public AssignedUserModel2 onItemClick(Function0<Unit> onItemClick) {
    onMutation();
    this.deleteListener = onItemClick;
    return this;
  }

  /**
   * onStatusClick is stored in the inherited editListener field.
   */
  public AssignedUserModel2 onStatusClick(Function0<Unit> onStatusClick) {
    onMutation();
    this.editListener = onStatusClick;
    return this;
  }

  public AssignedUserModel2 email(String email) {
    onMutation();
    this.email = email;
    return this;
  }

  /**
   * The first name goes to setAvatarName() and is read back through getAvatarName() in equals(),
   * hashCode() and toString().
   */
  public AssignedUserModel2 firstName(String firstName) {
    onMutation();
    super.setAvatarName(firstName);
    return this;
  }

  /**
   * The flag goes through the base setter and is compared through isGroup().
   */
  public AssignedUserModel2 group(boolean group) {
    onMutation();
    super.setGroup(group);
    return this;
  }

  /**
   * Id setters skip onMutation() and use the base id storage.
   */
  public AssignedUserModel2 id(long id) {
    super.id(id);
    return this;
  }

  public AssignedUserModel2 id(CharSequence idText) {
    super.id(idText);
    return this;
  }

  /**
   * The item manager takes part in equals() through its own equals(). A different manager instance
   * counts as a change unless SwipeItemManager's equals() says the two match.
   */
  public AssignedUserModel2 itemManager(SwipeItemManager itemManager) {
    onMutation();
    this.itemManager = itemManager;
    return this;
  }

  /**
   * The last name is passed to setAvatarInitials(), and equals() reads it back with
   * getAvatarInitials().
   */
  public AssignedUserModel2 lastName(String lastName) {
    onMutation();
    super.setAvatarInitials(lastName);
    return this;
  }

  public AssignedUserModel2 name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public AssignedUserModel2 status(String status) {
    onMutation();
    super.setStatusText(status);
    return this;
  }

  /**
   * The color is stored through setStatusColorRes(). As a primitive, equals() compares it with !=
   * and hashCode() adds it directly.
   */
  public AssignedUserModel2 statusColor(int color) {
    onMutation();
    super.setStatusColorRes(color);
    return this;
  }

  @Override
  protected AssignedUserModel.Holder createNewHolder() {
    // Creates the holder that Epoxy attaches to each new row view.
    return new AssignedUserModel.Holder();
  }

  @Override
  public void handlePostBind(AssignedUserModel.Holder object, int position) {
    OnModelBoundListener<AssignedUserModel2, AssignedUserModel.Holder> listener = onBindListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    // The hash is checked again after the bind listener runs, so a change made by the listener
    // throws just like one made during bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, AssignedUserModel.Holder object, int position) {
    // Before binding, the current hash must still equal the one recorded by addTo(). A setter
    // called in between fails here when Epoxy's debug validation is enabled.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(AssignedUserModel.Holder object) {
    // The base unbind runs first, and then the listener is told.
    super.unbind(object);
    OnModelUnboundListener<AssignedUserModel2, AssignedUserModel.Holder> listener = onUnbindListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added to the controller first. Then addWithDebugValidation() records the hash
    // code that both bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    // This is the row layout used unless another layout is set on the model.
    return AppLayouts.application_assigned_user_item;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AssignedUserModel2)) return false;
    if (!super.equals(o)) return false;
    AssignedUserModel2 that = (AssignedUserModel2) o;
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Values held by the base class are compared through their getters, not through fields.
    if (getAvatarUrl() != null ? !getAvatarUrl().equals(that.getAvatarUrl()) : that.getAvatarUrl() != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (getAvatarName() != null ? !getAvatarName().equals(that.getAvatarName()) : that.getAvatarName() != null) {
      return false;
    }
    if (getAvatarInitials() != null ? !getAvatarInitials().equals(that.getAvatarInitials()) : that.getAvatarInitials() != null) {
      return false;
    }
    if (email != null ? !email.equals(that.email) : that.email != null) {
      return false;
    }
    if (getStatusText() != null ? !getStatusText().equals(that.getStatusText()) : that.getStatusText() != null) {
      return false;
    }
    // The color is an int, so it is compared directly instead of through equals().
    if (getStatusColorRes() != that.getStatusColorRes()) {
      return false;
    }
    // Callbacks compare with their own equals(). Two distinct Function0 objects count as different
    // unless their class overrides equals(), so passing a new callback on each build makes the row
    // count as changed.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (deleteListener != null ? !deleteListener.equals(that.deleteListener) : that.deleteListener != null) {
      return false;
    }
    if (editListener != null ? !editListener.equals(that.editListener) : that.editListener != null) {
      return false;
    }
    if (itemManager != null ? !itemManager.equals(that.itemManager) : that.itemManager != null) {
      return false;
    }
    if (isGroup() != that.isGroup()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Fields are folded in with a factor of 31, and int overflow wraps. With super hash h, every
    // reference null, group false and color c, the result is h·31^16 + c·31^5, since five more
    // fields follow the color.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getAvatarUrl() != null ? getAvatarUrl().hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (getAvatarName() != null ? getAvatarName().hashCode() : 0);
    result = 31 * result + (getAvatarInitials() != null ? getAvatarInitials().hashCode() : 0);
    result = 31 * result + (email != null ? email.hashCode() : 0);
    result = 31 * result + (getStatusText() != null ? getStatusText().hashCode() : 0);
    result = 31 * result + getStatusColorRes();
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (deleteListener != null ? deleteListener.hashCode() : 0);
    result = 31 * result + (editListener != null ? editListener.hashCode() : 0);
    result = 31 * result + (itemManager != null ? itemManager.hashCode() : 0);
    // The flag adds 1 when the row is a group and 0 otherwise.
    result = 31 * result + (isGroup() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AssignedUserModel_{" +
        "avatar=" + getAvatarUrl() +
        ", name=" + name +
        ", firstName=" + getAvatarName() +
        ", lastName=" + getAvatarInitials() +
        ", email=" + email +
        ", status=" + getStatusText() +
        ", statusColor=" + getStatusColorRes() +
        ", itemManager=" + itemManager +
        ", group=" + isGroup() +
        "}" + super.toString();
  }
}
